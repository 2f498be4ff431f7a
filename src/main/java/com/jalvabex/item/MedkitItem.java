/*
 * Uses one kit to heal, grant regeneration and remove irradiation, then puts the item on a
 * two-second cooldown. Effects, sound, particles and stack use happen only on the server side.
 */
package com.jalvabex.item;

import com.jalvabex.registry.REffects;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Right-click: heal 5 hearts, short regeneration, clear irradiation, cooldown. */
public class MedkitItem extends Item {
    public MedkitItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Refuses use only when the player is at full health and not irradiated; either condition
        // alone is enough to allow it.
        if (player.m_21223_() >= player.m_21233_() && !player.m_21023_(REffects.IRRADIATED.get()))
            return InteractionResultHolder.m_19100_(stack);
        if (!level.f_46443_) {
            player.m_5634_(10.0F); // 5 hearts
            // Amplifier 1 gives Regeneration II, and the effect lasts 100 ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
            player.m_21195_(REffects.IRRADIATED.get());
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    RSounds.MEDKIT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123750_,
                    player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(), 6, 0.4, 0.4, 0.4, 0.1);
            // Creative players keep the kit.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            // The cooldown is 40 ticks and is set only on the server.
            player.m_36335_().m_41524_(this, 40); // ~2s
        }
        // Returns SUCCESS on the client and CONSUME on the server, so the hand swing is shown once
        // and the use is not passed on.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
