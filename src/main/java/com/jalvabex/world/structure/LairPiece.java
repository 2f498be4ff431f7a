/*
 * Defines the one structure piece of a lair. It keeps the lair type and origin, and sizes its
 * bounding box from the type's radius, depth below and height. Both values are saved to and read
 * back from NBT. Each time a chunk is placed, it builds a Canvas for that chunk's box and passes
 * it to the builder for its lair type.
 */
package com.jalvabex.world.structure;

import com.jalvabex.registry.RWorldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.XoroshiroRandomSource;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * The single piece of a lair. Its random source is seeded from the
 * origin and the lair type, so every chunk the piece overlaps draws
 * the same design, painting into the chunk being generated.
 */
public class LairPiece extends StructurePiece {

    private final Lair lair;
    private final BlockPos origin;

    public LairPiece(Lair lair, BlockPos origin) {
        super(RWorldgen.LAIR_PIECE.get(), 0, box(lair, origin));
        this.lair = lair;
        this.origin = origin;
    }

    /**
     * Reads the keys written by the save method below, so the key names in both places must stay
     * the same.
     */
    public LairPiece(CompoundTag tag) {
        super(RWorldgen.LAIR_PIECE.get(), tag);
        this.lair = Lair.byName(tag.m_128461_("Lair"));
        this.origin = new BlockPos(tag.m_128451_("OX"), tag.m_128451_("OY"), tag.m_128451_("OZ"));
    }

    /**
     * Square footprint centred on the origin. For example, origin (100, 64, -20) with radius 16,
     * below 2 and height 20 gives x 84..116, y 62..84, z -36..-4.
     */
    private static BoundingBox box(Lair lair, BlockPos o) {
        return new BoundingBox(
                o.m_123341_() - lair.radius, o.m_123342_() - lair.below, o.m_123343_() - lair.radius,
                o.m_123341_() + lair.radius, o.m_123342_() + lair.height, o.m_123343_() + lair.radius);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag) {
        tag.m_128359_("Lair", lair.m_7912_());
        tag.m_128405_("OX", origin.m_123341_());
        tag.m_128405_("OY", origin.m_123342_());
        tag.m_128405_("OZ", origin.m_123343_());
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager,
                            ChunkGenerator chunkGenerator, RandomSource random,
                            BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) {
        // The supplied random is not used. A fresh source seeded only from the packed origin and
        // lair ordinal replays the same draws in every chunk, whatever order the chunks are
        // generated in.
        RandomSource siteRandom = new XoroshiroRandomSource(origin.m_121878_() * 31L + lair.ordinal());
        Canvas c = new Canvas(level, chunkBox, origin, siteRandom);
        switch (lair) {
            case OUTPOST -> LairBuilders.outpost(c);
            case HIVE -> LairBuilders.hive(c);
            case SPIRE -> LairBuilders.spire(c);
            case CITADEL -> LairBuilders.citadel(c);
            case POD -> LairBuilders.pod(c);
            case RUINS -> LairBuilders.ruins(c);
            case CACHE -> LairBuilders.cache(c);
            // Any other lair type places nothing.
            default -> {
            }
        }
    }
}
