/*
 * Runs a boss monster's attacks on the server. On each AI step, cooldown counters count down, and
 * when one runs out and the target's distance allows, she fires a fan of crystal bolts, leaps so
 * that landing slams the ground, summons crawlers, or, while enraged, drops bolts from above the
 * target. From phase 2 the leap is skipped and a flight routine steers her by blending her
 * velocity toward a circling point or a stored dive point. Cooldowns, the leaping flag and the
 * dive state are instance fields that carry over between calls. The signature attack lays eggs in
 * a ring around the target.
 */
package com.jalvabex.entity.boss;

import com.jalvabex.entity.CrystalCrawler;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.item.GravityHammerItem;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Hive Queen. She spits fans of crystal bolts ("spit"), leaps in to
 * slam the ground, screeches to summon her brood and lays hive eggs in a
 * ring around her target ("signature"). From phase 2 she flies, circling
 * the target and diving at it. When enraged she calls down a rain of
 * crystal bolts.
 */
public class HiveQueen extends RiftBoss {

    public HiveQueen(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.PINK);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 280.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.30D)
                .m_22268_(Attributes.f_22278_, 0.9D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    @Override public BossKind kind() { return BossKind.QUEEN; }

    @Override
    protected void m_8099_() {
        // The superclass goals are registered first. These add float, melee, stroll and look goals
        // at priorities 0, 3, 7 and 8.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 20.0F));
    }

    // 0 spit, 1 leap slam, 2 screech (summon), 3 bolt rain (enrage)

    public static final int ANIM_SPIT = 0;
    public static final int ANIM_LEAP = 1;
    public static final int ANIM_SCREECH = 2;
    public static final int ANIM_RAIN = 3;

    /**
     * Different start values stagger the first attacks. rainCd counts down only while enraged, and
     * leapCd only while not flying, because of the short-circuit checks below.
     */
    private int spitCd = 50, leapCd = 90, summonCd = 160, rainCd = 120;
    /**
     * Set when a leap starts and cleared on landing, so each leap slams exactly once.
     */
    private boolean leaping;

    @Override
    protected void m_8024_() {
        super.m_8024_();
        ServerLevel level = (ServerLevel) m_9236_();
        // During a phase transition every counter stays frozen.
        if (transitioning()) return;

        if (phase() >= 2) tickFlight(level);

        // landing after the leap pounds the arena
        if (leaping && m_20096_() && m_20184_().f_82480_ <= 0) {
            // The vertical speed check stops the launch call itself from counting as a landing,
            // since she is still on the ground then with 0.9 upward speed.
            leaping = false;
            GravityHammerItem.slam(level, this, 4.0, 9.0f);
        }

        // Without a target, none of the counters below count down.
        LivingEntity t = liveTarget(36);
        if (t == null) return;
        double dist = m_20270_(t);

        // crystal spit fan
        if (--spitCd <= 0 && dist > 4) {
            // spitCd still counts down while the target is within 4 blocks and goes negative, so
            // she spits on the first call the target is farther away.
            spitCd = enraged() ? 35 : 55;
            anim(ANIM_SPIT);
            Vec3 mouth = m_20182_().m_82549_(m_20154_().m_82490_(1.6)).m_82520_(0, 1.2, 0);
            Vec3 aim = t.m_20182_().m_82520_(0, t.m_20206_() * 0.5, 0);
            Vec3 dir = aim.m_82546_(mouth);
            int shards = enraged() ? 7 : 5;
            for (int i = 0; i < shards; i++) {
                // Angles are spaced 0.18 radians apart and centred on the aim. With 5 shards they
                // are -0.36, -0.18, 0, 0.18 and 0.36; with 7 shards they run from -0.54 to 0.54.
                double spread = (i - (shards - 1) / 2.0) * 0.18;
                Vec3 d = dir.m_82524_((float) spread);
                EnergyBolt.fireAt(level, this, EnergyBolt.Kind.CRYSTAL, 6.0f,
                        mouth, mouth.m_82549_(d), 1.3f, 1.0f);
            }
            m_5496_(SoundEvents.f_144050_, 2.0f, 0.7f);
        }

        // leap slam (ground phases)
        if (!flying() && --leapCd <= 0 && dist > 6 && dist < 18 && m_20096_()) {
            // The leap needs her on the ground and the target between 6 and 18 blocks away, both
            // limits excluded. Until then leapCd stays at or below zero.
            leapCd = 100;
            anim(ANIM_LEAP);
            Vec3 to = t.m_20182_().m_82546_(m_20182_());
            // Her horizontal speed is 16% of the offset to the target. A target 10 blocks away
            // along x gives 1.6 along x, with 0.9 upward.
            m_20334_(to.f_82479_ * 0.16, 0.9, to.f_82481_ * 0.16);
            f_19812_ = true;
            leaping = true;
            m_5496_(RSounds.QUEEN_SCREECH.get(), 2.0f, 1.3f);
        }

        // summon brood (only while fewer than 6 crawlers are nearby)
        if (--summonCd <= 0) {
            // This resets even when no crawlers are summoned, so a full brood delays the next
            // check by 300 calls.
            summonCd = 300;
            int alive = level.m_45976_(CrystalCrawler.class,
                    m_20191_().m_82400_(24)).size();
            // Each screech adds at most three crawlers. With 5 already nearby, the count can
            // therefore reach 8.
            if (alive < 6) {
                anim(ANIM_SCREECH);
                m_5496_(RSounds.QUEEN_SUMMON.get(), 3.0f, 1.0f);
                for (int i = 0; i < 3; i++) {
                    // nextInt(7) - 3 gives an offset from -3 to 3 on each horizontal axis, one
                    // block up.
                    var c = REntities.CRYSTAL_CRAWLER.get().m_262496_(level,
                            m_20183_().m_7918_(f_19796_.m_188503_(7) - 3, 1, f_19796_.m_188503_(7) - 3),
                            MobSpawnType.MOB_SUMMONED);
                    // A spawn can fail and return null. Each crawler that does spawn is given t.
                    if (c != null) c.m_6710_(t);
                }
            }
        }

        // enrage: crystal bolts rain down around the target
        if (enraged() && --rainCd <= 0) {
            rainCd = 140;
            anim(ANIM_RAIN);
            m_5496_(RSounds.QUEEN_SCREECH.get(), 3.0f, 0.8f);
            for (int i = 0; i < 12; i++) {
                // Each bolt starts within 5 blocks of the target horizontally, 12 to 16 blocks
                // above it, and is aimed straight down.
                Vec3 above = t.m_20182_().m_82520_((f_19796_.m_188500_() - 0.5) * 10,
                        12 + f_19796_.m_188500_() * 4, (f_19796_.m_188500_() - 0.5) * 10);
                EnergyBolt.fireAt(level, this, EnergyBolt.Kind.CRYSTAL, 7.0f, above,
                        above.m_82520_(0, -1, 0), 0.9f + f_19796_.m_188501_() * 0.3f, 0f);
                level.m_8767_(RParticles.CRYSTAL_GLINT.get(), above.f_82479_, above.f_82480_, above.f_82481_,
                        4, 0.2, 0.2, 0.2, 0.02);
            }
        }
    }

    // ---- flight from phase 2 ----

    private int diveCd = 60, diveTicks;
    /**
     * Only read while diveTicks is above zero, and it is always set in the same call that starts a
     * dive.
     */
    private Vec3 divePoint;

    /**
     * Flying follows from the phase alone, with no separate flag.
     */
    public boolean flying() { return phase() >= 2; }

    private void tickFlight(ServerLevel level) {
        m_20242_(true);
        m_21573_().m_26573_();
        LivingEntity t = liveTarget(40);
        Vec3 want; double speed;
        // A dive lasts at most 30 calls. It ends with one slam, either when she gets within 2
        // blocks of the point or on the call where diveTicks reaches zero.
        if (diveTicks > 0) {
            // diving: rush at the stored point, slam near it
            diveTicks--;
            want = divePoint;
            speed = 1.1;
            if (m_20182_().m_82554_(divePoint) < 2.0 || diveTicks == 0) {
                GravityHammerItem.slam(level, this, 5.0, 11.0f);
                level.m_8767_(RParticles.CRYSTAL_GLINT.get(), m_20185_(), m_20186_(), m_20189_(),
                        40, 2.0, 0.5, 2.0, 0.3);
                // Zeroing here stops a second slam when she arrives early.
                diveTicks = 0;
            }
        } else if (t != null) {
            // circle above the target until the next dive
            double a = f_19797_ * 0.04;
            want = t.m_20182_().m_82520_(Math.cos(a) * 7, 6.0 + Math.sin(f_19797_ * 0.1) * 1.5,
                    Math.sin(a) * 7);
            speed = 0.45;
            // diveCd counts down only while circling a live target, giving 75 calls between dive
            // starts.
            if (--diveCd <= 0) {
                diveCd = 75;
                diveTicks = 30;
                divePoint = t.m_20182_();
                anim(ANIM_LEAP);
                m_5496_(RSounds.QUEEN_SCREECH.get(), 3.0f, 1.4f);
            }
        } else {
            // With no target she hovers 4 above home, or holds her position if home is null.
            want = home != null ? Vec3.m_82512_(home).m_82520_(0, 4, 0) : m_20182_();
            speed = 0.3;
        }
        Vec3 d = want.m_82546_(m_20182_());
        // Within 0.3 of the wanted point the pull is zero, which stops jitter around it.
        Vec3 v = d.m_82553_() > 0.3 ? d.m_82541_().m_82490_(speed) : Vec3.f_82478_;
        // Keeping 0.8 of the old velocity and adding 0.2 of the pull settles at v = speed along
        // the pull direction. A dive therefore tends toward 1.1 per call.
        m_20256_(m_20184_().m_82490_(0.8).m_82549_(v.m_82490_(0.2)));
        if (t != null) m_21563_().m_24960_(t, 30, 30);
    }

    @Override protected SoundEvent m_7515_() { return RSounds.CRAWLER_IDLE.get(); }
    @Override protected SoundEvent m_7975_(DamageSource s) { return RSounds.QUEEN_SCREECH.get(); }
    @Override protected SoundEvent m_5592_() { return RSounds.QUEEN_SCREECH.get(); }
    @Override public float m_6100_() { return 0.7f; }
    @Override protected float m_6121_() { return 2.0f; }

    @Override
    protected String signatureName() { return "BROOD CLUTCH"; }

    @Override
    protected void signature(ServerLevel level, LivingEntity t) {
        // egg ring around the target
        int n = 3 + phase();
        for (int i = 0; i < n; i++) {
            double a = i * Math.PI * 2 / n + f_19796_.m_188500_();
            Vec3 p = groundUnder(t.m_20182_().m_82520_(Math.cos(a) * 4, 0, Math.sin(a) * 4));
            BlockPos bp = BlockPos.m_274446_(p);
            // An egg is placed only where this check on the existing block passes, and a hazard is
            // registered only for eggs that were actually placed.
            if (level.m_8055_(bp).m_60795_()) {
                level.m_7731_(bp, RBlocks.HIVE_EGG.get().m_49966_(), 3);
                hazard(Vec3.m_82539_(bp), HZ_EGG, 110, 0f, 1.2);
            }
        }
    }

}
