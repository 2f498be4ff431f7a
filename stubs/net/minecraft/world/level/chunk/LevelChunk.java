// Stand-in for Minecraft's LevelChunk: only what Jalvabex calls.
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
