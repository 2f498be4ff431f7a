/*
 * Turns a right-click with a rift key into a two-block portal column above the pedestal, and ties
 * that column to the pedestal's lifetime. The use handler checks the held item, then on the server
 * calls open, records the portal in PortalRegistry, uses up one key unless the player has
 * instabuild, and shows a status message. open writes a portal state carrying the key's
 * destination into both blocks; onRemove clears them when the pedestal goes away.
 */
package com.jalvabex.block;

import com.jalvabex.item.RiftKeyItem;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.RSounds;
import com.jalvabex.world.PortalRegistry;
import com.jalvabex.world.RiftDest;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Opens the rift portal when right-clicked with a Rift Key. */
public class RiftPedestalBlock extends Block {
    public RiftPedestalBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() instanceof RiftKeyItem key) {
            // The client reports success at once so the hand swings; all world changes happen on
            // the server.
            if (level.f_46443_) return InteractionResult.SUCCESS;
            if (open(level, pos, key.dest())) {
                if (level instanceof ServerLevel sl) PortalRegistry.get(sl.m_7654_()).add(sl, pos, key.dest());
                // The key is kept only when the player's abilities allow instabuild.
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
                player.m_5661_(Component.m_237115_("message.jalvabex.portal_open"), true);
                return InteractionResult.CONSUME;
            }
            player.m_5661_(Component.m_237115_("message.jalvabex.portal_blocked"), true);
            return InteractionResult.CONSUME;
        }
        // Any other held item returns PASS, so normal item use goes on.
        return InteractionResult.PASS;
    }

    /** Places a vertical pair of portal blocks above the pedestal. Returns false if blocked. */
    public static boolean open(Level level, BlockPos pedestal, RiftDest dest) {
        BlockPos a = pedestal.m_7494_();
        BlockPos b = a.m_7494_();
        // Both cells are checked before anything is written, so a blocked column returns false and
        // never gets only half a portal.
        if (!level.m_8055_(a).m_247087_() || !level.m_8055_(b).m_247087_()) return false;
        BlockState portal = RBlocks.RIFT_PORTAL.get().m_49966_().m_61124_(RiftPortalBlock.DEST, dest);
        // Flag 3 updates neighbours and sends the change to clients. The lower block goes first,
        // so the upper one always has a portal beneath it when the support check in
        // RiftPortalBlock runs.
        level.m_7731_(a, portal, 3);
        level.m_7731_(b, portal, 3);
        level.m_5594_(null, a, RSounds.PORTAL_OPEN.get(), SoundSource.BLOCKS, 1.2f, 1.0f);
        if (level instanceof ServerLevel sl) {
            // Sends 80 particles spread 0.4, 1.0 and 0.4 around the centre of the lower portal
            // block, one block above its base.
            sl.m_8767_(ParticleTypes.f_123789_, a.m_123341_() + 0.5, a.m_123342_() + 1, a.m_123343_() + 0.5,
                    80, 0.4, 1.0, 0.4, 0.2);
        }
        return true;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // This runs only when the block is replaced by a different block, not when the pedestal
        // only changes state.
        if (!state.m_60713_(newState.m_60734_())) {
            // Removing the pedestal also clears the portal blocks above it.
            for (int i = 1; i <= 2; i++) {
                if (level.m_8055_(pos.m_6630_(i)).m_60713_(RBlocks.RIFT_PORTAL.get())) {
                    level.m_7731_(pos.m_6630_(i), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        super.m_6810_(state, level, pos, newState, moving);
    }
}
