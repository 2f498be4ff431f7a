/*
 * Gives the item a use action split by side. The client runs ClientHooks.scanOres through
 * DistExecutor, the server plays the SCANNER sound at the player, and both sides start a 100-tick
 * cooldown on this item.
 */
package com.jalvabex.item;

import com.jalvabex.client.ClientHooks;
import com.jalvabex.registry.RSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Runs an ore scan on the client and plays the scanner sound on the server; 100-tick cooldown.
 */
public class OreScannerItem extends Item {
    public OreScannerItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientHooks::scanOres);
        else level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                RSounds.SCANNER.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        player.m_36335_().m_41524_(this, 100);
        // f_46443_ is passed as the flag, so the result differs between the client call and the
        // server call.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
