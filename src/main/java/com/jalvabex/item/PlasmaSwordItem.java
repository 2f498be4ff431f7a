/*
 * Makes a sword on the RIFTIUM tier. A hit sets the target alight and bursts PLASMA_SPARK
 * particles on the server, a swing plays SABER_SWING with a slightly random pitch, and on the
 * client the item renders through MeleeItemRenderer.
 */
package com.jalvabex.item;

import com.jalvabex.client.melee.MeleeItemRenderer;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;
import com.jalvabex.registry.RTiers;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Quick, hot. Sets the target briefly alight on hit. */
public class PlasmaSwordItem extends SwordItem {
    public PlasmaSwordItem(Properties props) {
        // 5 and -2.2F are the damage and speed modifiers that SwordItem adds to the tier's values.
        super(RTiers.RIFTIUM, 5, -2.2F, props);
    }
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // This runs before the server check, so it applies on whichever side calls the hit
        // handler.
        target.m_20254_(4);
        // Particles are sent only from a ServerLevel: 10 of them around the target, with 0.3
        // spread on each axis.
        if (attacker.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(RParticles.PLASMA_SPARK.get(), target.m_20185_(), target.m_20227_(0.6), target.m_20189_(),
                    10, 0.3, 0.3, 0.3, 0.1);
        // Deferring to SwordItem keeps its own hit handling and its return value.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // Sound plays server-side only; the pitch is 0.9 plus a random float in [0, 1) times 0.2,
        // so it lies in [0.9, 1.1).
        if (!entity.m_9236_().f_46443_)
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    RSounds.SABER_SWING.get(), SoundSource.PLAYERS,
                    0.7F, 0.9F + entity.m_217043_().m_188501_() * 0.2F);
        return false; // let the normal swing animation play
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Returns the shared MeleeItemRenderer instance through the client item extension.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return MeleeItemRenderer.get();
            }
        });
    }
}
