// Stand-in for Mojang's CommandDispatcher: only what Jalvabex calls.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
