/*
 * Egg block with a small outline that may spawn a crystal crawler after its normal drop handling,
 * when it is broken on the server.
 */
package com.jalvabex.block;

import com.jalvabex.registry.REntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Egg cluster that has a 70% chance to hatch a crystal crawler when broken. */
public class HiveEggBlock extends Block {
    /**
     * The outline is given in pixels: 10 wide on x and z, centred, and 12 tall from the floor.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3, 0, 3, 13, 12, 13);

    public HiveEggBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropLoot) {
        super.m_213646_(state, level, pos, tool, dropLoot);
        // nextFloat returns a value in [0, 1), so values below 0.7 mean a 70% chance. The crawler
        // spawns at the broken block's position, after super has already handled the drops.
        if (level.f_46441_.m_188501_() < 0.7f) {
            REntities.CRYSTAL_CRAWLER.get().m_262496_(level, pos, MobSpawnType.TRIGGERED);
        }
    }
}
