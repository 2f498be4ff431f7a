// Stand-in for Minecraft's RandomSource: only what Jalvabex calls.
package net.minecraft.util;

public interface RandomSource {
}
