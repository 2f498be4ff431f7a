// Stand-in for Minecraft's StructureStart: a structure's pieces, placed chunk by chunk.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(null, new ChunkPos(0, 0), 0, List.of());
    private final List<StructurePiece> pieces;

    public StructureStart(Structure structure, ChunkPos chunkPos, int references, List<StructurePiece> pieces) { this.pieces = pieces; }

    public boolean m_73603_() { return !pieces.isEmpty(); }
    public List<StructurePiece> m_73602_() { return pieces; }

    /** The box around every piece. */
    public BoundingBox m_73601_() {
        int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, z0 = Integer.MAX_VALUE, x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE, z1 = Integer.MIN_VALUE;
        for (StructurePiece p : pieces) {
            BoundingBox b = p.m_73547_();
            x0 = Math.min(x0, b.m_162395_()); y0 = Math.min(y0, b.m_162396_()); z0 = Math.min(z0, b.m_162398_());
            x1 = Math.max(x1, b.m_162399_()); y1 = Math.max(y1, b.m_162400_()); z1 = Math.max(z1, b.m_162401_());
        }
        return new BoundingBox(x0, y0, z0, x1, y1, z1);
    }

    /** Lets each piece that reaches into the chunk's box paint its part of it. */
    public void m_226850_(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunk) {
        if (pieces.isEmpty()) return;
        BoundingBox first = pieces.get(0).m_73547_();
        // Takes the plain midpoint of the first box, rounding down; Minecraft's box centre adds
        // one to the span first, so for x from 0 to 9 it gives 5 where this gives 4.
        BlockPos pivot = new BlockPos((first.m_162395_() + first.m_162399_()) / 2, first.m_162396_(), (first.m_162398_() + first.m_162401_()) / 2);
        for (StructurePiece p : pieces)
            if (p.m_73547_().m_71049_(chunkBox)) p.m_213694_(level, manager, generator, random, chunkBox, chunk, pivot);
    }
}
