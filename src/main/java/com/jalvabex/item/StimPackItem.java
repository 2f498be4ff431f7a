/*
 * Handles using the stim pack. When level.f_46443_ is false, the player gets REffects.OVERCHARGED
 * for 400 ticks and the medkit sound plays at their position. One item is spent unless the
 * player's f_35937_ ability flag is set, and the item goes on a 200-tick cooldown.
 */
package com.jalvabex.item;

import com.jalvabex.registry.REffects;
import com.jalvabex.registry.RSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Right-click: overcharge (speed, attack speed, attack damage) for a short burst, cooldown. */
public class StimPackItem extends Item {
    public StimPackItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // Amplifier 0 is the effect's first level.
            player.m_7292_(new MobEffectInstance(REffects.OVERCHARGED.get(), 400, 0)); // 20s
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    RSounds.MEDKIT.get(), SoundSource.PLAYERS, 1.0F, 1.2F);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            player.m_36335_().m_41524_(this, 200); // ~10s
        }
        // The same stack is returned on both sides, and the f_46443_ flag picks which result kind
        // InteractionResultHolder builds.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
