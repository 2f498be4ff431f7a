/*
 * Defines a Spider subtype whose stats, goals, bite and sounds are all set by overriding inherited
 * hooks. Its stats come from createAttributes, which sets five values on top of
 * Monster.m_33035_(). Its goals are added in m_8099_. Its bite adds a second effect once the
 * inherited attack succeeds, and three sound methods return entries registered in RSounds. It
 * keeps no state beyond what the Spider superclass holds.
 */
package com.jalvabex.entity;

import com.jalvabex.registry.RSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Cave predator — a corrupted spider that leaps at travellers and
 * slows them as it bites.
 */
public class CrystalCrawler extends Spider {

    /**
     * Runs after the Spider constructor, so this 7 replaces anything the super constructor put in
     * f_21364_.
     */
    public CrystalCrawler(EntityType<? extends Spider> type, Level level) {
        super(type, level);
        this.f_21364_ = 7;
    }

    /**
     * Five attribute values are set on the builder from Monster.m_33035_(), and the builder is
     * returned unfinished for the caller to build.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    /**
     * Six goals go to f_21345_ and two to f_21346_. LookAtPlayerGoal and RandomLookAroundGoal
     * share the number 6, and HurtByTargetGoal is listed before NearestAttackableTargetGoal for
     * Player.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The slowing effect depends on the inherited attack reporting a hit. A miss or a
        // non-living target leaves the target untouched, and the result is passed back unchanged.
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            // MobEffectInstance takes the effect, a duration in ticks and an amplifier. 60 ticks
            // is three seconds at 20 ticks per second, and amplifier 1 is the effect's second
            // level.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), this);
        }
        return hit;
    }

    @Override
    protected SoundEvent m_7515_() {
        return RSounds.CRAWLER_IDLE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // The DamageSource is ignored, and the same CRAWLER_IDLE sound as m_7515_ comes back for
        // every source.
        return RSounds.CRAWLER_IDLE.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return RSounds.CRAWLER_DEATH.get();
    }
}
