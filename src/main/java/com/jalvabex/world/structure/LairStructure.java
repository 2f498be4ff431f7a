package com.jalvabex.world.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.jalvabex.registry.RWorldgen;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * Places one lair per chosen chunk. Lairs with a fixed height use it;
 * the rest sample the surface at the centre and the four corners of
 * their footprint, skip sites too close to the bottom of the world or,
 * for lairs that need ground, too uneven, and anchor at a height
 * weighted toward the lowest sample.
 */
public class LairStructure extends Structure {

    /**
     * Adds a "lair" field next to the shared structure settings.
     */
    public static final Codec<LairStructure> CODEC = RecordCodecBuilder.create(i -> i.group(
            m_226567_(i),
            Lair.CODEC.fieldOf("lair").forGetter(s -> s.lair))
            .apply(i, LairStructure::new));

    private final Lair lair;

    public LairStructure(Structure.StructureSettings settings, Lair lair) {
        super(settings);
        this.lair = lair;
    }

    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext ctx) {
        ChunkPos cp = ctx.f_226628_();   // chunkPos
        int x = cp.m_151390_();
        int z = cp.m_151393_();
        int y;
        // A floatingY of 0 or below means the lair uses the terrain.
        if (lair.floatingY > 0) {
            y = lair.floatingY;   // fixed height, no terrain check
        } else {
            int r = lair.radius;
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            // Centre plus the four footprint corners, r blocks out on both axes.
            int[][] probes = {{0, 0}, {r, r}, {-r, r}, {r, -r}, {-r, -r}};
            for (int[] p : probes) {
                int h = ctx.f_226622_().m_223235_(   // chunkGenerator
                        x + p[0], z + p[1], Heightmap.Types.WORLD_SURFACE_WG,
                        ctx.f_226629_(), ctx.f_226624_());   // heightAccessor, randomState
                min = Math.min(min, h);
                max = Math.max(max, h);
            }
            // Rejects the site if the lowest sample is within 4 of the minimum build height.
            if (min <= ctx.f_226629_().m_141937_() + 4) {   // minimum build height + 4
                return Optional.empty();   // no usable ground
            }
            // A spread equal to maxSlope still passes. Lairs that don't need ground skip this
            // test.
            if (lair.needsGround && max - min > lair.maxSlope) {
                return Optional.empty();
            }
            // Weighted one third of the way from min to max. With min 60 and max 66: (120 + 66) /
            // 3 = 62. Integer division truncates toward zero.
            y = lair.needsGround ? (min * 2 + max) / 3 : min;
        }
        BlockPos origin = new BlockPos(x, y, z);
        return Optional.of(new GenerationStub(origin,
                builder -> builder.m_142679_(new LairPiece(lair, origin))));
    }

    @Override
    public StructureType<?> m_213658_() {
        return RWorldgen.LAIR.get();
    }
}
