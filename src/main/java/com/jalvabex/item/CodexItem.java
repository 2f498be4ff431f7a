/*
 * Opens the codex screen when the item is used; the work happens only on the client, and the
 * server just reports the result.
 */
package com.jalvabex.item;

import com.jalvabex.client.ClientHooks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/** The Jalvabex Codex — right-click to open it (client UI). */
public class CodexItem extends Item {
    public CodexItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (level.f_46443_) {
            // DistExecutor keeps the ClientHooks reference from being loaded outside the client
            // distribution.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientHooks::openCodex);
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
