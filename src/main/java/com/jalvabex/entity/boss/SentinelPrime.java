/*
 * Runs a boss's server-side combat loop. Each AI step finds a target within 40 blocks, closes in,
 * and ticks separate cooldown counters for the volley, stomp, laser and drone summon, the last two
 * only when enraged. In phase 2, tickOverdrive adds a growing ring hazard, and an active beam is
 * run by tickLaser. Both laserTicks and stompWindup use -1 for idle and stop movement while
 * active. An early return during a transition or without a target resets laserTicks, so an
 * interrupted beam starts over later.
 */
package com.jalvabex.entity.boss;

import com.jalvabex.entity.ScrapDrone;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.item.GravityHammerItem;
import com.jalvabex.network.BeamPacket;
import com.jalvabex.registry.RDamage;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Sentinel Prime boss.
 *
 * <p>Attacks: PLASMA VOLLEY (alternating side shots), GRAVITY STOMP (close-range slam), and — when
 * ENRAGED — a slowly tracking laser beam plus scrap drone summons. From phase 2 it also emits
 * expanding shockwave rings. Its SIGNATURE lays telegraphed hazards around the target's predicted position.</p>
 */
public class SentinelPrime extends RiftBoss {

    /**
     * Animation ids passed to anim when each attack starts.
     */
    public static final int ANIM_VOLLEY = 0, ANIM_STOMP = 1, ANIM_LASER = 2, ANIM_SUMMON = 3;

    /**
     * volleyCd counts down between bursts, and volleyShots holds the shots left in the current
     * burst.
     */
    private int volleyCd = 60, volleyShots;
    /**
     * stompWindup is -1 when no stomp is pending; otherwise it counts down to the slam.
     */
    private int stompCd = 40, stompWindup = -1;
    /**
     * laserTicks is -1 when idle; otherwise it counts up through a telegraph below 30 and a firing
     * window that ends after 70.
     */
    private int laserCd = 160, laserTicks = -1;
    private int summonCd = 200;
    /**
     * Seeded when a beam starts and then eased toward the target by tickLaser, so it is set before
     * tickLaser reads it.
     */
    private Vec3 laserAim;

    public SentinelPrime(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.RED);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 320.0)
                .m_22268_(Attributes.f_22284_, 12.0)
                .m_22268_(Attributes.f_22281_, 14.0)
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    @Override public BossKind kind() { return BossKind.SENTINEL; }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.6));
        f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 24f));
        f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        ServerLevel level = (ServerLevel) m_9236_();

        // Cancels any beam so it cannot resume mid-sweep after the transition.
        if (transitioning()) { laserTicks = -1; return; }
        tickOverdrive(level);

        LivingEntity t = liveTarget(40.0);
        if (t == null) { laserTicks = -1; return; }
        m_21563_().m_24960_(t, 30f, 30f);
        double dist = m_20270_(t);

        // ── movement: close in, faster when enraged or in phase 2
        if (laserTicks < 0 && stompWindup < 0) {
            // Phase 2 is checked first, so an enraged phase-2 boss moves at 1.5, not 1.25.
            if (dist > 5.0) m_21573_().m_5624_(t, phase() >= 2 ? 1.5 : enraged() ? 1.25 : 1.0);
            else m_21573_().m_26573_();
        }

        // ── plasma volley (always)
        if (volleyShots > 0 && f_19797_ % 4 == 0) {
            // A shot fires only when f_19797_ is a multiple of 4. On other calls the else branch
            // runs, so volleyCd keeps counting down even during a burst.
            volleyShots--;
            float yaw = (float) Math.toRadians(f_20883_);
            // Sides alternate by the shots left: with 4 shots, the remaining counts 3, 2, 1, 0
            // give -1.1, 1.1, -1.1, 1.1.
            double side = (volleyShots % 2 == 0) ? 1.1 : -1.1;
            Vec3 from = m_20182_().m_82520_(Math.cos(yaw) * side, 3.9, Math.sin(yaw) * side);
            EnergyBolt.fireAt(level, this, EnergyBolt.Kind.DRONE, 7f, from,
                    t.m_20182_().m_82520_(0, t.m_20206_() * 0.5, 0), 1.7f, 2.5f);
            m_5496_(RSounds.PLASMA_SHOT.get(), 1.5f, 0.6f);
        } else if (--volleyCd <= 0 && laserTicks < 0) {
            // Enraged bursts are longer and more frequent, and no new burst starts while a beam is
            // active.
            volleyCd = enraged() ? 40 : 60;
            volleyShots = enraged() ? 6 : 4;
            anim(ANIM_VOLLEY);
        }

        // ── gravity stomp
        if (stompWindup >= 0) {
            // The slam lands on the 14th call after the windup begins and then clears stompWindup.
            if (--stompWindup == 0) {
                GravityHammerItem.slam(level, this, 7.0, 13f);
                m_5496_(RSounds.SENTINEL_STOMP.get(), 3f, 0.8f);
                stompWindup = -1;
            }
        } else if (--stompCd <= 0 && dist < 6.0) {
            // stompCd keeps falling below zero while the target is 6 or more blocks away, so the
            // stomp starts as soon as the target comes within range.
            stompCd = 90;
            stompWindup = 14;
            anim(ANIM_STOMP);
        }

        // ── laser (enraged only)
        if (!enraged()) return;
        // Only enraged bosses reach this point. A running beam advances each call; otherwise
        // laserCd counts down.
        if (laserTicks >= 0) {
            tickLaser(level, t);
        } else if (--laserCd <= 0) {
            laserCd = 200;
            // Setting 0 hands the next enraged call to tickLaser, aiming one block above the
            // target's position.
            laserTicks = 0;
            laserAim = t.m_20182_().m_82520_(0, 1.0, 0);
            anim(ANIM_LASER);
            m_5496_(RSounds.RAIL_CHARGE.get(), 2.5f, 0.5f);
        }

        // ── call drones (enraged only)
        if (--summonCd <= 0) {
            // This shares the enraged-only path, so summonCd does not count down otherwise. The
            // two drones spawn 5 blocks up at x offsets -2 and +2.
            summonCd = 400;
            anim(ANIM_SUMMON);
            for (int i = 0; i < 2; i++) {
                ScrapDrone d = REntities.SCRAP_DRONE.get()
                        .m_262496_(level, m_20183_().m_6630_(5).m_7918_(i * 4 - 2, 0, 0), MobSpawnType.MOB_SUMMONED);
                // A failed spawn returns null and is skipped.
                if (d != null) d.m_6710_(t);
            }
            level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.TURRET_ALERT.get(), SoundSource.HOSTILE, 3f, 0.6f);
        }
    }

    // ── Phase 2 overdrive: an expanding shockwave ring ──
    private int ringCd = 80;
    /**
     * ringRadius is -1 when no ring is active.
     */
    private float ringRadius = -1f;

    private void tickOverdrive(ServerLevel level) {
        if (phase() < 2) return;
        // expanding ring hazard
        if (ringRadius >= 0) {
            // The radius starts at 1.5 and grows 0.55 per call, so it passes 16 after 27 calls
            // (1.5 + 27 × 0.55 = 16.35).
            ringRadius += 0.55f;
            // The particle count grows with the radius: a radius of 2.05 gives 16 points, and a
            // radius of 10 gives 80.
            int rp = (int) (ringRadius * 8f);
            for (int i = 0; i < rp; i++) {
                double a = i * Math.PI * 2 / rp;
                level.m_8767_(ParticleTypes.f_123744_,
                        m_20185_() + Math.cos(a) * ringRadius, m_20186_() + 0.15, m_20189_() + Math.sin(a) * ringRadius,
                        1, 0, 0.02, 0, 0);
                if (i % 3 == 0) level.m_8767_(RParticles.PLASMA_SPARK.get(),
                        m_20185_() + Math.cos(a) * ringRadius, m_20186_() + 0.4, m_20189_() + Math.sin(a) * ringRadius,
                        1, 0, 0.1, 0, 0.02);
            }
            for (Player p : playersNear(ringRadius + 2)) {
                // Uses the player's own height, so the distance is purely horizontal. A hit needs
                // this distance within 0.9 of the ring, the player on the ground and within 2
                // blocks vertically, and the damage call to succeed before the upward push
                // applies.
                double d = Math.sqrt(p.m_20275_(m_20185_(), p.m_20186_(), m_20189_()));
                if (Math.abs(d - ringRadius) < 0.9 && p.m_20096_() && Math.abs(p.m_20186_() - m_20186_()) < 2
                        && p.m_6469_(RDamage.source(level, RDamage.SHOCKWAVE, this, this), 9f)) {
                    p.m_20256_(p.m_20184_().m_82520_(0, 0.8, 0));
                    p.f_19864_ = true;
                }
            }
            if (ringRadius > 16f) ringRadius = -1f;
        } else if (--ringCd <= 0) {
            // ringCd counts only while no ring is expanding, so the 110-call wait starts after the
            // previous ring ends.
            ringCd = 110;
            ringRadius = 1.5f;
            anim(ANIM_STOMP);
            m_5496_(RSounds.SENTINEL_STOMP.get(), 4f, 0.6f);
            level.m_8767_(ParticleTypes.f_123812_, m_20185_(), m_20186_(), m_20189_(), 1, 0, 0, 0, 0);
        }
    }

    private void tickLaser(ServerLevel level, LivingEntity t) {
        laserTicks++;
        // The boss stands still for the whole telegraph and sweep.
        m_21573_().m_26573_();
        Vec3 eye = m_20182_().m_82520_(0, 3.6, 0);
        // The aim covers 6% of the remaining gap each call. For example, a target 10 blocks from
        // the aim pulls it 0.6 blocks.
        laserAim = laserAim.m_82549_(t.m_20182_().m_82520_(0, 1.0, 0).m_82546_(laserAim).m_82490_(0.06)); // slow track
        // During calls 1 to 29 a thin beam flickers between widths 0.06 and 0.04 based on
        // laserTicks % 4, and it deals no damage.
        if (laserTicks < 30) {                                       // telegraph
            Vec3 dir = laserAim.m_82546_(eye).m_82541_();
            BeamPacket.send(level, eye, eye.m_82549_(dir.m_82490_(30)), 0xFF6050,
                    0.04f + (laserTicks % 4 < 2 ? 0.02f : 0f), 2, false);
            return;
        }
        // The damaging beam runs from tick 30 through tick 70, then the boss returns to idle.
        if (laserTicks > 70) { laserTicks = -1; return; }            // sweep ends
        Vec3 dir = laserAim.m_82546_(eye).m_82541_();
        Vec3 end = eye.m_82549_(dir.m_82490_(40));
        // Shortens the 40-block beam at the first solid block.
        HitResult block = level.m_45547_(new ClipContext(
                eye, end, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this));
        if (block.m_6662_() != HitResult.Type.MISS) end = block.m_82450_();
        BeamPacket.send(level, eye, end, 0xFF3020, 0.45f, 3, laserTicks % 6 == 0);
        level.m_8767_(ParticleTypes.f_123756_, end.f_82479_, end.f_82480_, end.f_82481_, 1, 0, 0, 0, 0);
        if (laserTicks % 10 == 0) m_5496_(RSounds.SENTINEL_LASER.get(), 2f, 1.0f);
        // Damage is applied on ticks 30, 35, …, 70, which is nine pulses per sweep. The filter
        // skips Monster entities.
        if (laserTicks % 5 == 0) {                                   // rolling sweep damages
            for (Entity e : level.m_6249_(this,
                    new AABB(eye, end).m_82400_(1.0),
                    e -> e instanceof LivingEntity && !(e instanceof Monster))) {
                // The coarse box search is refined by a segment test against each entity's box,
                // grown by 0.4.
                if (e.m_20191_().m_82400_(0.4).m_82371_(eye, end).isPresent()) {
                    e.m_6469_(RDamage.source(level, RDamage.RAIL, this, this), 5f);
                    e.m_20254_(3);
                }
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs every third call when f_19797_ is divisible by 3 and f_46443_ is true.
        if (m_9236_().f_46443_ && f_19797_ % 3 == 0) {
            m_9236_().m_7106_(ParticleTypes.f_123762_, m_20185_(), m_20186_() + 4.2, m_20189_(), 0, 0.05, 0);
        }
        // Plays at most once every 12 calls, and only when f_19787_ exceeds f_19867_ by more than
        // 0.01.
        if (!m_9236_().f_46443_ && f_19787_ - f_19867_ > 0.01 && f_19797_ % 12 == 0) {
            m_5496_(SoundEvents.f_12010_, 2f, 0.5f);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Starts the stomp animation before the normal melee hit is resolved.
        anim(ANIM_STOMP);
        return super.m_7327_(target);
    }

    @Override
    protected SoundEvent m_7515_() { return RSounds.SENTINEL_IDLE.get(); }
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12008_;
    }
    @Override
    protected SoundEvent m_5592_() { return RSounds.DRONE_DEATH.get(); }
    @Override protected float m_6121_() { return 2f; }
    @Override public float m_6100_() { return 0.6f; }

    @Override protected String signatureName() { return "ORBITAL LASER"; }

    /** Signature: telegraphed ground hazards around the target's predicted position. */
    @Override
    protected void signature(ServerLevel level, LivingEntity t) {
        // Phase 1 places 5 pylons, and phase 2 places 7.
        int pylons = 3 + phase() * 2;
        for (int i = 0; i < pylons; i++) {
            // The predicted point is the target's position plus 12 times its horizontal velocity.
            // Pylon 0 sits exactly on that point, and the others get random offsets scaled by 5.
            Vec3 p = t.m_20182_().m_82549_(t.m_20184_().m_82542_(12, 0, 12))
                    .m_82520_(i == 0 ? 0 : f_19796_.m_188583_() * 5, 0, i == 0 ? 0 : f_19796_.m_188583_() * 5);
            // Each pylon is staggered 6 later than the previous one (34, 40, 46 …), and later
            // phases raise the second value by 3 per phase.
            hazard(groundUnder(p), HZ_LASER, 34 + i * 6, 14 + phase() * 3, 3.5);
        }
    }
}
