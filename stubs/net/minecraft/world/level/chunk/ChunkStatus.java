// Stand-in for Minecraft's ChunkStatus: only what Jalvabex calls.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
}
