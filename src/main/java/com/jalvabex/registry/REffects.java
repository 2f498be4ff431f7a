/*
 * Registers mob effects on a deferred register. Plain effects differ only in category, colour and
 * the attribute modifiers chained on at creation, each under its own fixed UUID string. LowGravity
 * adds a gravity modifier in one hook and removes it by UUID in the paired hook. Irradiated hurts
 * its entity whenever a tick test passes, with the test based on the duration and amplifier passed
 * in.
 */
package com.jalvabex.registry;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class REffects {
    private REffects() {
    }

    public static final DeferredRegister<MobEffect> REG =
            DeferredRegister.create(Registries.f_256929_, "jalvabex");

    /** Effect with no custom tick behaviour. */
    public static class Plain extends MobEffect {
        /**
         * Public so Plain instances can be created inline in the suppliers below.
         */
        public Plain(MobEffectCategory category, int color) {
            super(category, color);
        }
    }

    public static final RegistryObject<MobEffect> IRRADIATED =
            REG.register("irradiated", () -> new Irradiated());

    /**
     * Each modifier call gets its own UUID string. A value of 0.25 under MULTIPLY_TOTAL scales the
     * attribute by 1.25, while 2.0 under ADDITION is added directly.
     */
    public static final RegistryObject<MobEffect> OVERCHARGED =
            REG.register("overcharged", () -> new Plain(MobEffectCategory.BENEFICIAL, 0x46E8FF)
                    .m_19472_(Attributes.f_22279_, "6a1c4a5e-1b0f-4f0e-9b7d-6f1f0a5e7c01", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22283_, "6a1c4a5e-1b0f-4f0e-9b7d-6f1f0a5e7c02", 0.3, AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22281_, "6a1c4a5e-1b0f-4f0e-9b7d-6f1f0a5e7c03", 2.0, AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> PHASED =
            REG.register("phased", () -> new Plain(MobEffectCategory.BENEFICIAL, 0xB07CFF));

    /**
     * Negative multipliers shrink the value: -0.45 leaves 55% and -0.4 leaves 60%.
     */
    public static final RegistryObject<MobEffect> TEMPORAL_SLOW =
            REG.register("temporal_slow", () -> new Plain(MobEffectCategory.HARMFUL, 0xFFCC55)
                    .m_19472_(Attributes.f_22279_, "6a1c4a5e-1b0f-4f0e-9b7d-6f1f0a5e7c04", -0.45, AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22283_, "6a1c4a5e-1b0f-4f0e-9b7d-6f1f0a5e7c05", -0.4, AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * Lowers entity gravity with a MULTIPLY_TOTAL modifier while the effect
     * is active and removes it when the effect ends.
     */
    public static final RegistryObject<MobEffect> LOW_GRAVITY =
            REG.register("low_gravity", LowGravity::new);

    static class LowGravity extends MobEffect {
        /**
         * A fixed UUID, so the modifier added on apply can be found and removed again; it differs
         * only in its last digit from the five used above.
         */
        private static final UUID ID = UUID.fromString("6a1c4a5e-1b0f-4f0e-9b7d-6f1f0a5e7c06");

        LowGravity() {
            super(MobEffectCategory.NEUTRAL, 0xCCDDFF);
        }

        @Override
        public void m_6385_(LivingEntity entity, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amplifier) {
            super.m_6385_(entity, map, amplifier);
            var gravity = map.m_22146_(ForgeMod.ENTITY_GRAVITY.get());
            // Skips entities whose attribute map has no gravity instance, and skips adding when a
            // modifier with ID is already present, so reapplying the effect never duplicates it.
            // The amplifier is ignored: -0.62 under MULTIPLY_TOTAL scales gravity by 0.38 at any
            // level.
            if (gravity != null && gravity.m_22111_(ID) == null) {
                gravity.m_22118_(new AttributeModifier(ID, "Low gravity", -0.62, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }

        @Override
        public void m_6386_(LivingEntity entity, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amplifier) {
            super.m_6386_(entity, map, amplifier);
            var gravity = map.m_22146_(ForgeMod.ENTITY_GRAVITY.get());
            if (gravity != null) {
                // Removes by UUID alone, so it clears this effect's modifier whatever its value.
                // The null check covers the same case as on apply.
                gravity.m_22120_(ID);
            }
        }
    }

    /** Periodic damage that grows with the amplifier. */
    static class Irradiated extends MobEffect {
        Irradiated() {
            super(MobEffectCategory.HARMFUL, 0x9BFF3A);
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            // Damage is 1.0 plus 0.5 per amplifier level: amplifier 0 deals 1.0 and amplifier 2
            // deals 2.0.
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0f + amplifier * 0.5f);
            // Players also gain exhaustion.
            if (entity instanceof net.minecraft.world.entity.player.Player player) {
                player.m_36399_(0.02f);
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            // Interval starts at 40 ticks and halves per amplifier level, never below 10.
            int every = Math.max(10, 40 >> amplifier);
            // True only when the duration passed in is an exact multiple of the interval: with
            // every = 20, durations 100, 80 and 60 trigger and 99 does not.
            return duration % every == 0;
        }
    }
}
