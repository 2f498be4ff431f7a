// Stand-in for Minecraft's TreeFeature: the plainest tree, a straight trunk under a square crown of foliage.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> ctx) {
        TreeConfiguration c = ctx.config();
        WorldGenLevel level = ctx.m_159774_();
        BlockPos base = ctx.m_159777_();
        int height = c.baseHeight + ctx.m_225041_().m_188503_(c.heightRandom + 1);
        // Places without checking room or soil, so it always reports success, unlike the game's
        // tree.
        for (int y = 0; y < height; y++) level.m_7731_(base.m_6630_(y), c.trunk, 19);
        for (int dy = -1; dy <= 1; dy++)
            for (int dx = -c.radius; dx <= c.radius; dx++)
                for (int dz = -c.radius; dz <= c.radius; dz++) {
                    BlockPos p = base.m_7918_(dx, height + dy, dz);
                    if (level.m_46859_(p)) level.m_7731_(p, c.foliage, 19);
                }
        return true;
    }
}
