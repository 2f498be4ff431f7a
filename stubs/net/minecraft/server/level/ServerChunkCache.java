// Stand-in for Minecraft's ServerChunkCache: only what Jalvabex calls.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) { this.level = level; this.generator = generator; }

    public ChunkGenerator m_8481_() { return generator; }
    /**
     * Here the level is always asked, while the game's gives null when the chunk is not loaded.
     */
    public LevelChunk m_7131_(int x, int z) { return level.m_46819_(x, z, ChunkStatus.f_62326_); }
}
