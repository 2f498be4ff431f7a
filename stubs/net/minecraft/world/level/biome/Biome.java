// Stand-in for Minecraft's Biome: only what Jalvabex calls.
package net.minecraft.world.level.biome;

public final class Biome {
}
