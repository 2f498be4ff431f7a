/*
 * Machine block backed by FabricatorBlockEntity. The block owns the FACING and LIT state,
 * placement, rotation and mirroring. The server ticker hands each tick to
 * FabricatorBlockEntity.serverTick, which also writes LIT. Using the block on the server opens the
 * entity's menu through Forge's network hooks. Replacing it with a different block spills its
 * inventory. While LIT is true the client shows plasma sparks on top.
 */
package com.jalvabex.block;

import com.jalvabex.registry.RBlockEntities;
import com.jalvabex.registry.RParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

// Machine block that crafts from its input slots using energy from fuel.
// LIT is set while it works; the contents drop when the block is removed.
public class FabricatorBlock extends BaseEntityBlock {

    /**
     * Reuses the vanilla horizontal facing property, so only the four horizontal directions are
     * possible.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public FabricatorBlock(BlockBehaviour.Properties props) {
        super(props);
        // New blocks face north and start unlit.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, LIT);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The front faces the player: placing while looking north gives FACING south.
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState s) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FabricatorBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Crafting runs only on the server. The client gets no ticker and learns LIT through block
        // state updates.
        return level.f_46443_ ? null
                : m_152132_(type, RBlockEntities.FABRICATOR.get(), FabricatorBlockEntity::serverTick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // The screen is opened only on the server, and only when the position really holds a
        // fabricator entity. openScreen also sends pos to the client so its menu can find the
        // block.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof FabricatorBlockEntity be
                && player instanceof ServerPlayer sp) {
            NetworkHooks.openScreen(sp, be, pos);
        }
        // Returns SUCCESS on the client and CONSUME on the server.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Drops happen only when the block becomes a different block. State changes of this same
        // block, such as LIT flipping each time work starts or stops, keep the contents.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof FabricatorBlockEntity be) {
            Containers.m_19002_(level, pos, be);
        }
        // super runs after the drop because it removes the block entity that holds the items.
        super.m_6810_(state, level, pos, newState, moving);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Runs on the client and reads LIT as set by the server tick.
        if (state.m_61143_(LIT)) {
            // Plasma sparks above the block while working.
            level.m_7106_(RParticles.PLASMA_SPARK.get(),
                    pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.6,
                    pos.m_123342_() + 1.02,
                    pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.6,
                    0, 0.04, 0);
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotates only the facing; LIT is untouched.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is applied as the rotation the mirror implies for the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
