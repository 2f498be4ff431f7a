// Stand-in for Minecraft's SaplingBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Without a random tick it grows only when called, as by bone meal; Minecraft's sapling also grows
 * on random ticks.
 */
public class SaplingBlock extends BushBlock {
    public static final IntegerProperty f_55973_ = IntegerProperty.m_61631_("stage", 0, 1);
    private final AbstractTreeGrower grower;

    public SaplingBlock(AbstractTreeGrower grower, Properties properties) {
        super(properties);
        this.grower = grower;
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_55973_); }

    /** Bone meal: one growth step. */
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { m_222000_(level, pos, state, random); }

    /** A young sapling matures; a mature one grows its tree. */
    public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (state.m_61143_(f_55973_) == 0) level.m_7731_(pos, state.m_61124_(f_55973_, 1), 4);
        else grower.m_213817_(level, level.m_7726_().m_8481_(), pos, state, random);
    }
}
