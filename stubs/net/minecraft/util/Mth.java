// Stand-in for Minecraft's Mth: only what Jalvabex calls.
package net.minecraft.util;

public class Mth {
}
