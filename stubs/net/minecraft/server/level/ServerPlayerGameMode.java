// Stand-in for Minecraft's ServerPlayerGameMode: only what Jalvabex calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) { this.f_9245_ = player; }

    /** The player breaks the block: it is removed and, outside creative, the held item's mineBlock and the block's after-break hook run (loot tables are not). */
    public boolean m_9280_(BlockPos pos) {
        ServerLevel level = (ServerLevel) f_9245_.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        ItemStack held = f_9245_.m_21205_();
        if (!f_9245_.m_7500_()) held.m_41720_().m_6813_(held, level, state, pos, f_9245_);
        if (!level.m_7471_(pos, false)) return false;
        if (!f_9245_.m_7500_()) state.m_222967_(level, pos, held, true);
        return true;
    }

    /** The player uses the item: refused while it cools down; what the use leaves in the hand stays there. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        // Creative use is not undone here; Minecraft restores the stack's count and damage.
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** The player uses the clicked block, unless it sneaks holding an item; no Jalvabex item acts on a block itself. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (player.m_6144_() && !(player.m_21205_().m_41619_() && player.m_21206_().m_41619_())) return InteractionResult.PASS;
        BlockState state = level.m_8055_(hit.m_82425_());
        return state.m_60734_().m_6227_(state, level, hit.m_82425_(), player, hand, hit);
    }
}
