// Stand-in for Minecraft's ChunkPos: only what Jalvabex calls.
package net.minecraft.world.level;

public class ChunkPos {
}
