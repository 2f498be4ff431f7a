// Stand-in for Mojang's StringArgumentType: only what Jalvabex calls.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
}
