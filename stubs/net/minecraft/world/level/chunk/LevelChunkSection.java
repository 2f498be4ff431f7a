// Stand-in for Minecraft's LevelChunkSection: only what Jalvabex calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunkSection {
    private final Level level;
    private final ChunkPos chunk;
    private final int sectionY;

    LevelChunkSection(Level level, ChunkPos chunk, int sectionY) { this.level = level; this.chunk = chunk; this.sectionY = sectionY; }

    /** True while every block of this 16x16x16 section is air. */
    public boolean m_188008_() {
        return level.blocksInSection(chunk.f_45578_, sectionY, chunk.f_45579_) == 0;
    }
}
