// Stand-in for Minecraft's ChunkGenerator: only what Jalvabex calls.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
