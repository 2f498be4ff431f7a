/*
 * Builds a leaning, tapering crystal spike during world generation. It first walks the start
 * position down through air to find a non-fluid floor, then stacks rough discs that shrink with
 * height and shift sideways by a fixed slant each layer. The inner part of each disc is filled
 * with a core block, and a few cluster blocks are scattered at the base. In the riftlands the core
 * and body are the same block.
 */
package com.jalvabex.world.feature;

import com.jalvabex.registry.RBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** A leaning crystal spike: star crystal around a lamp core on the moon, rift crystal in the riftlands. */
public class CrystalSpikeFeature extends Feature<NoneFeatureConfiguration> {
    private final boolean moon;

    public CrystalSpikeFeature(boolean moon) {
        super(NoneFeatureConfiguration.f_67815_);
        this.moon = moon;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource rng = ctx.m_225041_();
        BlockPos base = ctx.m_159777_();
        // Stops two above the minimum build height, so an all-air column ends here and fails the
        // floor check below.
        while (base.m_123342_() > level.m_141937_() + 2 && level.m_46859_(base.m_7495_())) {
            base = base.m_7495_();
        }
        if (level.m_46859_(base.m_7495_()) || !level.m_6425_(base.m_7495_()).m_76178_()) {
            return false; // need a floor, and it must not be a fluid
        }

        BlockState body = moon ? RBlocks.STAR_CRYSTAL_ORE.get().m_49966_()
                : RBlocks.RIFT_CRYSTAL_BLOCK.get().m_49966_();
        BlockState core = moon ? RBlocks.LUNAR_LAMP.get().m_49966_()
                : RBlocks.RIFT_CRYSTAL_BLOCK.get().m_49966_();
        BlockState cluster = RBlocks.CRYSTAL_CLUSTER.get().m_49966_();

        // The moon gives 4 to 9 layers, elsewhere 4 to 11.
        int height = 4 + rng.m_188503_(moon ? 6 : 8);
        double radius = 1.2 + rng.m_188500_() * 1.3;
        // Each slant lies in [-0.3, 0.3) blocks per layer, so a 10-layer spike drifts at most
        // about 3 blocks.
        double slantX = (rng.m_188500_() - 0.5) * 0.6;
        double slantZ = (rng.m_188500_() - 0.5) * 0.6;

        for (int dy = -1; dy < height; dy++) {
            // Layer -1 sits inside the floor at full width. For height 5 and radius 2.0, layer 2
            // gives taper 0.6 and r = 1.5.
            double taper = 1.0 - (double) Math.max(0, dy) / height;
            double r = radius * taper + 0.3;
            int ri = (int) Math.ceil(r);
            double ox = slantX * dy;
            double oz = slantZ * dy;
            for (int dx = -ri; dx <= ri; dx++) {
                for (int dz = -ri; dz <= ri; dz++) {
                    double ddx = dx - ox;
                    double ddz = dz - oz;
                    if (ddx * ddx + ddz * ddz > r * r) continue;
                    BlockPos p = base.m_7918_(dx, dy, dz);
                    // The core needs r above 1, which leaves a body ring about one block thick.
                    boolean inner = r > 1.0 && ddx * ddx + ddz * ddz < (r - 1.0) * (r - 1.0);
                    level.m_7731_(p, inner ? core : body, 2);
                }
            }
        }

        for (int i = 0; i < 6; i++) {
            // Offsets run from -3 to 3 on the base layer, and a cluster is placed only on air
            // above a solid block.
            BlockPos p = base.m_7918_(rng.m_188503_(7) - 3, 0, rng.m_188503_(7) - 3);
            if (level.m_46859_(p) && level.m_8055_(p.m_7495_()).m_280296_()) {
                level.m_7731_(p, cluster, 2);
            }
        }
        return true;
    }
}
