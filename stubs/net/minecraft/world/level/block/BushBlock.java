// Stand-in for Minecraft's BushBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(Properties properties) { super(properties); }

    protected boolean m_6266_(BlockState below, BlockGetter level, BlockPos pos) { return below.m_60713_(Blocks.f_50440_) || below.m_60713_(Blocks.f_50493_); }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        BlockPos below = pos.m_7495_();
        // Rechecks support only on a change below; the game rechecks it on any neighbour change.
        return dir == Direction.DOWN && !m_6266_(level.m_8055_(below), level, below) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, dir, neighbour, level, pos, neighbourPos);
    }
}
