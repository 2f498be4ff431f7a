/*
 * Bush-type plant that can stand only on a block with a sturdy top face, with a 12×13-pixel
 * outline shifted by the same per-position offset the state reports.
 */
package com.jalvabex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Small plant that needs a sturdy top face below it; its outline follows the block's random offset. */
public class RiftPlantBlock extends BushBlock {
    private static final VoxelShape SHAPE = m_49796_(2, 0, 2, 14, 13, 14);

    public RiftPlantBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected boolean m_6266_(BlockState below, BlockGetter level, BlockPos pos) {
        // pos here is the position of the supporting block, so the sturdy check looks at that
        // block's UP face.
        return below.m_60783_(level, pos, Direction.UP);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Only the x and z parts of the offset are applied; y stays 0 so the outline stays on the
        // ground.
        return SHAPE.m_83216_(state.m_60824_(level, pos).f_82479_, 0, state.m_60824_(level, pos).f_82481_);
    }
}
