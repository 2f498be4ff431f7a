// Stand-in for Minecraft's Heightmap: only what Jalvabex calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
}
