/*
 * Runs a hovering boss on the server. Each AI tick it records where nearby players stand, keeping
 * up to HISTORY positions per player. It then advances the phase-2 time-stop, steers toward a
 * bobbing point beside its target, and counts down separate cooldowns for bolts, pulse, blink and
 * enraged echoes. onEnrage reads the oldest recorded positions to pull players back, then wipes
 * the history. Time-stop state (stopCd, stopTicks, frozen) persists across ticks, so a freeze
 * started on one tick is launched 45 ticks later.
 */
package com.jalvabex.entity.boss;

import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.network.RiftNet;
import com.jalvabex.network.ShakePacket;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * CHRONO WARDEN — "Rewind".
 *
 * Hovering boss that slows, teleports and rewinds players.
 *
 * Mechanics:
 *   Time Bolt        — a spread of three chrono bolts at the target.
 *   Time Pulse (AoE) — players within 10 blocks are slowed and damaged.
 *   Blink            — teleport to a random spot 8 blocks around the target.
 *   Past Echoes      — while enraged, summons three chrono echoes around itself.
 *   Rewind (enrage)  — heals and sends nearby players back to their oldest recorded position.
 */
public class ChronoWarden extends RiftBoss {
    public static final int ANIM_CAST = 0;
    public static final int ANIM_PULSE = 1;
    public static final int ANIM_BLINK = 2;
    public static final int ANIM_REWIND = 3;
    public static final int ANIM_TIMESTOP = 4;
    /**
     * One position is appended per AI tick for each tracked player, so this cap is also how many
     * ticks back a rewind can reach.
     */
    private static final int HISTORY = 100; // ~5 seconds of positions

    /**
     * Counted down once per tick with a target present. The starting values delay each attack's
     * first use after spawning.
     */
    private int boltCd = 40, pulseCd = 120, blinkCd = 100, echoCd = 240;
    /**
     * Keyed by player UUID, oldest position at the front of each deque.
     */
    private final Map<UUID, ArrayDeque<Vec3>> history = new HashMap<>();

    public ChronoWarden(EntityType<? extends Monster> type, Level level) {
        super(type, level, BossEvent.BossBarColor.YELLOW);
        this.m_20242_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    @Override public BossKind kind() { return BossKind.WARDEN; }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        ServerLevel level = (ServerLevel) m_9236_();

        // record player positions for the rewind; leaving the range forgets them
        List<Player> near = playersNear(40);
        // Players who left the 40-block range lose their entries here, so a returning player
        // starts a fresh history.
        history.keySet().retainAll(near.stream().map(Player::m_20148_).toList());
        for (Player p : near) {
            // Appending at the back and trimming the front keeps the deque ordered oldest-first;
            // after 150 ticks in range it holds only the last 100 positions.
            var h = history.computeIfAbsent(p.m_20148_(), k -> new ArrayDeque<>());
            h.addLast(p.m_20182_());
            while (h.size() > HISTORY) h.removeFirst();
        }

        // History is still recorded before this early return, but time-stop, movement and every
        // attack pause while transitioning.
        if (transitioning()) { m_20256_(m_20184_().m_82490_(0.5)); return; }

        // time-stop (phase 2+): freeze and then launch the chrono bolts
        tickTimeStop(level);

        LivingEntity t = liveTarget(40);
        // hover
        Vec3 want;
        if (t == null) {
            // With no home the wanted point is the current position, so d is zero and the boss
            // only coasts down to rest.
            want = home != null ? Vec3.m_82512_(home).m_82520_(0, 2, 0) : m_20182_();
        } else {
            this.m_21563_().m_24960_(t, 30F, 30F);
            Vec3 off = m_20182_().m_82546_(t.m_20182_()).m_82542_(1, 0, 1);
            // A near-zero horizontal offset means the boss is almost straight above the target;
            // normalising it would fail, so +X is used instead.
            off = off.m_82556_() < 0.01 ? new Vec3(1, 0, 0) : off.m_82541_();
            // The hover point is 7 blocks out horizontally and 2.5 ± 0.8 blocks up, bobbing with a
            // period of about 126 ticks (2π / 0.05).
            want = t.m_20182_().m_82549_(off.m_82490_(7)).m_82520_(0, 2.5 + Math.sin(f_19797_ * 0.05) * 0.8, 0);
        }
        Vec3 d = want.m_82546_(m_20182_());
        // Speed is 10% of the distance, capped at 0.28: 1 block away gives 0.1, 5 blocks away
        // gives 0.28. Within 0.25 blocks it stops pushing.
        Vec3 v = d.m_82553_() > 0.25 ? d.m_82541_().m_82490_(Math.min(0.28, d.m_82553_() * 0.1)) : Vec3.f_82478_;
        // Keeps 60% of the old velocity and adds 40% of the new push, which smooths direction
        // changes.
        m_20256_(m_20184_().m_82490_(0.6).m_82549_(v.m_82490_(0.4)));
        // All cooldowns below freeze while there is no target, because they are decremented only
        // after this check.
        if (t == null) return;

        // time bolts
        if (--boltCd <= 0) {
            boltCd = enraged() ? 22 : 34;
            anim(ANIM_CAST);
            Vec3 from = m_20182_().m_82520_(0, 2.2, 0);
            for (int i = -1; i <= 1; i++) {
                // Crossing the facing vector with up gives a sideways axis. Multiples -1.5, 0 and
                // 1.5 spread the three aim points across the target at 1 block above its feet.
                Vec3 to = t.m_20182_().m_82520_(0, 1, 0).m_82549_(m_20154_().m_82537_(new Vec3(0,1,0)).m_82490_(i * 1.5));
                EnergyBolt.fireAt(level, this, EnergyBolt.Kind.CHRONO, 6f, from, to, 1.2F, 0.5F);
            }
            m_5496_(RSounds.WARDEN_TICK.get(), 2.0F, 1.2F);
        }

        // time pulse
        if (--pulseCd <= 0) {
            pulseCd = 160;
            anim(ANIM_PULSE);
            m_5496_(RSounds.WARDEN_TICK.get(), 3.0F, 0.5F);
            // 48 sparks, 7.5° apart on a radius-3 ring, each given an outward direction.
            for (int i = 0; i < 48; i++) {
                double a = i * Math.PI * 2 / 48;
                level.m_8767_(RParticles.CHRONO_SPARK.get(), m_20185_() + Math.cos(a) * 3, m_20186_() + 1, m_20189_() + Math.sin(a) * 3, 0, Math.cos(a), 0, Math.sin(a), 0.6);
            }
            // Only players within 10 blocks are slowed for 100 ticks and take 4 damage.
            for (Player p : playersNear(10)) {
                p.m_147207_(new MobEffectInstance(REffects.TEMPORAL_SLOW.get(), 100, 0), this);
                p.m_6469_(m_269291_().m_269104_(this, this), 4);
            }
        }

        // blink
        if (--blinkCd <= 0) {
            // Next blink comes 90 to 149 ticks later. It is reset even if the spot below is
            // blocked, so a failed blink waits a full cooldown.
            blinkCd = 90 + f_19796_.m_188503_(60);
            double a = f_19796_.m_188500_() * Math.PI * 2;
            Vec3 to = t.m_20182_().m_82520_(Math.cos(a) * 8, 3, Math.sin(a) * 8);
            // Tests the bounding box shifted by the jump displacement, so the boss never teleports
            // into blocks.
            if (level.m_45756_(this, m_20191_().m_82383_(to.m_82546_(m_20182_())))) {
                // Particles are emitted once at the departure point and again after the move at
                // the arrival point.
                level.m_8767_(ParticleTypes.f_123789_, m_20185_(), m_20186_() + 1.5, m_20189_(), 40, 0.4, 1, 0.4, 0.1);
                m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);
                anim(ANIM_BLINK);
                level.m_8767_(ParticleTypes.f_123789_, m_20185_(), m_20186_() + 1.5, m_20189_(), 40, 0.4, 1, 0.4, 0.1);
                m_5496_(RSounds.BLINK.get(), 2.0F, 0.7F);
            }
        }

        // past echoes (enraged): spawn 3 chrono echoes when fewer than 3 are nearby
        if (enraged() && --echoCd <= 0) {
            echoCd = 300;
            // With fewer than three echoes inside a box inflated by 32, three more spawn, so up to
            // five can exist at once. The cooldown resets either way.
            if (level.m_45976_(ChronoEcho.class, m_20191_().m_82400_(32)).size() < 3) {
                for (int i = 0; i < 3; i++) {
                    // Spawn points are 120° apart on a radius-4 circle, 1 block above the boss.
                    double a = i * Math.PI * 2 / 3;
                    ChronoEcho e = REntities.CHRONO_ECHO.get().m_262496_(level,
                            BlockPos.m_274561_(m_20185_() + Math.cos(a) * 4, m_20186_() + 1, m_20189_() + Math.sin(a) * 4),
                            MobSpawnType.MOB_SUMMONED);
                    // A spawn can come back null, so only the echoes that were created get the
                    // target.
                    if (e != null) e.m_6710_(t);
                }
                m_5496_(RSounds.WARDEN_REWIND.get(), 2.0F, 1.5F);
            }
        }
    }

    @Override
    protected void onEnrage() {
        ServerLevel level = (ServerLevel) m_9236_();
        anim(ANIM_REWIND);
        m_5634_(m_21233_() * 0.20F); // heal 20% of max HP
        m_5496_(RSounds.WARDEN_REWIND.get(), 4.0F, 1.0F);
        // rewind players to their oldest recorded position
        for (Player p : playersNear(40)) {
            // Players with no recorded positions, such as those who just entered range, are
            // skipped and not moved.
            ArrayDeque<Vec3> h = history.get(p.m_20148_());
            if (h == null || h.isEmpty()) continue;
            // The front entry is the oldest, at most HISTORY ticks old.
            Vec3 back = h.peekFirst();
            // Only ServerPlayer instances are moved; other Player objects keep their positions.
            if (p instanceof ServerPlayer sp) {
                level.m_8767_(RParticles.CHRONO_SPARK.get(), p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 40, 0.3, 0.8, 0.3, 0.1);
                sp.m_6021_(back.f_82479_, back.f_82480_, back.f_82481_);
                sp.m_183634_(); // reset fall distance
                sp.m_5661_(Component.m_237115_("message.jalvabex.rewind"), true);
                level.m_8767_(RParticles.CHRONO_SPARK.get(), back.f_82479_, back.f_82480_ + 1, back.f_82481_, 40, 0.3, 0.8, 0.3, 0.1);
            }
        }
        // Clearing means any later rewind can only reach positions recorded after this one.
        history.clear();
    }

    // Time-Stop: slows nearby players almost to a halt and surrounds each with a ring of motionless
    // chrono bolts, which are later launched at the player's position. Phase 2+ only.
    private int stopCd = 120;
    /**
     * -1 means idle. Values of 0 and up count ticks since the freeze began.
     */
    private int stopTicks = -1;
    /**
     * Bolts from the current freeze, waiting to be launched at tick 45.
     */
    private final List<EnergyBolt> frozen = new ArrayList<>();
    private void tickTimeStop(ServerLevel level) {
        // Below phase 2 nothing runs, not even the stopCd countdown.
        if (phase() < 2) return;
        if (stopTicks >= 0) {
            stopTicks++;
            if (stopTicks == 45) { // thaw and launch at the stored target
                m_5496_(RSounds.WARDEN_REWIND.get(), 4.0F, 1.6F);
                for (EnergyBolt b : frozen) {
                    // Bolts that have already gone, or that lack a stored target, are skipped.
                    if (!b.m_6084_() || !b.getPersistentData().m_128441_("tx")) continue;
                    // The stored point is the player's position at cast time, so a player who
                    // moved during the freeze is aimed behind.
                    Vec3 to = new Vec3(b.getPersistentData().m_128459_("tx"), b.getPersistentData().m_128459_("ty"), b.getPersistentData().m_128459_("tz"));
                    Vec3 dd = to.m_82546_(b.m_20182_());
                    // Aims from the bolt's current position at the stored point with speed 0.9 and
                    // no spread.
                    b.m_6686_(dd.f_82479_, dd.f_82480_, dd.f_82481_, 0.9F, 0.0F);
                    b.f_19812_ = true;
                }
                frozen.clear();
                stopTicks = -1;
            }
            return;
        }
        // stopCd only falls while idle, so freezes start 305 ticks apart: 45 frozen ticks plus 260
        // of countdown.
        if (--stopCd > 0) return;
        stopCd = 260;
        stopTicks = 0;
        anim(ANIM_TIMESTOP);
        m_5496_(RSounds.WARDEN_TICK.get(), 5.0F, 0.3F);
        for (Player p : playersNear(32)) {
            // Lasts 45 ticks, matching the thaw at stopTicks == 45.
            p.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 45, 9, false, false, true), this);
            p.m_147207_(new MobEffectInstance(REffects.TEMPORAL_SLOW.get(), 45, 0), this);
            if (p instanceof ServerPlayer sp) {
                RiftNet.toPlayer(sp, new ShakePacket(0.3F, 10));
                sp.m_5661_(Component.m_237115_("message.jalvabex.timestop"), true);
            }
            // a ring of chrono bolts frozen around the player
            for (int i = 0; i < 8; i++) {
                // Eight bolts 45° apart on a 4.5-block ring. Heights alternate between 1.2 and 2.4
                // via i % 2.
                double a = i * Math.PI / 4;
                Vec3 at = p.m_20182_().m_82520_(Math.cos(a) * 4.5, 1.2 + (i % 2) * 1.2, Math.sin(a) * 4.5);
                EnergyBolt b = EnergyBolt.create(level, this, EnergyBolt.Kind.CHRONO, 5f);
                b.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
                // Zero velocity keeps the bolt hanging in place until launch. A life of 140
                // outlasts the 45-tick freeze.
                b.m_20256_(Vec3.f_82478_);
                b.life(140);
                b.getPersistentData().m_128347_("tx", p.m_20185_());
                // Aiming 1 block above the player's feet.
                b.getPersistentData().m_128347_("ty", p.m_20186_() + 1);
                b.getPersistentData().m_128347_("tz", p.m_20189_());
                level.m_7967_(b);
                frozen.add(b);
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Every other tick a spark is placed on a radius-1.2 circle 2.6 blocks up. The angle
        // advances 0.2 rad per tick, so one loop takes about 31 ticks.
        if (m_9236_().f_46443_ && f_19797_ % 2 == 0) {
            double a = f_19797_ * 0.2;
            m_9236_().m_7106_(RParticles.CHRONO_SPARK.get(), m_20185_() + Math.cos(a) * 1.2, m_20186_() + 2.6, m_20189_() + Math.sin(a) * 1.2, 0, 0, 0);
        }
    }

    /**
     * Empty body, so the inherited handling for these arguments does nothing for this boss.
     */
    protected void m_7840_(double y, boolean g, BlockState s, BlockPos p) {}
    protected SoundEvent m_7515_() { return RSounds.WARDEN_TICK.get(); }
    protected SoundEvent m_7975_(DamageSource src) { return RSounds.WARDEN_REWIND.get(); }
    protected SoundEvent m_5592_() { return RSounds.WARDEN_REWIND.get(); }

    /** TIME BOMB: a hazard under the target; from phase 1 on, a second one where the target
     *  is heading, extrapolated from its current motion. */
    @Override protected String signatureName() { return "TIME BOMB"; }
    @Override protected void signature(ServerLevel sl, LivingEntity t) {
        // The third argument rises with phase: 12 at phase 0, 18 at phase 2.
        hazard(groundUnder(t.m_20182_()), HZ_TIME, 50, 12 + phase() * 3, 4.0);                                 // current position
        // Horizontal velocity times 20 projects the target 20 ticks ahead with vertical motion
        // dropped: moving 0.2 per tick along x lands the hazard 4 blocks ahead.
        if (phase() >= 1) hazard(groundUnder(t.m_20182_().m_82549_(t.m_20184_().m_82542_(20, 0, 20))), HZ_TIME, 65, 12 + phase() * 3, 4.0); // predicted position
    }
}
