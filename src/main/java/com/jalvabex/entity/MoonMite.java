/*
 * A light Monster subclass with four attribute values over Monster.m_33035_(), a leap-then-melee
 * goal set aimed at players, and a raised m_6100_ value. It reuses CRAWLER_DEATH from the crystal
 * crawler, and MITE_SKITTER serves its other two sound methods.
 */
package com.jalvabex.entity;

import com.jalvabex.registry.RSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Small, fast insect. Individually weak; leaps at players and bites.
 */
public class MoonMite extends Monster {

    public MoonMite(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 3;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.38D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // 0.35F is LeapAtTargetGoal's vertical leap strength, a little lower than the 0.4F in
        // CrystalCrawler.
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.35F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return RSounds.MITE_SKITTER.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return RSounds.MITE_SKITTER.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        // Shares CRAWLER_DEATH with CrystalCrawler instead of having its own entry.
        return RSounds.CRAWLER_DEATH.get();
    }

    @Override
    public float m_6100_() {
        // With m_188501_() at 0.5, this gives 1.5 + 0.15 = 1.65, above Glowmoth's base of 1.4.
        return 1.5F + this.f_19796_.m_188501_() * 0.3F;
    }
}
