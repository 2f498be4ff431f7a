// Stand-in for Minecraft's LevelChunk: only what Jalvabex calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunk extends ChunkAccess {
    private final Level level;
    private final LevelChunkSection[] sections;

    public LevelChunk(Level level, ChunkPos pos) {
        super(pos);
        this.level = level;
        this.sections = new LevelChunkSection[level.m_141928_() >> 4];
    }

    public int m_151559_() { return sections.length; }
    public int m_151566_(int y) { return (y >> 4) - (level.m_141937_() >> 4); }
    public LevelChunkSection m_183278_(int index) {
        LevelChunkSection s = sections[index];
        // Sections are made on first request; the game makes them all with the chunk.
        if (s == null) sections[index] = s = new LevelChunkSection(level, f_187604_, index + (level.m_141937_() >> 4));
        return s;
    }
}
