package com.jalvabex.entity.boss;

import com.jalvabex.network.BeamPacket;
import com.jalvabex.network.RiftNet;
import com.jalvabex.network.ShakePacket;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RSounds;
import com.jalvabex.world.RiftProgress;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Base class for the boss mobs.
 *
 * <p>Provides:
 * <ol>
 *   <li><b>Telegraphing.</b> Attacks play body animations timed through {@link #animTime};
 *       signatures send a separate telegraph tell.</li>
 *   <li><b>Arenas.</b> The boss remembers a {@link #home} position and is snapped back if
 *       it wanders more than 48 blocks away.</li>
 *   <li><b>Phases.</b> Health thresholds announce themselves ("PHASE II") with an
 *       invulnerable transition and call {@link #onPhase}.</li>
 *   <li><b>Defeat.</b> Every player within 64 blocks gets the kill credit and a message.</li>
 * </ol>
 */
public abstract class RiftBoss extends Monster {

    private static final EntityDataAccessor<Integer> PHASE =
            SynchedEntityData.m_135353_(RiftBoss.class, EntityDataSerializers.f_135028_);
    /** Whether this boss is a weakened echo. */
    private static final EntityDataAccessor<Boolean> ECHO =
            SynchedEntityData.m_135353_(RiftBoss.class, EntityDataSerializers.f_135035_);

    /** Ticks of the invulnerable transition on a phase change. */
    public static final int TRANSITION = 60;

    private int transition;

    private final BossEvent.BossBarColor baseColor;
    protected final ServerBossEvent bossBar;
    /** Arena center; the boss is leashed to it. */
    @Nullable
    protected BlockPos home;

    protected RiftBoss(EntityType<? extends Monster> type, Level level, BossEvent.BossBarColor color) {
        super(type, level);
        this.bossBar = new ServerBossEvent(m_5446_(), color, BossEvent.BossBarOverlay.NOTCHED_10);
        this.baseColor = color;
        this.bossBar.m_7003_(true);
        m_21530_();
        this.f_21364_ = 250;
    }

    // ------------------------------------------------------------------ abilities

    /** Which boss this is; keys its phase and defeat messages and the progress record. */
    public abstract BossKind kind();

    public boolean isEcho() { return f_19804_.m_135370_(ECHO); }

    /**
     * Turns this boss into a weaker echo: 40% max health, a hidden purple bar, a small
     * xp reward, and the minion tag so hazards spare it.
     */
    public void makeEcho() {
        f_19804_.m_135381_(ECHO, true);
        var hp = m_21051_(Attributes.f_22276_);
        if (hp != null) {
            // The attribute is reduced before the heal on the next line, so the heal fills the
            // new, lower maximum.
            hp.m_22100_(hp.m_22115_() * 0.4);
        }
        m_21153_(m_21233_());
        m_6593_(Component.m_237113_("Echo of ")
                .m_7220_(m_6095_().m_20676_()).m_130940_(ChatFormatting.LIGHT_PURPLE));
        bossBar.m_6451_(BossEvent.BossBarColor.PURPLE);
        bossBar.m_7003_(false);
        m_146915_(true);
        f_21364_ = 40;
        // This is the same tag that hazardVictims skips.
        m_20049_("colossus_minion");
    }

    // ------------------------------------------------------- ground-targeted hazards
    //
    // A ring is drawn on the ground during a warning period, then the hazard lands
    // on whatever is standing inside it.

    /**
     * Tell strength, fading from 1 to 0 over the first {@link #TELEGRAPH_LEN} ticks of the
     * latest animation or signature telegraph; 0 during a phase transition.
     */
    public float telegraph(float partial) {
        // Both starts default to -1000, so until an event arrives each age is large and the tell
        // stays at 0. Taking the smaller age means whichever started last drives the fade.
        // Example: an animation started 3 ticks ago with partial 0 gives 1 - 3/14 ≈ 0.79.
        float a = f_19797_ - animStart + partial;
        float t = f_19797_ - telegraphStart + partial;
        float age = Math.min(a, t);
        return age >= 0 && age < TELEGRAPH_LEN && animId != ANIM_PHASE
                ? 1F - age / TELEGRAPH_LEN : 0F;
    }

    @Override
    protected boolean m_6125_() {
        return !isEcho() && super.m_6125_();
    }

    protected static final int HZ_LASER = 0;
    protected static final int HZ_EGG = 1;
    protected static final int HZ_TIME = 2;
    protected static final int HZ_HOLE = 3;

    /**
     * A pending ground hazard: warns for {@code timer} ticks, then lands.
     */
    protected static final class Hazard {
        final Vec3 at;
        final int kind;
        final float dmg;
        final double radius;
        int timer;
        /** Kind 3 only: how many ticks the black hole lives before it collapses. */
        int life;

        Hazard(Vec3 at, int kind, int warn, float dmg, double radius) {
            this.at = at; this.kind = kind; this.timer = warn;
            this.dmg = dmg; this.radius = radius;
            // Kind 3 is a black hole: it warns, then lives this many ticks pulling things in.
            this.life = kind == HZ_HOLE ? 70 : 0;
        }
    }

    /**
     * Hazards are ticked in insertion order and removed only after they land.
     */
    private final List<Hazard> hazardList = new ArrayList<>();

    /**
     * Warn with a ring, land with effect. {@code kind}: 0 laser, 1 egg, 2 time pulse, anything else black hole.
     */
    protected void hazard(Vec3 at, int kind, int warn, float dmg, double radius) {
        // Hazards are advanced only by tickHazards. Calling this from inside that loop would throw
        // ConcurrentModificationException. Pending hazards are not written to the save tag.
        hazardList.add(new Hazard(at, kind, warn, dmg, radius));
    }

    private int signatureCooldown = 160;

    /** The boss's signature ability. The default does nothing. */
    protected void signature(ServerLevel level,
                             LivingEntity target) { }

    /** Name shown to nearby players when a signature fires ({@code ""} = none). */
    protected String signatureName() { return ""; }

    /**
     * The ground under a point: scans down from two blocks above it, at most 24 blocks,
     * to the first solid block, and returns the spot on top of it.
     */
    protected Vec3 groundUnder(Vec3 p) {
        var pos = new BlockPos.MutableBlockPos(p.f_82479_, p.f_82480_ + 2, p.f_82481_);
        // If no solid block turns up within 24 steps, the result is 23 blocks below the start. If
        // the starting block is already solid, the result is one block above it. X and z are kept
        // as given, not centred.
        for (int i = 0; i < 24 && !m_9236_().m_8055_(pos).m_280555_(); i++) {
            pos.m_122184_(0, -1, 0);
        }
        return new Vec3(p.f_82479_, pos.m_123342_() + 1, p.f_82481_);
    }

    /** Hazard victims: living things in the box, except bosses, tagged minions and creative/spectator players. */
    private List<LivingEntity> hazardVictims(AABB box) {
        return m_9236_().m_6443_(LivingEntity.class, box, e -> e != this && e.m_6084_()
                && !(e instanceof RiftBoss) && !e.m_19880_().contains("colossus_minion")
                && !(e instanceof Player p && (p.m_7500_() || p.m_5833_())));
    }

    private void tickHazards(ServerLevel level) {
        var it = hazardList.iterator();
        while (it.hasNext()) {
            var h = it.next();
            var c = h.at;
            // The timer is decremented before the ring is drawn, so a warn of N shows N ring ticks
            // and lands on the tick after. A warn of 0 lands on the first tick.
            if (h.timer > 0) {
                h.timer--;
                // The warning ring, shrinking as the timer runs out.
                double r = h.radius * (0.4 + 0.6 * h.timer / 40.0);
                int dots = 14;
                for (int d = 0; d < dots; d++) {
                    double ang = Math.PI * 2 * d / dots + h.timer * 0.2;
                    var pt = (h.kind == HZ_LASER) ? ParticleTypes.f_123744_ :
                             (h.kind == HZ_EGG) ? ParticleTypes.f_123771_ :
                             (h.kind == HZ_TIME) ? ParticleTypes.f_123809_ :
                             ParticleTypes.f_123789_;
                    level.m_8767_(pt,
                            c.f_82479_ + Math.cos(ang) * r, c.f_82480_ + 0.2, c.f_82481_ + Math.sin(ang) * r,
                            1, 0, 0.02, 0, 0);
                }
                // This runs after the decrement, so it also fires on the last warning tick, when
                // the timer reaches 0.
                if (h.kind == HZ_TIME && h.timer % 10 == 0) {
                    level.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_,
                            RSounds.WARDEN_TICK.get(), SoundSource.HOSTILE, 2f, 1.4f);
                }
                if (h.kind == HZ_LASER && h.timer % 6 == 0) {
                    // Laser charge: particles along the beam column.
                    level.m_8767_(ParticleTypes.f_123810_,
                            c.f_82479_, c.f_82480_ + 6, c.f_82481_, 4, 0.1, 6, 0.1, 0);
                }
                continue;
            }
            // The hazard lands.
            switch (h.kind) {
                // Egg: if the egg block is still there, it hatches into two crawlers
                // that go after the boss's target.
                case HZ_EGG -> {
                    // The hazard never places the egg. If the block is gone or was replaced by
                    // landing time, nothing hatches and the hazard is still removed.
                    var pos = BlockPos.m_274446_(c);
                    if (level.m_8055_(pos).m_60713_(RBlocks.HIVE_EGG.get())) {
                        level.m_46953_(pos, false, this);   // break the egg
                        for (int k = 0; k < 2; k++) {
                            Entity ent = REntities.CRYSTAL_CRAWLER.get()
                                    .m_262496_(level, pos, MobSpawnType.MOB_SUMMONED);
                            // The target is copied once at spawn. If the boss has no target, the
                            // crawlers choose their own.
                            if (ent instanceof Mob mm && m_5448_() != null) {
                                mm.m_6710_(m_5448_());
                            }
                            // An echo's crawlers share its minion tag, so hazards spare them too.
                            if (ent != null && isEcho()) ent.m_20049_("colossus_minion");
                        }
                        level.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_,
                                RSounds.QUEEN_SUMMON.get(),
                                SoundSource.HOSTILE, 2f, 1.3f);
                    }
                }
                case HZ_TIME -> {
                    level.m_8767_(ParticleTypes.f_123747_,
                            c.f_82479_, c.f_82480_ + 1, c.f_82481_, 1, 0, 0, 0, 0);
                    level.m_8767_(ParticleTypes.f_123810_,
                            c.f_82479_, c.f_82480_ + 1, c.f_82481_, 60,
                            h.radius * 0.5, 1.0, h.radius * 0.5, 0.2);
                    level.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_,
                            RSounds.WARDEN_REWIND.get(), SoundSource.HOSTILE, 4f, 0.7f);
                    for (LivingEntity v : hazardVictims(new AABB(c, c).m_82377_(h.radius, 3, h.radius))) {
                        v.m_6469_(m_269291_().m_269425_(), h.dmg);
                        v.m_7292_(new MobEffectInstance(
                                MobEffects.f_19597_, 70, 2));
                    }
                }
                case HZ_LASER -> {
                    BeamPacket.send(level, c.m_82520_(0, 70, 0), c, 0xFF5030, 0.9f, 8, true);
                    level.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_,
                            RSounds.SENTINEL_LASER.get(), SoundSource.HOSTILE, 4f, 0.6f);
                    // Explosion at the impact point.
                    level.m_254849_(this, c.f_82479_, c.f_82480_ + 0.3, c.f_82481_,
                            2.4f, Level.ExplosionInteraction.MOB);
                    for (LivingEntity v : hazardVictims(new AABB(c, c).m_82377_(h.radius, 3, h.radius))) {
                        v.m_6469_(m_269291_().m_269333_(this), h.dmg);
                    }
                }
                default -> {
                    // Post-decrement: a life of 70 gives exactly 70 suction ticks, and the
                    // collapse comes on the next tick. Only kind 3 starts with life 70. Any other
                    // unknown kind has life 0 and collapses as soon as it lands, with no suction.
                    if (h.life-- > 0) {
                        // Suction: inward-flying particles while the hole lives.
                        for (int i = 0; i < 6; i++) {
                            double ang = f_19796_.m_188500_() * Math.PI * 2;
                            double rr = 2 + f_19796_.m_188500_() * 8;
                            level.m_8767_(ParticleTypes.f_123789_,
                                    c.f_82479_ + Math.cos(ang) * rr, c.f_82480_ + f_19796_.m_188500_() * 4,
                                    c.f_82481_ + Math.sin(ang) * rr, 0,
                                    -Math.cos(ang), 0, -Math.sin(ang), 0.4);
                        }
                        level.m_8767_(ParticleTypes.f_123765_,
                                c.f_82479_, c.f_82480_ + 2, c.f_82481_, 4, 0.4, 0.4, 0.4, 0);
                        // Pull everything within 14 blocks toward a point just above the hole.
                        double rr = 14.0;
                        // The pull box is fixed at 14 blocks across and 8 up or down, regardless
                        // of the hazard's radius. The collapse damage below uses the radius
                        // instead.
                        for (LivingEntity v : hazardVictims(new AABB(c, c).m_82377_(rr, 8, rr))) {
                            // The pull is normalised, so every victim gains the same 0.09 per tick
                            // whatever its distance. Over 70 ticks that adds up to 6.3 of velocity
                            // before drag.
                            Vec3 pull = c.m_82520_(0, 2, 0).m_82546_(v.m_20182_())
                                    .m_82541_().m_82490_(0.09);
                            v.m_20256_(v.m_20184_().m_82549_(pull));
                            v.f_19864_ = true;
                        }
                        // This is checked after the decrement, so life runs 69 down to 0 and the
                        // hum plays at 60, 40, 20 and 0, four times in all.
                        if (h.life % 20 == 0) {
                            // Hum once a second.
                            level.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_,
                                    RSounds.LEVIATHAN_ORB.get(), SoundSource.HOSTILE, 3f, 0.4f);
                        }
                        // The hole stays in the list while it lives; only the collapse below
                        // reaches the removal.
                        continue;
                    }
                    level.m_254849_(this, c.f_82479_, c.f_82480_ + 2, c.f_82481_,
                            3.0f, Level.ExplosionInteraction.MOB);
                    for (LivingEntity v : hazardVictims(new AABB(c, c).m_82377_(h.radius, 4, h.radius))) {
                        v.m_6469_(m_269291_().m_269425_(), h.dmg);
                    }
                }
            }
            it.remove();
        }
    }

    /** True from phase two on. */
    public boolean enraged() {
        return phase() >= 1;
    }

    /** Anchor the fight to a specific floor (e.g. the spawn block's position). */
    public void setHome(BlockPos pos) {
        this.home = pos.m_7949_();
    }

    @Override
    protected void m_8099_() {
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    // ------------------------------------------------ animations & the telegraph contract

    protected void anim(int id) {
        // The handler accepts only bytes 100–127, so id must be 0–27. From 28 up, the cast wraps
        // and the status falls through to the superclass.
        m_9236_().m_7605_(this, (byte) (100 + id));
    }

    /** Body animation id reserved for the phase transition. Never overlap real attacks with it. */
    public static final int ANIM_PHASE = 20;

    private static final int SIG_ANIM = 99;

    /** Ticks a telegraph tell stays visible. */
    protected static final int TELEGRAPH_LEN = 14;

    /** Tick at which the latest signature telegraph started. */
    public int telegraphStart = -1000;
    public int animId;
    public int animStart = -1000;
    /** Server tick at which the latest signature fired. */
    private int signatureTick;

    /**
     * Ticks elapsed into the {@code id} animation, or {@code -1} when it isn't playing
     * or has run past {@code length}.
     */
    public float animTime(int id, float partial, int length) {
        if (animId != id) {
            return -1;
        }
        float t = f_19797_ - animStart + partial;
        return t >= 0 && t <= length ? t : -1;
    }

    /** Status 99 marks a signature telegraph; 100–127 start body animation {@code status - 100}. */
    @Override
    public void m_7822_(byte status) {
        // Masking with 0xFF reads the byte as unsigned, so wrapped values are not mistaken for
        // small ones.
        if ((status & 0xFF) == SIG_ANIM) {
            telegraphStart = f_19797_;
        } else if ((status & 0xFF) >= 100 && (status & 0xFF) < 100 + 28) {
            animId = (status & 0xFF) - 100;
            animStart = f_19797_;
        } else {
            super.m_7822_(status);
        }
    }

    // ---------------------------------------------------------------- the fight itself

    @Override
    protected void m_8024_() {
        super.m_8024_();
        bossBar.m_142711_(m_21223_() / m_21233_());

        if (transition > 0) {
            transition--;
            m_21573_().m_26573_();
            // Held in place while the transition plays out.
            m_20256_(m_20184_().m_82542_(0.5, 1.0, 0.5));
            // The cast assumes this runs on a server level; on a client level it would throw
            // ClassCastException. beginPhase makes the same assumption.
            if (transition % 10 == 0) {
                ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123789_,
                        m_20185_(), m_20227_(0.5), m_20189_(), 40, m_20205_(), m_20206_() * 0.5, m_20205_(), 0.3);
            }
        }

        if (m_9236_() instanceof ServerLevel sl) {
            tickHazards(sl);
        }

        // Echoes re-acquire the nearest player whenever the target is gone or dead.
        if (m_9236_() instanceof ServerLevel slEcho && isEcho()
                && (m_5448_() == null || !m_5448_().m_6084_())) {
            var near = slEcho.m_45930_(this, 80);
            // If the nearest player within 80 is in creative or spectator, the echo takes no
            // target this tick, even if another player is further away.
            if (near != null && !near.m_7500_() && !near.m_5833_()) {
                m_6710_(near);
            }
        }

        // The signature: on a cooldown that shortens each phase, against a target within 48 blocks.
        LivingEntity sigTarget = m_5448_();
        // Short-circuiting means the cooldown counts down only on eligible ticks. It pauses during
        // a transition and whenever there is no live target within 48 blocks.
        if (m_9236_() instanceof ServerLevel sl && transition <= 0
                && sigTarget != null && sigTarget.m_6084_() && m_20280_(sigTarget) < 48 * 48
                && --signatureCooldown <= 0) {
            // Per phase the signature repeats every 260, 200 or 150 eligible ticks. The first one
            // comes after 160.
            signatureCooldown = phase() == 0 ? 260 : phase() == 1 ? 200 : 150;
            String n = signatureName();
            // An empty name only suppresses the announcement; the signature still fires.
            if (!n.isEmpty()) {
                for (Player p : playersNear(48)) {
                    p.m_5661_(Component.m_237113_(
                            m_5446_().getString() + ": " + n + "!")
                            .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD), true);
                }
            }
            signatureTick = f_19797_;
            // The tell goes out before signature() runs, so anything the signature starts this
            // tick lines up with the start of the tell.
            m_9236_().m_7605_(this, (byte) SIG_ANIM);
            signature(sl, sigTarget);
        }

        // Example with max 300: health 199 is phase 1 and 99 is phase 2. Healing never lowers the
        // phase.
        int shouldBe = m_21223_() < m_21233_() / 3f ? 2
                : m_21223_() < m_21233_() * 2f / 3f ? 1 : 0;
        if (shouldBe > phase()) {
            // Only one step is taken per tick. A hit from full to below a third starts phase 1,
            // then phase 2 on the next tick, which restarts the 60-tick transition and calls
            // onPhase twice.
            beginPhase(phase() + 1);
        }

        // The leash: more than 48 blocks from home teleports back and drops the target.
        if (home != null && m_20275_(
                home.m_123341_() + 0.5, home.m_123342_(), home.m_123343_() + 0.5) > 48 * 48) {
            // The leash is measured to the block's own height but lands the boss one block above
            // it. Dropping the target also lets the out-of-combat healing start.
            m_6021_(home.m_123341_() + 0.5, home.m_123342_() + 1, home.m_123343_() + 0.5);
            m_6710_(null);
        }

        // Without a target the boss mends 1% of its max health each second.
        if (m_5448_() == null && f_19797_ % 20 == 0 && m_21223_() < m_21233_()) {
            m_5634_(m_21233_() * 0.01f);
        }
    }

    private void beginPhase(int phase) {
        f_19804_.m_135381_(PHASE, phase);
        transition = TRANSITION;
        anim(ANIM_PHASE);

        var level = (ServerLevel) m_9236_();
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.BOSS_SPAWN.get(),
                SoundSource.HOSTILE, 4f, phase == 1 ? 0.75f : 0.55f);
        level.m_8767_(ParticleTypes.f_123747_,
                m_20185_(), m_20227_(1), m_20189_(), 2, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123812_,
                m_20185_(), m_20227_(0.5), m_20189_(), 1, 0, 0, 0, 0);

        bossBar.m_6451_(phaseColor(phase));

        Component title = Component.m_237113_(phase == 1 ? "PHASE II"
                : "PHASE III").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD);
        // The key is built from the kind id and the phase number, for example
        // "phase.jalvabex.<id>.1".
        Component sub = Component.m_237115_("phase.jalvabex." + kind().id + "." + phase)
                .m_130940_(ChatFormatting.GOLD);
        for (Player p : level.m_45976_(Player.class, m_20191_().m_82400_(48))) {
            if (p instanceof ServerPlayer sp) {
                sp.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(5, 40, 15));
                sp.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
                sp.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(sub));
                RiftNet.toPlayer(sp, new ShakePacket(phase == 1 ? 0.6f : 1.0f, 40));
            }
        }

        onPhase(phase);
    }

    /** Phase II turns the bar yellow; phase III red, or purple if it started red. */
    private BossEvent.BossBarColor phaseColor(int phase) {
        // This is only called with phase 1 or 2; phase 0 would fall through to the phase III
        // colour.
        return phase == 1 ? BossEvent.BossBarColor.YELLOW
                : baseColor == BossEvent.BossBarColor.RED ? BossEvent.BossBarColor.PURPLE
                : BossEvent.BossBarColor.RED;
    }

    /** Called when a new phase begins; entering phase two enrages. */
    protected void onPhase(int phase) {
        if (phase == 1) {
            onEnrage();
        }
    }

    protected void onEnrage() {
    }

    // --------------------------------------------------------------- damage & invulnerability

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Untouchable during a phase transition, except for sources in the bypass tag.
        if (transition > 0 && !source.m_269533_(DamageTypeTags.f_268738_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;                       // no fall damage
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;                       // never despawns when far away
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    // ------------------------------------------------------ presentation: names, bars, death

    protected List<Player> playersNear(double r) {
        return m_9236_().m_6443_(Player.class, m_20191_().m_82400_(r),
                p -> p.m_6084_() && !p.m_5833_() && !p.m_7500_());
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        bossBar.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossBar.m_6539_(player);
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        // The superclass sets the name first, so the bar picks up the new value.
        super.m_6593_(name);
        bossBar.m_6456_(m_5446_());
    }

    @Override
    public void m_6667_(DamageSource source) {
        // The superclass runs first. An echo then returns early, so it never records progress or
        // sends the defeat message.
        super.m_6667_(source);
        if (isEcho()) {
            // Echoes fade without kill credit or victory fanfare.
            if (m_9236_() instanceof ServerLevel el) {
                el.m_8767_(ParticleTypes.f_123789_,
                        m_20185_(), m_20227_(0.5), m_20189_(), 80, 1, 1, 1, 0.3);
                el.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.BLINK.get(),
                        SoundSource.HOSTILE, 3f, 0.6f);
            }
            return;
        }
        if (!(m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Unlike playersNear, this box has no filter: creative and spectator players within 64
        // also get the credit.
        for (Player p : level.m_45976_(Player.class, m_20191_().m_82400_(64))) {
            RiftProgress.markDefeated(p, kind());
            p.m_213846_(Component.m_237115_("message.jalvabex.boss_defeated." + kind().id)
                    .m_130940_(ChatFormatting.GOLD));
        }
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.BOSS_DEFEAT.get(),
                SoundSource.HOSTILE, 5f, 1.0f);
        level.m_8767_(ParticleTypes.f_123812_,
                m_20185_(), m_20227_(0.5), m_20189_(), 3, 1, 1, 1, 0.0);
        level.m_8767_(ParticleTypes.f_123810_,
                m_20185_(), m_20227_(0.5), m_20189_(), 150, 1.5, 1.5, 1.5, 0.3);
    }

    // --------------------------------------------------------------- persistence & helpers

    /**
     * Current phase (0–2), synced to the client.
     */
    public int phase() {
        return f_19804_.m_135370_(PHASE);
    }

    /** True during the invulnerable transition of a phase change. */
    public boolean transitioning() {
        return transition > 0;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(PHASE, 0);
        f_19804_.m_135372_(ECHO, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (home != null) {
            tag.m_128365_("Home", NbtUtils.m_129224_(home));
        }
        tag.m_128405_("Phase", phase());
        tag.m_128379_("Echo", isEcho());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Home")) {
            home = NbtUtils.m_129239_(tag.m_128469_("Home"));
        }
        // An absent tag reads as 0 or false, so older saves load as an un-enraged, non-echo boss.
        f_19804_.m_135381_(PHASE, tag.m_128451_("Phase"));
        f_19804_.m_135381_(ECHO, tag.m_128471_("Echo"));
        // The echo check comes second so that its purple overrides the phase colour.
        if (phase() > 0) {
            bossBar.m_6451_(phaseColor(phase()));
        }
        if (isEcho()) {
            bossBar.m_6451_(BossEvent.BossBarColor.PURPLE);
            bossBar.m_7003_(false);
        }
        if (m_8077_()) {
            bossBar.m_6456_(m_5446_());
        }
    }

    /**
     * Attack math lives server-side, so every swing routine must gate on "am I actually
     * close to my victim". Returns the live target or null.
     */
    @Nullable
    protected LivingEntity liveTarget(double reach) {
        LivingEntity t = m_5448_();
        // Squared distances avoid a square root; a reach of 4 compares against 16.
        if (t == null || !t.m_6084_() || m_20280_(t) > reach * reach) {
            return null;
        }
        if (t instanceof Player p && (p.m_7500_() || p.m_5833_())) {
            return null;
        }
        return t;
    }
}
