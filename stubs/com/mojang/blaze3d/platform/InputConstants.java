// Stand-in for Mojang's InputConstants: only what Jalvabex calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
}
