/*
 * Flying Monster that targets the nearest Player. In m_8024_ it steers around that player and
 * fires EnergyBolts. Each call first checks f_19797_, and past 400 it bursts particles and calls
 * m_146870_. Without a target it only damps its velocity. Otherwise it orbits 6 blocks out
 * horizontally and 2 above, firing a CHRONO bolt every 45 calls. m_7840_ is emptied out and
 * m_6125_ returns false.
 */
package com.jalvabex.entity.boss;

import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A floating echo that circles its target and snipes with chrono bolts
 * until it unravels after 400 ticks.
 */
public class ChronoEcho extends Monster {

    /**
     * The first shot comes after 30 decrements, and the counter resets to 45 after each shot. It
     * does not count while there is no target.
     */
    private int boltCd = 30;

    public ChronoEcho(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 12.0)
                .m_22268_(Attributes.f_22277_, 32.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The comparison is strict, so it first passes at f_19797_ = 401. The return stops any
        // further steering or firing on that call.
        if (this.f_19797_ > 400) {
            ((ServerLevel) m_9236_()).m_8767_(RParticles.CHRONO_SPARK.get(), m_20185_(), m_20186_() + 1, m_20189_(),
                    20, 0.3, 0.8, 0.3, 0.05);
            this.m_146870_();
            return;
        }
        LivingEntity target = m_5448_();
        if (target == null) {
            // Velocity shrinks by a factor of 0.8 per call. For example, 1.0 falls to about 0.33
            // after five calls.
            m_20256_(m_20184_().m_82490_(0.8));
            return;
        }
        // Circle the target at range and fire.
        this.m_21563_().m_24960_(target, 30f, 30f);
        Vec3 off = m_20182_().m_82546_(target.m_20182_()).m_82542_(1, 0, 1);
        // Guards the normalization below: directly above or below the target the horizontal offset
        // is near zero, so a fixed +X direction is used instead.
        if (off.m_82556_() < 0.01) off = new Vec3(1, 0, 0);
        // Turns the unit offset by f_19797_ * 0.02 and stretches it to 6, so the wanted point
        // orbits the target. At 0.02 per step, a full 2π turn takes about 314 steps.
        off = off.m_82541_().m_82524_(this.f_19797_ * 0.02f).m_82490_(6.0);
        Vec3 want = target.m_20182_().m_82549_(off).m_82520_(0, 2.0, 0);
        Vec3 toPos = want.m_82546_(m_20182_());
        // Keeps 60% of the old velocity and adds a pull toward want, capped at 0.25 and then
        // scaled by 0.4, so at most 0.1 per call. For example, at 1.5 away the pull is min(0.25,
        // 0.15) * 0.4 = 0.06.
        m_20256_(m_20184_().m_82490_(0.6)
                .m_82549_(toPos.m_82541_().m_82490_(Math.min(0.25, toPos.m_82553_() * 0.1)).m_82490_(0.4)));
        if (--boltCd <= 0) {
            this.boltCd = 45;
            // Aimed from 1.6 above the echo's position to 1.0 above the target's.
            EnergyBolt.fireAt(m_9236_(), this, EnergyBolt.Kind.CHRONO, 3.0f,
                    m_20182_().m_82520_(0, 1.6, 0), target.m_20182_().m_82520_(0, 1.0, 0), 1.0f, 2.0f);
        }
    }

    /**
     * The body is empty, so the superclass handling of this callback is skipped.
     */
    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override protected SoundEvent m_5592_() { return RSounds.WARDEN_TICK.get(); }
    @Override protected SoundEvent m_7975_(DamageSource source) { return RSounds.WARDEN_TICK.get(); }
    @Override protected boolean m_6125_() { return false; }
}
