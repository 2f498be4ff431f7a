// Stand-in for Minecraft's ServerPlayerGameMode: only what Jalvabex calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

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
}
