/*
 * A stationary ranged Monster that turns each ranged-attack trigger into a delayed two-round
 * burst. m_6504_ only records the round count and the target. m_8107_ then fires one EnergyBolt on
 * each f_19797_ that is a multiple of 4 until the count runs out, which spaces the shots. The
 * burst and burstTarget fields are the state those two methods share.
 */
package com.jalvabex.entity;

import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.registry.RSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Ground-mounted automated gun. Immobile; fires two-shot plasma bursts
 * at players in range.
 */
public class SentryTurret extends Monster implements RangedAttackMob {

    /**
     * Rounds still to fire. It is set to 2 by m_6504_ and counted down only when a shot actually
     * leaves.
     */
    private int burst;
    /**
     * Stays set after the burst ends and is replaced on the next m_6504_ call.
     */
    private LivingEntity burstTarget;

    public SentryTurret(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 8;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22277_, 18.0D);
    }

    @Override
    protected void m_8099_() {
        // The 0.0D speed gives the goal no movement. Its 70 to 90 tick interval is far longer than
        // a burst, which takes about 8 ticks at most when the target stays m_6084_().
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 0.0D, 70, 90, 16.0F));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        // Queue a two-round burst, fired from the AI step.
        this.burst = 2;
        // A call mid-burst resets the count to 2 and swaps the target.
        this.burstTarget = target;
        this.m_5496_(RSounds.TURRET_ALERT.get(), 0.8F, 1.0F);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Zeroes two components and keeps the f_82480_ component only when it is at or below 0:
        // 0.3 becomes 0.0, and -0.5 stays -0.5.
        this.m_20334_(0.0D, Math.min(0.0D, this.m_20184_().f_82480_), 0.0D);
        // Example: burst set to 2 just before f_19797_ reaches 100 fires at 100, leaving 1, and at
        // 104, leaving 0.
        if (!this.m_9236_().f_46443_ && this.burst > 0 && this.f_19797_ % 4 == 0) {
            LivingEntity t = this.burstTarget;
            // If the target is null or m_6084_() is false, burst is not decremented, so the rounds
            // stay queued until a later m_6504_ replaces the target.
            if (t != null && t.m_6084_()) {
                this.burst--;
                // Fires from m_146892_(), not from a fraction of m_20206_() as the drone does, and
                // passes 3.0F and 4.0F where the drone passes 4.0F and 3.0F.
                Vec3 from = this.m_146892_();
                Vec3 to = t.m_20182_().m_82520_(0.0D, t.m_20206_() * 0.6D, 0.0D);
                EnergyBolt.fireAt(this.m_9236_(), this, EnergyBolt.Kind.DRONE,
                        3.0F, from, to, 1.6F, 4.0F);
                this.m_5496_(RSounds.PLASMA_SHOT.get(), 0.9F, 0.8F);
            }
        }
    }

    @Override
    public boolean m_6094_() {
        // A fixed false for every caller.
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        // Returns false for every distance.
        return false;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // Uses a vanilla SoundEvents entry instead of an RSounds one.
        return SoundEvents.f_12008_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return RSounds.DRONE_DEATH.get();
    }
}
