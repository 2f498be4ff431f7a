/*
 * A Monster subclass that fights in melee and uses an AmphibiousPathNavigation instead of the
 * default. It answers true from m_6040_. A successful bite adds the IRRADIATED effect from
 * REffects on top of the inherited attack. Three sound methods map to LURKER_CROAK and
 * CREATURE_HURT.
 */
package com.jalvabex.entity;

import com.jalvabex.registry.REffects;
import com.jalvabex.registry.RSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Amphibious stalker. Its bite applies the Irradiated status effect.
 */
public class MarshLurker extends Monster {

    public MarshLurker(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 6;
    }

    /**
     * Four values are set on the builder from Monster.m_33035_(), and the builder is returned for
     * the caller to finish.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.26D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    @Override
    protected void m_8099_() {
        // No FloatGoal is added. Goals use the numbers 2, 3, 6 and 7, and the target goals use 1
        // and 2.
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.5F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // A new navigation object is built on each call, using this entity and the given level.
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    public boolean m_6040_() {
        // Answers true unconditionally, with no check of surroundings.
        return true;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The effect is added only when the inherited attack returns true and the target is a
        // LivingEntity. Either way, the inherited result is returned.
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            // 120 ticks is six seconds at 20 ticks per second, and amplifier 0 is the effect's
            // first level.
            living.m_147207_(new MobEffectInstance(REffects.IRRADIATED.get(), 120, 0), this);
        }
        return hit;
    }

    @Override
    protected SoundEvent m_7515_() {
        return RSounds.LURKER_CROAK.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // Returns the same LURKER_CROAK as m_7515_ for any DamageSource.
        return RSounds.LURKER_CROAK.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return RSounds.CREATURE_HURT.get();
    }
}
