/*
 * Hostile Monster that fights players in melee and teleports. While f_46443_ is true, m_8107_ only
 * spawns particles. Otherwise it counts blinkCooldown down while a target exists, then moves
 * itself 2.5 blocks behind the target's facing once m_20280_ to it exceeds 36. When it is damaged,
 * m_6469_ gives a 30% chance to jump to a random spot within 8 blocks on each horizontal axis.
 * Both moves go through appear. m_7327_ adds a status effect after a landed hit, chosen by the
 * colossus_minion tag.
 */
package com.jalvabex.entity;

import com.jalvabex.registry.RSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Phase-shifting stalker. It blinks behind a distant target and sometimes
 * blinks away when struck. When tagged as a colossus minion its hits slow
 * instead of darkening.
 */
public class VoidStalker extends Monster {

    /**
     * Counts down only while a target exists. It starts at 100 and after each blink is reset to
     * between 120 and 239.
     */
    private int blinkCooldown = 100;

    public VoidStalker(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 36.0)
                .m_22268_(Attributes.f_22279_, 0.30)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22284_, 2.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.15, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 12f));
        // On the target selector, retaliation at priority 1 outranks seeking the nearest Player at
        // priority 2, because lower numbers take precedence.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // While f_46443_ is true, only particles are spawned, on one call in three. The early
        // return keeps the blink logic, and its ServerLevel casts, from ever running there.
        if (m_9236_().f_46443_) {
            if (f_19796_.m_188503_(3) == 0) {
                m_9236_().m_7106_(ParticleTypes.f_123762_,
                        m_20208_(0.5), m_20187_(),
                        m_20262_(0.5), 0, 0.01, 0);
            }
            return;
        }
        LivingEntity target = m_5448_();
        // With no target the counter is left alone, because the short circuit skips the decrement.
        // The pre-decrement passes when the counter reaches 0, so from 100 the first eligible call
        // is the 100th call that has a target.
        if (target == null || --blinkCooldown > 0) return;
        // The cooldown is reset only when a blink happens. While the target stays within 36, the
        // counter keeps falling below zero, and a blink fires on the first call where the target
        // is farther out.
        if (m_20280_(target) > 36) {
            // m_188503_(120) yields 0 to 119, so the next blink waits 120 to 239 calls.
            blinkCooldown = 120 + f_19796_.m_188503_(120);
            // Reappear close behind the target.
            Vec3 behind = target.m_20182_().m_82546_(
                    target.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(2.5));
            // behind is the target's position minus its look vector with Y zeroed by (1, 0, 1),
            // scaled to 2.5. For example, a target at x = 0 facing +X gives x = -2.5. Y is taken
            // from the target's m_20186_.
            appear(behind.f_82479_, target.m_20186_(), behind.f_82481_);
            m_5496_(RSounds.STALKER_SCREAM.get(), 1.4f, 1.0f);
        }
    }

    /**
     * Emits a burst at the current position, then tries m_20984_ toward the point. A second burst
     * plays only when that returns true, so a failed attempt shows just the first burst. The
     * ServerLevel casts rely on both callers having already ruled out f_46443_.
     */
    private void appear(double x, double y, double z) {
        ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_() + 1.3,
                m_20189_(), 30, 0.3, 0.8, 0.3, 0.02);
        if (m_20984_(x, y, z, false)) {
            ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_() + 1.3,
                    m_20189_(), 30, 0.3, 0.8, 0.3, 0.02);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // Requires that damage was applied, that f_46443_ is false, that m_6084_ holds, and a roll
        // under 0.3. Each offset is (random - 0.5) * 16, which ranges from -8 to +8 on X and Z
        // while Y is kept.
        if (hurt && !m_9236_().f_46443_ && m_6084_() && f_19796_.m_188501_() < 0.3f) {
            // Sometimes blink to a random nearby spot when struck.
            appear(m_20185_() + (f_19796_.m_188500_() - 0.5) * 16, m_20186_(),
                    m_20189_() + (f_19796_.m_188500_() - 0.5) * 16);
        }
        return hurt;
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            // A tagged stalker applies f_19597_ for 50 ticks at amplifier 1; an untagged one
            // applies f_216964_ for 40 ticks at amplifier 0. In both cases the stalker is passed
            // as the source of the effect.
            if (this.m_19880_().contains("colossus_minion")) {
                living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 50, 1), this);
            } else {
                living.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 40, 0), this);
            }
        }
        return hit;
    }

    @Override protected SoundEvent m_7515_() { return RSounds.STALKER_IDLE.get(); }
    @Override protected SoundEvent m_7975_(DamageSource source) { return RSounds.STALKER_IDLE.get(); }
    /**
     * Only this override returns the scream. The other two reuse the idle sound.
     */
    @Override protected SoundEvent m_5592_() { return RSounds.STALKER_SCREAM.get(); }
}
