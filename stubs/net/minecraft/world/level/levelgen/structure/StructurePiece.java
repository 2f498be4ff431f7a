// Stand-in for Minecraft's StructurePiece: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    private final StructurePieceType type;
    protected int f_73384_;
    protected BoundingBox f_73383_;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) { this.type = type; this.f_73384_ = genDepth; this.f_73383_ = box; }
    /** A piece loaded from its saved tag: its depth and box. */
    public StructurePiece(StructurePieceType type, CompoundTag tag) { this(type, tag.m_128451_("GD"), box(tag.m_128437_("BB", 3))); }

    private static BoundingBox box(ListTag bb) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = ((NumericTag) bb.get(i)).m_7047_();
        return new BoundingBox(v[0], v[1], v[2], v[3], v[4], v[5]);
    }

    /** The piece's saved form: its type's id, box and depth, then what the piece adds. */
    @SuppressWarnings("unchecked")
    public final CompoundTag m_192644_(StructurePieceSerializationContext ctx) {
        CompoundTag tag = new CompoundTag();
        Registry<StructurePieceType> types = (Registry<StructurePieceType>) BuiltInRegistries.f_257047_.m_7745_(Registries.f_256786_.m_135782_());
        tag.m_128359_("id", String.valueOf(types.m_7981_(type)));
        // Bounds go out as a list of int tags and no orientation is stored; Minecraft writes them
        // as an int array through the box codec and also saves the orientation.
        ListTag bb = new ListTag();
        for (int v : new int[]{f_73383_.m_162395_(), f_73383_.m_162396_(), f_73383_.m_162398_(), f_73383_.m_162399_(), f_73383_.m_162400_(), f_73383_.m_162401_()})
            bb.add(IntTag.m_128679_(v));
        tag.m_128365_("BB", bb);
        tag.m_128405_("GD", f_73384_);
        m_183620_(ctx, tag);
        return tag;
    }

    public BoundingBox m_73547_() { return f_73383_; }

    protected abstract void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag);
    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot);

}
