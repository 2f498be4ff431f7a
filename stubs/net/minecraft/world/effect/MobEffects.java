// Stand-in for Minecraft's MobEffects: only what Jalvabex calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    private static class Vanilla extends MobEffect {
        private final String name;
        Vanilla(String name, MobEffectCategory category, int color) { super(category, color); this.name = name; }
        @Override public String toString() { return "effect.minecraft." + name; }
    }

    public static final MobEffect f_19596_ = new Vanilla("speed", MobEffectCategory.BENEFICIAL, 3402751)
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19597_ = new Vanilla("slowness", MobEffectCategory.HARMFUL, 9154528)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19598_ = new Vanilla("haste", MobEffectCategory.BENEFICIAL, 14270531)
            .m_19472_(Attributes.f_22283_, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19603_ = new Vanilla("jump_boost", MobEffectCategory.BENEFICIAL, 2293580);
    public static final MobEffect f_19605_ = new Vanilla("regeneration", MobEffectCategory.BENEFICIAL, 13458603) {
        @Override public void m_6742_(net.minecraft.world.entity.LivingEntity entity, int amplifier) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0f); }
        @Override public boolean m_6584_(int duration, int amplifier) { int k = 50 >> amplifier; return k <= 0 || duration % k == 0; }
    };
    public static final MobEffect f_19606_ = new Vanilla("resistance", MobEffectCategory.BENEFICIAL, 10044730);
    public static final MobEffect f_19611_ = new Vanilla("night_vision", MobEffectCategory.BENEFICIAL, 2039713);
    public static final MobEffect f_19591_ = new Vanilla("slow_falling", MobEffectCategory.BENEFICIAL, 16773073);
    public static final MobEffect f_216964_ = new Vanilla("darkness", MobEffectCategory.HARMFUL, 2696993);
}
