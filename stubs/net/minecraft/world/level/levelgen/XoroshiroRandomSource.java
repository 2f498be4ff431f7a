// Stand-in for Minecraft's XoroshiroRandomSource: only what Jalvabex calls.
package net.minecraft.world.level.levelgen;

public class XoroshiroRandomSource implements net.minecraft.util.RandomSource {
}
