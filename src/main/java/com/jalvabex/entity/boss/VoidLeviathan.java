/*
 * Runs the boss's server-side behaviour each tick. A three-state machine (circle, dive, rise)
 * picks a goal point around the arena centre, and the boss's motion is eased toward that point and
 * its facing turned to match. Attacks need a target from liveTarget, and cooldown fields carried
 * across ticks gate the orb shots, dives, mite summons and the storm, which runs only while
 * enraged. tickEclipse runs first and keeps its own list of pillars from phase 2 on. On the
 * client, m_8119_ runs a trailing chain of segments that segAt reads with interpolation.
 */
package com.jalvabex.entity.boss;

import com.jalvabex.entity.MoonMite;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.network.BeamPacket;
import com.jalvabex.registry.RDamage;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Void Leviathan — a flying serpentine boss driven by a small explicit
 * locomotion state machine:
 *
 * <ul>
 *   <li>CIRCLE — orbit the arena and cast homing Void Orbs at the target.</li>
 *   <li>DIVE   — swoop at a player location, hurting players on contact.</li>
 *   <li>RISE   — climb away; then resume circling.</li>
 * </ul>
 *
 * While enraged it periodically runs a storm that draws nearby players inward
 * and irradiates them; from phase 2 on it also calls down void pillars.
 */
public class VoidLeviathan extends RiftBoss {

    public static final int ANIM_ROAR = 0;
    public static final int ANIM_DIVE = 1;
    public static final int ANIM_STORM = 2;

    // --- locomotion state ---
    private static final int CIRCLE = 0, DIVE = 1, RISE = 2;
    private int state = CIRCLE;
    /**
     * Counts ticks since the last state change and is reset to 0 on every transition, so the DIVE
     * and RISE timeouts measure time spent in the current state only.
     */
    private int stateTicks;
    /**
     * Each cooldown counts down only inside its own gate. orbCd and diveCd move only in CIRCLE
     * with a target, and stormCd moves only while enraged with no storm running.
     */
    private int orbCd = 40, diveCd = 160, miteCd = 240, stormCd = 200;
    /**
     * -1 means no storm is running. From 0 upward it counts the current storm's ticks.
     */
    private int stormTicks = -1;
    /**
     * Orbit angle in radians. Only CIRCLE advances it, so RISE climbs toward the orbit point where
     * circling left off.
     */
    private double angle;
    /**
     * Captured once when a dive starts, so the dive heads to where the target was rather than
     * following it.
     */
    private Vec3 diveTarget;

    public VoidLeviathan(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.PURPLE);
        this.m_20242_(true);
        this.f_19794_ = false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 520.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22281_, 14.0D)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    @Override
    public BossKind kind() {
        return BossKind.LEVIATHAN;
    }

    private Vec3 center() {
        return this.home != null ? Vec3.m_82512_(this.home) : this.m_20182_();
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        ServerLevel level = (ServerLevel) this.m_9236_();
        // During a transition, motion is multiplied by 0.6 each tick and everything else is
        // skipped, so the pillars and all cooldowns pause.
        if (transitioning()) {
            this.m_20256_(this.m_20184_().m_82490_(0.6));
            return;
        }
        tickEclipse(level);
        LivingEntity t = liveTarget(64.0);
        this.stateTicks++;
        Vec3 c = center();

        // --- movement ---
        Vec3 want;
        double speed;
        switch (this.state) {
            case DIVE -> {
                want = this.diveTarget;
                speed = enraged() ? 1.25 : 1.05;
                // The 60-tick limit ends the dive even if the 2.5-block goal is never reached.
                // Contact damage still runs on the tick the state flips.
                if (this.m_20182_().m_82554_(this.diveTarget) < 2.5 || this.stateTicks > 60) {
                    this.state = RISE;
                    this.stateTicks = 0;
                }
                // Contact damage while diving; players are flung along the dive.
                for (Player p : level.m_45976_(Player.class, this.m_20191_().m_82400_(1.2))) {
                    // The fling is applied only when the damage call returns true.
                    if (!p.m_7500_() && p.m_6469_(RDamage.source(level, RDamage.VOID, this, this), 14.0F)) {
                        p.m_20256_(this.m_20184_().m_82490_(1.2).m_82520_(0, 0.6, 0));
                        p.f_19864_ = true;
                    }
                }
            }
            case RISE -> {
                // The rise goal is 20 blocks out and 14 up from the centre at the frozen angle.
                want = c.m_82520_(Math.cos(this.angle) * 20, 14, Math.sin(this.angle) * 20);
                speed = 0.7;
                if (this.stateTicks > 40) {
                    this.state = CIRCLE;
                    this.stateTicks = 0;
                }
            }
            default -> {
                // One orbit at 0.025 rad per tick takes about 251 ticks. At 0.035 while enraged it
                // takes about 180.
                this.angle += enraged() ? 0.035 : 0.025;
                // The radius swings between 14 and 22 over about 314 ticks, and the height between
                // 9 and 15 above the centre.
                double r = 18 + Math.sin(this.f_19797_ * 0.02) * 4;
                want = c.m_82520_(Math.cos(this.angle) * r, 12 + Math.sin(this.f_19797_ * 0.05) * 3,
                        Math.sin(this.angle) * r);
                speed = 0.6;
            }
        }
        Vec3 d = want.m_82546_(this.m_20182_());
        // Within 0.5 blocks of the goal no push is added, so the direction is never taken from a
        // near-zero vector and the boss coasts.
        Vec3 v = d.m_82553_() > 0.5 ? d.m_82541_().m_82490_(speed) : Vec3.f_82478_;
        // The result is 85% of the old motion plus 15% of v. Repeated, this settles at v itself,
        // e.g. 0.6 blocks per tick while circling.
        this.m_20256_(this.m_20184_().m_82490_(0.85).m_82549_(v.m_82490_(0.15)));
        // Face movement.
        Vec3 m = this.m_20184_();
        // Facing is only updated when the horizontal motion is non-negligible, so a hovering boss
        // keeps its last heading.
        if (m.m_165925_() > 1.0E-4) {
            float yaw = (float) (Mth.m_14136_(m.f_82481_, m.f_82479_) * 180.0 / Math.PI) - 90.0F;
            this.m_146922_(yaw);
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
            this.m_146926_((float) (-Mth.m_14136_(m.f_82480_, Math.sqrt(m.m_165925_())) * 180.0 / Math.PI));
        }

        // With no target, movement still runs, but attacks, mite summons and the storm, along with
        // their cooldowns, stay frozen.
        if (t == null) return;

        // --- attacks ---
        if (this.state == CIRCLE) {
            if (--this.orbCd <= 0) {
                this.orbCd = enraged() ? 25 : 40;
                Vec3 from = this.m_20182_().m_82520_(0, 1, 0);
                EnergyBolt.fireAt(level, this, EnergyBolt.Kind.VOID, 8.0F, from,
                        t.m_20182_().m_82520_(0, 1, 0), 0.7f, 0.0f).homing(t);
                this.m_5496_(RSounds.LEVIATHAN_ORB.get(), 2.5f, 1.0f);
            }
        }

        // Because of the short-circuit, diveCd only counts down in CIRCLE. An orb and a dive can
        // both start on the same tick.
        if (this.state == CIRCLE && --this.diveCd <= 0) {
            this.diveCd = enraged() ? 110 : 160;
            this.state = DIVE;
            this.stateTicks = 0;
            this.diveTarget = t.m_20182_().m_82520_(0, 1, 0);
            anim(ANIM_DIVE);
            this.m_5496_(RSounds.LEVIATHAN_ROAR.get(), 4.0f, 1.1f);
        }

        if (--this.miteCd <= 0) {
            this.miteCd = 320;
            // Summons are skipped while 8 or more mites are within 40 blocks, so the count can
            // reach at most 10 after three more.
            if (level.m_45976_(MoonMite.class, this.m_20191_().m_82400_(40.0)).size() < 8) {
                for (int i = 0; i < 3; i++) {
                    // nextInt(13) - 6 spreads each mite from -6 to +6 blocks around the centre at
                    // the centre's height.
                    BlockPos at = BlockPos.m_274561_(c.f_82479_ + this.f_19796_.m_188503_(13) - 6.0, c.f_82480_,
                            c.f_82481_ + this.f_19796_.m_188503_(13) - 6.0);
                    MoonMite mite = REntities.MOON_MITE.get().m_262496_(level, at, MobSpawnType.MOB_SUMMONED);
                    if (mite != null) mite.m_6710_(t);
                }
            }
        }

        // --- storm (enrage) wave ---
        if (enraged()) {
            // After stormCd reaches 0, stormTicks runs from 1 to 71. Irradiation lands at 20, 40
            // and 60, then the storm resets to -1 and 260 idle ticks follow.
            if (this.stormTicks >= 0) {
                this.stormTicks++;
                // Draw nearby players inward and irradiate them periodically.
                for (Player p : playersNear(28.0)) {
                    // A fixed 0.07 nudge toward the boss is added every tick, so the pull
                    // accumulates for players who don't resist.
                    Vec3 pull = this.m_20182_().m_82546_(p.m_20182_()).m_82541_().m_82490_(0.07);
                    p.m_20256_(p.m_20184_().m_82549_(pull));
                    p.f_19864_ = true;
                    if (this.stormTicks % 20 == 0) {
                        p.m_147207_(new MobEffectInstance(REffects.IRRADIATED.get(), 80, 1), this);
                    }
                }
                if (this.stormTicks % 2 == 0) {
                    for (int i = 0; i < 6; i++) {
                        double a = this.f_19796_.m_188500_() * Math.PI * 2;
                        double r = 6 + this.f_19796_.m_188500_() * 18;
                        // Spawns sit 6 to 24 blocks out with random height within ±4, and the last
                        // four arguments aim them back toward the boss.
                        level.m_8767_(RParticles.VOID_EMBER.get(),
                                m_20185_() + Math.cos(a) * r, m_20186_() + (this.f_19796_.m_188500_() - 0.5) * 8,
                                m_20189_() + Math.sin(a) * r, 0, -Math.cos(a), 0, -Math.sin(a), 0.6);
                    }
                }
                if (this.stormTicks > 70) this.stormTicks = -1;
            } else if (--this.stormCd <= 0) {
                this.stormCd = 260;
                this.stormTicks = 0;
                anim(ANIM_STORM);
                this.m_5496_(RSounds.LEVIATHAN_ROAR.get(), 5.0f, 0.6f);
            }
        }
    }

    /**
     * The first pillar cast comes 60 eligible ticks after phase 2 begins, then one every 90.
     */
    private int pillarCd = 60;
    // Live pillars: {x, y, z, age}.
    private final List<double[]> pillars = new ArrayList<>();

    /**
     * Eclipse (phase 2 and later): telegraphed void pillars that erupt under each
     * nearby player every so often (dodge the marker ring). Also ticks any
     * undetonated pillars from older casts.
     */
    private void tickEclipse(ServerLevel level) {
        // Below phase 2 any stored pillars are neither aged nor detonated; they wait in the list.
        if (phase() < 2) return;
        // tick pillars
        Iterator<double[]> it = pillars.iterator();
        while (it.hasNext()) {
            double[] p = it.next();
            p[3]++;
            // Ages 1 to 29 only draw the warning. At age 30 the pillar erupts once and is removed.
            if (p[3] < 30) {
                // telegraph ring.
                for (int i = 0; i < 10; i++) {
                    // Ten particles 36 degrees apart on a 1.6-block ring, with the ring rotating
                    // 0.2 rad per tick of age.
                    double a = i * Math.PI / 5 + p[3] * 0.2;
                    level.m_8767_(RParticles.VOID_EMBER.get(),
                            p[0] + Math.cos(a) * 1.6, p[1] + 0.2, p[2] + Math.sin(a) * 1.6, 1, 0, 0.05, 0, 0);
                }
                continue;
            }
            BeamPacket.send(level, new Vec3(p[0], p[1] - 1, p[2]), new Vec3(p[0], p[1] + 24, p[2]),
                    0xB04CFF, 1.6f, 14, true);
            level.m_6263_(null, p[0], p[1], p[2], RSounds.LEVIATHAN_ORB.get(),
                    SoundSource.HOSTILE, 2.5f, 0.5f);
            // The hit box is 3.6 blocks square and runs from 1 below to 12 above the pillar base,
            // shorter than the 24-block beam.
            for (var pl : level.m_45976_(Player.class, new AABB(
                    p[0] - 1.8, p[1] - 1, p[2] - 1.8, p[0] + 1.8, p[1] + 12, p[2] + 1.8))) {
                if (!pl.m_7500_() && pl.m_6469_(RDamage.source(level, RDamage.VOID, this, this), 12.0F)) {
                    pl.m_147207_(new MobEffectInstance(REffects.IRRADIATED.get(), 100, 1), this);
                    pl.m_20256_(pl.m_20184_().m_82520_(0, 1.0, 0));
                    pl.f_19864_ = true;
                }
            }
            it.remove();
        }
        // The countdown follows the pillar pass, so new pillars start at age 0 and are first aged
        // on the next tick.
        if (--pillarCd > 0) return;
        pillarCd = 90;
        this.m_5496_(RSounds.LEVIATHAN_ROAR.get(), 4.0f, 0.5f);
        for (Player pl : playersNear(48.0)) {
            // Pillars under the player and two flanking spots to force movement.
            for (int k = 0; k < 3; k++) {
                // k == 0 lands exactly at the player's feet, and the other two land up to 3.5
                // blocks off on each axis.
                double ox = k == 0 ? 0 : (this.f_19796_.m_188500_() - 0.5) * 7;
                double oz = k == 0 ? 0 : (this.f_19796_.m_188500_() - 0.5) * 7;
                pillars.add(new double[]{pl.m_20185_() + ox, pl.m_20186_(), pl.m_20189_() + oz, 0});
            }
        }
    }

    @Override
    protected void onEnrage() {
        anim(ANIM_ROAR);
        this.m_5496_(RSounds.LEVIATHAN_ROAR.get(), 5.0f, 0.8f);
    }

    // --- chain trail ---

    /** Articulated tail follower segments (client-side chain sim). */
    public static final int SEGMENTS = 12;
    public static final double SPACING = 1.2;
    public final Vec3[] seg = new Vec3[SEGMENTS];
    public final Vec3[] segO = new Vec3[SEGMENTS];

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The chain only runs where the level's f_46443_ flag is set, so the server keeps no
        // segment positions.
        if (!this.m_9236_().f_46443_) return;
        tickChain();
        if (this.f_19796_.m_188503_(2) == 0) {
            this.m_9236_().m_7106_(RParticles.VOID_EMBER.get(),
                    this.m_20208_(1.0), this.m_20187_(), this.m_20262_(1.0), 0, 0, 0);
        }
    }

    private void tickChain() {
        // The chain hangs from 40% of the entity's height, and back is the unit heading reversed.
        Vec3 head = this.m_20182_().m_82520_(0, this.m_20206_() * 0.4, 0);
        // Anchor tail behind the body opposite heading.
        Vec3 back = Vec3.m_82498_(0.0f, this.m_146908_()).m_82490_(-1.0);
        // Segments are laid out in a straight line behind the head on the first call.
        if (seg[0] == null) {
            for (int i = 0; i < SEGMENTS; i++) {
                seg[i] = head.m_82549_(back.m_82490_(SPACING * (i + 1)));
            }
        }
        for (int i = 0; i < SEGMENTS; i++) {
            // The previous position is kept so segAt can interpolate between ticks.
            segO[i] = seg[i];
            Vec3 lead = (i == 0) ? head : seg[i - 1];
            // Each segment first sags 0.03 downward, then is pulled back to exactly SPACING from
            // its leader, so the tail drapes while keeping its length.
            Vec3 p = seg[i].m_82520_(0, -0.03, 0); // slight void drag
            Vec3 d = p.m_82546_(lead);
            // If a segment sits on its leader, the reversed heading is used so normalizing never
            // meets a zero vector.
            if (d.m_82556_() < 1.0E-6) d = back;
            seg[i] = lead.m_82549_(d.m_82541_().m_82490_(SPACING));
        }
    }

    /**
     * i must be in 0 to SEGMENTS - 1. Before the chain starts, every index returns the entity
     * position.
     */
    public Vec3 segAt(int i, float partial) {
        if (seg[i] == null) return this.m_20182_();
        Vec3 o = segO[i] == null ? seg[i] : segO[i];
        return o.m_165921_(seg[i], partial);
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Flying boss: no fall damage.
    }

    @Override
    public boolean m_6783_(double distance) {
        // The argument is compared against 256 squared, i.e. a 256-block radius.
        return distance < 256.0 * 256.0; // huge model
    }

    @Override
    protected SoundEvent m_7515_() {
        return RSounds.LEVIATHAN_ROAR.get();
    }

    @Override
    public int m_8100_() {
        return 200;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return RSounds.LEVIATHAN_ORB.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return RSounds.LEVIATHAN_ROAR.get();
    }

    @Override
    protected float m_6121_() {
        return 3.0F;
    }

    @Override
    protected String signatureName() {
        return "BLACK HOLE";
    }

    @Override
    protected void signature(ServerLevel sl, LivingEntity t) {
        // Hazard patch on the ground near the target.
        Vec3 p = groundUnder(t.m_20182_().m_82520_(this.f_19796_.m_188583_() * 4, 0, this.f_19796_.m_188583_() * 4));
        // The fourth argument grows with phase, e.g. 24 in phase 2.
        hazard(p, HZ_HOLE, 20, 16 + phase() * 4, 5.0);
    }

}
