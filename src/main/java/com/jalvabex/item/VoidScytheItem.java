/*
 * Makes a sword on the VOID tier. Its hit handler calls m_5634_(2.5F) on the attacker, gives the
 * target IRRADIATED, and bursts VOID_EMBER particles on the server before deferring to SwordItem.
 * On the client it renders through MeleeItemRenderer.
 */
package com.jalvabex.item;

import com.jalvabex.client.melee.MeleeItemRenderer;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RTiers;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * On hit, heals the wielder and irradiates the target.
 */
public class VoidScytheItem extends SwordItem {
    public VoidScytheItem(Properties props) {
        // 7 and -2.6F are added to the tier's damage and attack speed; -2.6F is slower than the
        // plasma sword's -2.2F.
        super(RTiers.VOID, 7, -2.6F, props);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Neither this call nor the effect is guarded by side; only the particles are.
        attacker.m_5634_(2.5F);
        // 100 ticks is five seconds at the normal 20 ticks per second, and amplifier 1 is the
        // effect's second level.
        target.m_7292_(new MobEffectInstance(
                REffects.IRRADIATED.get(), 100, 1));
        // 16 embers are sent from a ServerLevel only, spread 0.4 on each axis around the target's
        // midsection.
        if (attacker.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(RParticles.VOID_EMBER.get(), target.m_20185_(), target.m_20227_(0.5), target.m_20189_(),
                    16, 0.4, 0.4, 0.4, 0.05);
        // Deferring to SwordItem keeps its own hit handling and its return value.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        // A single fixed key is shown in DARK_PURPLE.
        tip.add(Component.m_237115_("tooltip.jalvabex.void_scythe").m_130940_(ChatFormatting.DARK_PURPLE));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Returns the same shared MeleeItemRenderer as the plasma sword through the client item
        // extension.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return MeleeItemRenderer.get();
            }
        });
    }
}
