// Stand-in for Minecraft's LevelChunkSection: only what Jalvabex calls.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunkSection {
    private final Level level;
    private final ChunkPos chunk;
    private final int sectionY;

    LevelChunkSection(Level level, ChunkPos chunk, int sectionY) { this.level = level; this.chunk = chunk; this.sectionY = sectionY; }

    /** True while every block of this 16x16x16 section is air. */
    public boolean m_188008_() {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = 0; y < 16; y++)
            for (int z = 0; z < 16; z++)
                for (int x = 0; x < 16; x++)
                    if (!level.m_8055_(p.m_122178_(chunk.m_45604_() + x, (sectionY << 4) + y, chunk.m_45605_() + z)).m_60795_()) return false;
        return true;
    }
}
