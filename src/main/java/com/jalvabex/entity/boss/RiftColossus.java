/*
 * Runs a giant boss whose body is a list of oriented boxes, rebuilt by ColossusRig.build from a
 * small state: two foot positions, head turn, sink depth, collapse amount, the per-spot states and
 * the current action. On the server, the AI tick plants the feet, cycles the weak spots through
 * closed, charging, open and sealed, plays and picks attacks, then writes that state into synced
 * data. The client copies the synced data back each tick before it draws its particles. Ordinary
 * damage is refused: projectiles, melee reach rays and hitscans are traced against the boxes and
 * routed through hitBox, and health is kept equal to the spot health left. Players standing on the
 * boxes are riders, with a grip meter and hazards of their own, and most ground attacks skip them.
 */
package com.jalvabex.entity.boss;

import com.jalvabex.entity.projectile.ColossusBomb;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.network.BeamPacket;
import com.jalvabex.network.ColossusCinePacket;
import com.jalvabex.network.ColossusGripPacket;
import com.jalvabex.network.RiftNet;
import com.jalvabex.network.ShakePacket;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RSounds;
import com.jalvabex.world.ColossusSite;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.jetbrains.annotations.Nullable;

/**
 * THE RIFT COLOSSUS.
 *
 * Six weak spots, opened two at a time over three stages. The server simulates
 * one pair of foot positions, and every visible part is derived from those plus
 * the current action by ColossusRig, the one function the hitboxes and the
 * renderer share.
 */
public class RiftColossus extends Monster {
   /**
    * Each call registers another float slot with the same serializer, so every field initialised
    * from it gets its own accessor.
    */
   private static EntityDataAccessor<Float> def() {
      return SynchedEntityData.m_135353_(RiftColossus.class,
         EntityDataSerializers.f_135029_);
   }

   /**
    * Synced copies of the six foot coordinates, the head turn and the sink depth. The server
    * writes them in sync() and the client reads them back at the start of each tick, with the feet
    * narrowed to float.
    */
   private static final EntityDataAccessor<Float> FLX = def(), FLY = def(), FLZ = def(),
      FRX = def(), FRY = def(), FRZ = def(), HEAD = def(), SINK = def();
   /**
    * All spot states packed into one int, two bits per spot; sync() packs them and the client
    * branch of the tick unpacks them.
    */
   private static final EntityDataAccessor<Integer> SPOTS =
      SynchedEntityData.m_135353_(RiftColossus.class, EntityDataSerializers.f_135028_);
   /**
    * Sleep state (AWAKE, ASLEEP or WAKING). It is held only in synced data, so sleepState() reads
    * the same value on either side.
    */
   private static final EntityDataAccessor<Integer> STATE =
      SynchedEntityData.m_135353_(RiftColossus.class, EntityDataSerializers.f_135028_);
   /**
    * The server's death timer, mirrored so the client's dying pose follows the server's count.
    */
   private static final EntityDataAccessor<Integer> DEAD_T =
      SynchedEntityData.m_135353_(RiftColossus.class, EntityDataSerializers.f_135028_);
   /**
    * Collapse amount: the server writes it while asleep and while waking, and the client copies it
    * into fall each tick.
    */
   private static final EntityDataAccessor<Float> FALL =
      SynchedEntityData.m_135353_(RiftColossus.class, EntityDataSerializers.f_135029_);

   /** Sleep states. */
   public static final int AWAKE = 0, ASLEEP = 1, WAKING = 2;
   /** Ticks the wake-up takes. */
   public static final int WAKE = 200;
   /** Cinematic ids sent to nearby clients. */
   public static final int CINE_WAKE = 0, CINE_DEATH = 1;
   /** How collapsed the body still is, 1 asleep to 0 standing; synced as FALL. */
   private float fall, fallO;
   /**
    * Ticks since waking began. tickSleep drives the rise off it and finishes at WAKE; it is saved
    * so a wake in progress resumes after a load.
    */
   private int wake;
   /** Who woke it, so the brawl opens already swinging at them. */
   private UUID waker;
   /** Rise and death animation lengths in ticks. */
   public static final int RISE = 140, DEATH = 160;
   /**
    * Full health of one weak spot. The tick keeps total health equal to the sum over spots, and
    * spots heal back toward this cap but never past it.
    */
   public static final float SPOT_HP = 120.0f;

   /**
    * Boss bar in six notches. Its progress is set every server tick from the current and maximum
    * health, and sleepHere or a load into sleep hides it.
    */
   private final ServerBossEvent bar = new ServerBossEvent(Component.m_237113_("The Rift Colossus"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);

   /** Foot positions, x/y/z of the left foot then the right. */
   private final double[] feet = new double[6];
   /**
    * Last tick's foot positions, rolled over at the start of each tick so boxes() can interpolate
    * between the two with the render partial.
    */
   private final double[] feetO = new double[6];
   /**
    * False until the feet hold real positions. The server plants them on its first tick, the
    * client marks them once the synced values are no longer zero; clientFx waits on it.
    */
   private boolean feetSet;
   /**
    * Head turn in radians, eased toward a target clamped to 55 degrees either side of the body
    * yaw.
    */
   private float head, headO;
   /** How far the whole body sits in the ground. */
   private float sink = 48, sinkO = 48;
   /** 0..1 per spot, animated visually toward its state. */
   private final float[] open = new float[ColossusRig.SPOTS], openO = new float[ColossusRig.SPOTS];
   /** Per spot: 0 closed, 1 open, 2 destroyed, 3 about to open. */
   private final int[] spotState = new int[ColossusRig.SPOTS];
   /**
    * Remaining health per spot. The killing hit can push it below zero before destroySpot pins it
    * to 0.
    */
   private final float[] spotHp = new float[ColossusRig.SPOTS];
   /**
    * Per-spot countdown used by tickSpots: ticks to opening while closed or charging, ticks left
    * while open.
    */
   private final int[] spotTimer = new int[ColossusRig.SPOTS];
   /** Real damage the open spot has soaked this time; enough forces it shut. */
   private final float[] openDmg = new float[ColossusRig.SPOTS];
   /**
    * Damage an open spot can soak in one opening before it overloads shut. Example: hits of 25
    * then 20 soak 45, which seals the spot with 75 health left; one hit of 120 destroys it,
    * because health is checked first.
    */
   public static final float BURST = 40.0f;

   /** Action animation: id and tick. 0 none. */
   public int animId;
   /**
    * Tick the current action started on. anim() stores the tick after the call, and the far-past
    * default keeps animT at -1 before any action.
    */
   public int animStart = -1000;
   /**
    * rise counts down the phase of emerging from the ground, cooldown the idle ticks before the
    * next action is chosen, and shakeCount the choices made with riders aboard until a forced
    * shake-off.
    */
   private int rise = RISE, cooldown = 80, shakeCount = 3;
   /**
    * Counts down only on ticks that have a target, stage 1 or later and riders aboard, then resets
    * to 480, or 360 in stage 2.
    */
   private int droneCooldown = 200;
   /**
    * Stage seen on the last tick. Its -1 start (it is not saved) keeps the first awake tick, also
    * after a load, from being taken as a stage change.
    */
   private int lastStage = -1;
   /**
    * Foot currently mid-step (0 left, 1 right), or -1 while both are planted. stepT runs from 0 to
    * 1 over stepDur ticks.
    */
   private int stepSide = -1;
   private double stepT;
   private double stepDur = 20;
   /**
    * Start and end of the current step, fixed when the step begins.
    */
   private Vec3 stepFrom, stepTo;
   /**
    * stompBase is the foot position taken on a stomp's first tick; cannonAim is the point the beam
    * tracks, eased toward the target.
    */
   private Vec3 stompBase, cannonAim;
   /**
    * Set before a deliberate lethal hit. From then on the tick stops overwriting health with the
    * spot total.
    */
   private boolean killing;
   /**
    * Ids of entities already struck by the current sweep, so each is hit once per sweep; cleared
    * on the sweep's first tick.
    */
   private final Set<Integer> sweepHit = new HashSet<>();
   private final List<Wave> waves = new ArrayList<>();
   private final List<Strike> strikes = new ArrayList<>();
   /**
    * Last box list built with partial 1, and the tick it was built on. boxes() returns it for
    * every later partial-1 call in that tick, so those callers all see the layout from the first
    * call, even after the feet move.
    */
   private List<ColossusRig.Box> cache;
   private int cacheTick = -1;

   /**
    * Expanding ground ring: c is the centre, r grows by 1.25 per tick over 16 ticks to about 21
    * blocks, and hit keeps the ring from striking one entity twice.
    */
   private static final class Wave {
      final Vec3 c;
      final float dmg;
      double r = 1.0;
      int life = 16;
      final Set<Integer> hit = new HashSet<>();

      Wave(Vec3 c, float dmg) {
         this.c = c;
         this.dmg = dmg;
      }
   }

   /** A called strike that lands when timer runs out: a lightning bolt, or with
    *  onto set, a beam from the crown onto the rider's marked spot. */
   private static final class Zap {
      final Vec3 at;
      int timer;
      /**
       * For rider zaps, onto only marks the kind; damage lands around at, which is fixed when the
       * zap is called, so stepping off the mark avoids it.
       */
      final LivingEntity onto;

      Zap(Vec3 at, int timer, LivingEntity onto) {
         this.at = at;
         this.timer = timer;
         this.onto = onto;
      }
   }

   /**
    * Pending strikes, ticked down in tickZaps. They are filled by the storm attack, by lances at
    * distant players and by zaps on riders.
    */
   private final List<Zap> zaps = new ArrayList<>();
   /**
    * Each cooldown counts down only while its trigger holds (a non-riding player target, riders
    * aboard, any target) and resets to a value chosen by stage.
    */
   private int lanceCooldown = 120, riderZapCooldown = 140, podCooldown = 200;

   /**
    * Marked mortar strike: a bolt is fired down at it with 6 ticks left, and it explodes at 0, 32
    * ticks after being marked.
    */
   private static final class Strike {
      final Vec3 at;
      int timer = 32;

      Strike(Vec3 at) {
         this.at = at;
      }
   }

   /**
    * Every spot starts full with a timer of 80. tickSpots treats that as charging at once, so the
    * first pair opens 80 ticks after spot ticking begins.
    */
   public RiftColossus(EntityType<? extends Monster> type, Level level) {
      super(type, level);
      this.f_19794_ = true;
      this.f_21364_ = 2000;
      this.m_21530_();
      bar.m_7003_(false);
      bar.m_7006_(true);

      for (int i = 0; i < ColossusRig.SPOTS; i++) {
         spotHp[i] = SPOT_HP;
         spotTimer[i] = 80;
      }
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_()
         .m_22268_(Attributes.f_22276_, 720.0)
         .m_22268_(Attributes.f_22277_, 160.0)
         .m_22268_(Attributes.f_22278_, 1.0)
         .m_22268_(Attributes.f_22279_, 0.1);
   }

   /**
    * Defaults for every synced slot. SINK starts at 48 (fully buried) and STATE at AWAKE, so a
    * fresh body is awake and rising unless sleepHere runs.
    */
   @Override
   protected void m_8097_() {
      super.m_8097_();

      for (EntityDataAccessor<Float> acc : List.of(FLX, FLY, FLZ, FRX, FRY, FRZ, HEAD))
         f_19804_.m_135372_(acc, 0.0f);
      f_19804_.m_135372_(SINK, 48.0f);

      f_19804_.m_135372_(SPOTS, 0);
      f_19804_.m_135372_(STATE, AWAKE);
      f_19804_.m_135372_(DEAD_T, 0);
      f_19804_.m_135372_(FALL, 0.0f);
   }

   /**
    * Only targeting goals are added: players at priority 1, and other mobs at priority 3, leaving
    * out minions and other colossi. Movement and attacks come from the server tick, not goals.
    */
   @Override
   protected void m_8099_() {
      f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
      f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 20, false, false, e -> !isMinion(e) && !(e instanceof RiftColossus)));
   }

   public float spotHp(int spot) {
      return spotHp[spot];
   }

   public int spotState(int spot) {
      return spotState[spot];
   }

   public int sleepState() {
      return f_19804_.m_135370_(STATE);
   }

   /** How powered-up the body looks this instant, 0..1: dim asleep, flickering
    *  while it wakes, fading out as it dies. */
   public float power(float partial) {
      // Dying: fades linearly over 70 ticks of the death timer with a floor of 0.04; at 35 ticks
      // it reads 0.5.
      if (m_21224_()) return Math.max(0.04f, 1.0f - (f_20919_ + partial) / 70.0f);
      int st = sleepState();
      if (st == ASLEEP) return 0.10f;
      if (st == WAKING) {
         // Stirring: drawn off FALL itself.
         float k = Mth.m_14036_((1.0f - Mth.m_14179_(partial, fallO, fall)) * 4.0f, 0.0f, 1.0f);
         // Flicker ticks are the 2 in every 10 where the tick counter shifted right by one is a
         // multiple of 5; once k is 1 the flicker stops.
         return 0.10f + 0.90f * k * (((f_19797_ >> 1) % 5 == 0 && k < 1.0f) ? 0.4f : 1.0f);
      }
      return 1.0f;
   }

   /** Puts it to sleep collapsed where it stands, with the boss bar hidden. */
   public void sleepHere() {
      // Both current and previous fall and sink are set, so interpolation does not sweep from the
      // old pose. rise 0 means no emerging phase follows the wake.
      f_19804_.m_135381_(STATE, ASLEEP);
      rise = 0;
      sink = sinkO = 0.0f;
      f_19804_.m_135381_(SINK, 0.0f);
      fall = fallO = 1.0f;
      f_19804_.m_135381_(FALL, 1.0f);
      bar.m_8321_(false);
   }

   /**
    * Only an ASLEEP body starts waking, so further hits or approaches during the wake do nothing.
    * The packet carries the entity id, CINE_WAKE and the WAKE length.
    */
   private void startWake(ServerLevel sl, @Nullable Player by) {
      if (sleepState() != ASLEEP) return;
      f_19804_.m_135381_(STATE, WAKING);
      wake = 0;
      waker = by != null ? by.m_20148_() : null;
      // One cinematic packet for everyone in range.
      for (ServerPlayer p : sl.m_45976_(ServerPlayer.class, m_20191_().m_82377_(160, 100, 160)))
         RiftNet.toPlayer(p, new ColossusCinePacket(m_19879_(), CINE_WAKE, WAKE));
   }

   /** Asleep it smokes and waits for a player to come close; waking, it stands
    *  up over WAKE ticks and then the ordinary brawl begins. */
   private void tickSleep(ServerLevel sl) {
      List<ColossusRig.Box> b = boxes(1.0f);
      if (sleepState() == ASLEEP) {
         fall = 1.0f;
         f_19804_.m_135381_(FALL, 1.0f);
         if (f_19797_ % 50 < 12 && f_19797_ % 4 == 0) {
            for (int v : new int[]{ColossusRig.VENT_L, ColossusRig.VENT_R}) {
               ColossusRig.Box x = b.get(v);
               sl.m_8767_(ParticleTypes.f_123777_, x.cx, x.cy, x.cz, 2, 0.5, 0.3, 0.5, 0.02);
            }
         }
         // A living player this close wakes it.
         for (Player p : sl.m_6907_()) {
            if (p.m_7500_() || p.m_5833_() || p.m_9236_() != sl) continue;
            double dx = p.m_20185_() - m_20185_(), dz = p.m_20189_() - m_20189_();
            // Horizontal radius of 46, compared squared, plus a vertical band of 40 either way.
            if (dx * dx + dz * dz < 46.0 * 46.0 && Math.abs(p.m_20186_() - m_20186_()) < 40) {
               startWake(sl, p);
               break;
            }
         }
         return;
      }
      wake++;
      // Nothing moves for 70 ticks, then it rises along a smoothstep until 170.
      float k = wake < 70 ? 0 : Math.min(1, (wake - 70) / 100.0f);
      // Example: wake 120 gives k 0.5 and fall 0.5; from wake 170, fall is 0.
      fall = 1 - k * k * (3 - 2 * k);
      f_19804_.m_135381_(FALL, fall);

      if (wake < 70 && wake % 10 == 0) {
         // Something alive inside the scrap pile: light working back through it.
         for (int i = 0; i < 4; i++) {
            ColossusRig.Box x = b.get(f_19796_.m_188503_(b.size()));
            sl.m_8767_(ParticleTypes.f_123796_, x.cx, x.cy, x.cz, 6, 1.5, 0.5, 1.5, 0.02);
         }
         sl.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12311_, SoundSource.HOSTILE, 6, 0.3f);
         shake(100, 0.35f, 10);
      }
      if (wake == 40)
         sl.m_6263_(null, m_20185_(), m_20186_() + 10, m_20189_(), RSounds.BOSS_SPAWN.get(),
            SoundSource.HOSTILE, 8, 0.4f);
      if (wake >= 70 && wake < 170 && wake % 6 == 0) {
         ColossusRig.Box x = b.get(f_19796_.m_188503_(b.size()));
         sl.m_8767_(ParticleTypes.f_123755_, x.cx, x.cy, x.cz, 4, 1, 1, 1, 0.02);
         sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_12312_, SoundSource.HOSTILE,
            5, 0.3f + f_19796_.m_188501_() * 0.2f);
         shake(100, 0.5f, 8);
      }
      if (wake == 170) {
         sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(), RSounds.COLOSSUS_HORN.get(), SoundSource.HOSTILE, 10, 0.7f);
         // A shockwave of 8 damage from the body's position. It is grown by the tickWaves call at
         // the end of this method, since the awake attack ticks do not run yet.
         waves.add(new Wave(m_20182_(), 8));
         lightning(sl, 10, 34);
         shake(160, 1.6f, 34);
      }
      // Runs once: with STATE at AWAKE, the next server tick no longer enters tickSleep. rise was
      // zeroed by sleepHere, so fighting starts at once.
      if (wake >= WAKE) {
         // Standing: the waker becomes the target.
         fall = 0;
         f_19804_.m_135381_(FALL, 0.0f);
         f_19804_.m_135381_(STATE, AWAKE);
         bar.m_8321_(true);
         // The waker is looked up by UUID; if they are gone or fail the player check, no target is
         // forced and normal targeting takes over.
         Player p = waker != null ? sl.m_46003_(waker) : null;
         if (p != null && !p.m_7500_()) m_6710_(p);
         announce();
         summonEchoes(sl, BossKind.SENTINEL, BossKind.QUEEN);
      }
      // Riders are passed as none, so a wave can strike anyone on the ground near the body.
      tickWaves(sl, List.of());
   }

   /** 0 = knees, 1 = shoulder vents, 2 = back core and crown. */
   public int stage() {
      if (spotState[0] == ColossusRig.DESTROYED && spotState[1] == ColossusRig.DESTROYED)
         return spotState[2] == ColossusRig.DESTROYED && spotState[3] == ColossusRig.DESTROYED ? 2 : 1;
      return 0;
   }

   /**
    * Spots 4 and 5 fall under the default, which covers stage 2 and any other value.
    */
   private static boolean inStage(int spot, int stage) {
      return switch (stage) {
         case 0 -> spot == 0 || spot == 1;
         case 1 -> spot == 2 || spot == 3;
         default -> spot == 4 || spot == 5;
      };
   }

   /** Ticks into the current action (any id), or -1. */
   public float animT(float partial) {
      if (animId == 0) return -1;
      float t = f_19797_ - animStart + partial - 1.0f; // one-tick render lag
      // Past the action's length it returns -1 too, so a stale animId poses as idle. Example: an
      // action stored as starting at tick 100 gives t 9.5 at tick 110 with partial 0.5.
      return t >= 0 && t <= ColossusRig.length(animId) ? t : -1;
   }

   /**
    * Fills a Pose with values interpolated by partial (1 means the current tick) and hands it to
    * ColossusRig.build. The server always asks with partial 1.
    */
   public List<ColossusRig.Box> boxes(float partial) {
      if (partial >= 1.0f && cacheTick == f_19797_ && cache != null) return cache;
      ColossusRig.Pose p = new ColossusRig.Pose();
      p.x = Mth.m_14139_(partial, f_19854_, m_20185_());
      p.y = Mth.m_14139_(partial, f_19855_, m_20186_());
      p.z = Mth.m_14139_(partial, f_19856_, m_20189_());
      p.yaw = Mth.m_14189_(partial, f_19859_, m_146908_());
      p.lx = Mth.m_14139_(partial, feetO[0], feet[0]);
      p.ly = Mth.m_14139_(partial, feetO[1], feet[1]);
      p.lz = Mth.m_14139_(partial, feetO[2], feet[2]);
      p.rx = Mth.m_14139_(partial, feetO[3], feet[3]);
      p.ry = Mth.m_14139_(partial, feetO[4], feet[4]);
      p.rz = Mth.m_14139_(partial, feetO[5], feet[5]);
      p.head = Mth.m_14179_(partial, headO, head);
      p.sink = Mth.m_14179_(partial, sinkO, sink);
      p.anim = animId;
      p.t = animT(partial);
      p.time = f_19797_ + partial;
      p.stage = stage();
      float fl = Mth.m_14179_(partial, fallO, fall);
      // The collapse pose: while dying it is the death timer capped at 70; while asleep or waking,
      // fall goes through a square root, so fall 0.25 gives 35, half the collapse.
      p.death = m_21224_() ? Math.min(f_20919_ + partial, 70) :
         fl > 0 ? 70 * (float) Math.sqrt(fl) : 0;

      for (int i = 0; i < ColossusRig.SPOTS; i++) {
         p.spot[i] = spotState[i];
         p.open[i] = Mth.m_14179_(partial, openO[i], open[i]);
      }
      List<ColossusRig.Box> b = ColossusRig.build(p);
      // Only partial-1 builds are cached, since any other partial yields a different pose.
      if (partial >= 1.0f) {
         cache = b;
         cacheTick = f_19797_;
      }
      return b;
   }

   /**
    * Standing point of a foot: 6 blocks to the side and 1 + lead blocks ahead along the yaw, with
    * y from groundAt. Example at yaw 0: the left foot rests at x - 6, z + 1 + lead; the right at x
    * + 6.
    */
   private Vec3 rest(int side, double lead) {
      float yaw = m_146908_() * 0.017453292f;
      double sx = side == 0 ? -6.0 : 6.0;
      double x = m_20185_() + sx * Mth.m_14089_(yaw) - (1.0 + lead) * Mth.m_14031_(yaw);
      double z = m_20189_() + sx * Mth.m_14031_(yaw) + (1.0 + lead) * Mth.m_14089_(yaw);
      return new Vec3(x, groundAt(x, z), z);
   }

   /**
    * Feet are stored flat, three doubles per side: side s uses indices 3s to 3s + 2.
    */
   private Vec3 foot(int s) {
      return new Vec3(feet[s * 3], feet[s * 3 + 1], feet[s * 3 + 2]);
   }

   private void setFoot(int s, Vec3 v) {
      feet[s * 3] = v.f_82479_;
      feet[s * 3 + 1] = v.f_82480_;
      feet[s * 3 + 2] = v.f_82481_;
   }

   /**
    * Runs on both sides. After the roll-over, the client takes its state from synced data; then
    * both sides ease open toward the spot state by 0.07 per tick, so opening takes about 15 ticks
    * to animate.
    */
   @Override
   public void m_8119_() {
      // Render state rolls over FIRST so this tick's servo moves animate smoothly.
      System.arraycopy(feet, 0, feetO, 0, 6);
      headO = head;
      sinkO = sink;
      fallO = fall;
      System.arraycopy(open, 0, openO, 0, open.length);
      // Client branch: the client never simulates feet or spots, it only reads what sync() wrote.
      if (m_9236_().f_46443_) {
         fall = f_19804_.m_135370_(FALL);
         feet[0] = f_19804_.m_135370_(FLX);
         feet[1] = f_19804_.m_135370_(FLY);
         feet[2] = f_19804_.m_135370_(FLZ);
         feet[3] = f_19804_.m_135370_(FRX);
         feet[4] = f_19804_.m_135370_(FRY);
         feet[5] = f_19804_.m_135370_(FRZ);
         // First real feet: copy them into the previous values too, so the first frame does not
         // interpolate from the origin.
         if (!feetSet && (feet[0] != 0 || feet[2] != 0)) {
            System.arraycopy(feet, 0, feetO, 0, 6);
            feetSet = true;
         }
         head = f_19804_.m_135370_(HEAD);
         sink = f_19804_.m_135370_(SINK);
         int packed = f_19804_.m_135370_(SPOTS);
         for (int i = 0; i < ColossusRig.SPOTS; i++)
            spotState[i] = packed >> (i * 2) & 3;
         // The client drops the action 2 ticks past its length, a margin beyond the server's own
         // cut-off.
         if (animId != 0 && f_19797_ - animStart > ColossusRig.length(animId) + 2)
            animId = 0;
      }
      for (int i = 0; i < ColossusRig.SPOTS; i++)
         open[i] = Mth.m_14121_(open[i], spotState[i] == ColossusRig.OPEN ? 1 : 0, 0.07f);
      super.m_8119_();

      f_20883_ = m_146908_();
      f_20885_ = m_146908_();

      if (m_9236_().f_46443_ && feetSet)
         clientFx();
   }

   /** True once the foot positions are known. */
   public boolean ready() {
      return feetSet;
   }

   // ---- Client-side cosmetics (no damage, no gameplay) -----------------------

   private void clientFx() {
      // Cosmetic only: puffs from piston boxes at 1 in 90 per box per tick, exhaust from the
      // stacks every third tick, and sparks or smoke per spot by whether it is open or destroyed.
      List<ColossusRig.Box> b = boxes(1.0f);
      for (ColossusRig.Box x : b)
         if (x.mat == ColossusRig.M_PISTON && f_19796_.m_188503_(90) == 0)
            m_9236_().m_7106_(ParticleTypes.f_123796_, x.cx, x.cy, x.cz,
               (f_19796_.m_188500_() - 0.5) * 0.1, 0.05, (f_19796_.m_188500_() - 0.5) * 0.1);
      if (f_19797_ % 3 == 0)
         for (int s : new int[]{ColossusRig.STACK_L, ColossusRig.STACK_R}) {
            ColossusRig.Box x = b.get(s);
            m_9236_().m_7106_(ParticleTypes.f_123755_, x.cx, x.top() + 0.3, x.cz, 0, 0.12, 0);
         }

      for (int i = 0; i < ColossusRig.SPOTS; i++) {
         ColossusRig.Box x = b.get(ColossusRig.SPOT_BOX[i]);
         if (spotState[i] == ColossusRig.OPEN && f_19796_.m_188503_(2) == 0)
            m_9236_().m_7106_(ParticleTypes.f_123810_, x.cx + (f_19796_.m_188500_() - .5) * 2,
               x.cy + (f_19796_.m_188500_() - .5) * 2, x.cz + (f_19796_.m_188500_() - .5) * 2, 0, 0.04, 0);
         else if (spotState[i] == ColossusRig.DESTROYED && f_19796_.m_188503_(3) == 0)
            m_9236_().m_7106_(f_19796_.m_188499_() ? ParticleTypes.f_123756_ : ParticleTypes.f_123755_, x.cx, x.cy, x.cz, 0, 0.05, 0);
      }
      // Cannon charge: the reactor seam draws in.
      if (animId == ColossusRig.A_CANNON) {
         float tt = animT(0);
         ColossusRig.Box r = b.get(ColossusRig.REACTOR);
         // For the first 50 ticks of the cannon, the charge before the beam, particles appear in a
         // 10-block cube around the reactor with velocity pointing back at it.
         if (tt >= 0 && tt < 50)
            for (int k = 0; k < 3; k++) {
               double ox = (f_19796_.m_188500_() - 0.5) * 10, oy = (f_19796_.m_188500_() - 0.5) * 10, oz = (f_19796_.m_188500_() - 0.5) * 10;
               m_9236_().m_7106_(ParticleTypes.f_123789_, r.cx + ox, r.cy + oy, r.cz + oz, -ox * 0.08, -oy * 0.08, -oz * 0.08);
            }
      }
   }

   // ---- Server tick ----------------------------------------------------------

   @Override
   protected void m_8024_() {
      // Server AI tick. Feet are planted if unset, health and bar follow the spots, riders are
      // found and protected, and then sleep or rise may end the tick early with a sync. Otherwise
      // spots, grip, block breaking, projectiles, hazards and the action all run against one box
      // list, before walking, head turn and sync.
      super.m_8024_();
      ServerLevel sl = (ServerLevel) m_9236_();
      // First server tick, also after a load since feet are not saved: plant both feet at rest and
      // copy them into the previous values.
      if (!feetSet) {
         setFoot(0, rest(0, 0));
         setFoot(1, rest(1, 0));
         System.arraycopy(feet, 0, feetO, 0, 6);
         feetSet = true;
      }
      // Health mirrors what the weak spots have left.
      float hp = 0;
      // Negative spot health counts as 0, and health is floored at 1, so this mirror never kills;
      // death comes only from a hit that passes the damage filter.
      for (float h : spotHp) hp += Math.max(0, h);
      if (!killing && !m_21224_()) m_21153_(Math.max(1f, hp));
      bar.m_142711_(m_21223_() / m_21233_());
      // The server clears a finished action here; the client clears its copy on its own.
      if (animId != 0 && f_19797_ - animStart > ColossusRig.length(animId))
         animId = 0;
      // Built once, before anything moves this tick, and shared by every step below; later
      // partial-1 calls this tick return the same list.
      List<ColossusRig.Box> b = boxes(1.0f);

      // Riders take no fall damage while aboard.
      List<Player> riders = riders(b);
      for (Player p : riders) {
         p.f_19789_ = 0;
         if (p instanceof ServerPlayer sp) {
            notFlying(sp);
            // The body carries riders around, which the movement checks would
            // reject; they are trusted until 40 ticks after they leave.
            exempt.put(sp.m_20148_(), 40);
            trustPosition(sp, true);
         }
      }
      // Counts down each trusted player and withdraws trust at 0, but only if the player is still
      // in this level. Iterating a copy of the keys allows removal inside the loop.
      for (UUID id : new ArrayList<>(exempt.keySet())) {
         int left = exempt.get(id) - 1;
         if (left > 0) {
            exempt.put(id, left);
            continue;
         }
         exempt.remove(id);
         if (sl.m_46003_(id) instanceof ServerPlayer sp) trustPosition(sp, false);
      }

      // Asleep or waking: only the sleep logic runs, then state is synced; spots, attacks and
      // movement wait.
      if (sleepState() != AWAKE) {
         tickSleep(sl);
         sync();
         return;
      }

      // Emerging phase: sink drops from 48 to 0 along a square, so rise 70 gives 48 × 0.25 = 12.
      // Echoes are summoned on the tick rise reaches 0.
      if (rise > 0) {
         rise--;
         if (rise == 0) summonEchoes(sl, BossKind.SENTINEL, BossKind.QUEEN);
         float k = rise / (float) RISE;
         sink = 48.0f * k * k;
         if (rise % 10 == 0) {
            sl.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 1, m_20189_(), 6, 8, 1, 8, 0);
            sl.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 3, 0.4f);
            shake(80, 0.5f, 20);
         }
         sync();
         return;
      }

      LivingEntity target = m_5448_();
      // The target is dropped when dead, when a player fails either player check, or beyond 160
      // blocks, compared squared.
      if (target != null && (!target.m_6084_() || target instanceof Player p && (p.m_7500_() || p.m_5833_()) || m_20280_(target) > 160.0 * 160.0)) {
         m_6710_(null);
         target = null;
      }

      tickSpots(sl, b);
      tickGrip(sl, b, riders);
      // Body blocks break every second tick, and only while the game rule checked here is on.
      if (f_19797_ % 2 == 0 && sl.m_46469_().m_46207_(GameRules.f_46132_))
         breakTouching(sl, b);
      tickProjectiles(sl, b);
      tickWaves(sl, riders);
      tickStrikes(sl);
      tickZaps(sl, b);
      tickLightning(sl, b, riders, target);
      tickPods(sl, b, target);
      tickAnim(sl, b, riders, target);

      // Walking and head turn both aim at turnTarget, which swaps a riding target for the nearest
      // ground victim.
      walk(sl, turnTarget(target, riders), !riders.isEmpty());

      float want = 0;
      LivingEntity look = turnTarget(target, riders);
      if (look != null) {
         target = look;
         // The atan2 angle in degrees minus 90 matches the yaw convention of rest() and fwdOf,
         // where forward is (-sin yaw, cos yaw).
         float to = (float) (Mth.m_14136_(target.m_20189_() - m_20189_(), target.m_20185_() - m_20185_()) * 57.2957763671875) - 90;
         // Clamped to 55 degrees either side of the body, then turned to radians. The head eases
         // toward it by 0.03 radians per tick, and back to 0 when there is nobody to look at.
         want = Mth.m_14036_(Mth.m_14177_(to - m_146908_()), -55, 55) * 0.017453292f;
      }
      // The real target is restored, so the healing and drone checks below use it rather than the
      // look target.
      target = m_5448_();
      head = Mth.m_14121_(head, want, 0.03f);

      int st = stage();
      // On a stage change every spot of the new stage gets a timer of 100: charging 20 ticks
      // later, open 100 ticks after the change.
      if (lastStage >= 0 && st != lastStage) {
         if (st == 2) {
            // Armor stripped: the burst structures show.
            for (int bi : new int[]{ColossusRig.REACTOR, ColossusRig.PAULDRON_L, ColossusRig.PAULDRON_R}) {
               ColossusRig.Box x = b.get(bi);
               sl.m_8767_(ParticleTypes.f_123812_, x.cx, x.cy, x.cz, 1, 0, 0, 0, 0);
               sl.m_8767_(ParticleTypes.f_123756_, x.cx, x.cy, x.cz, 30, 2, 2, 2, 0);
               sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_11665_, SoundSource.HOSTILE, 5, 0.5f);
            }
            for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(80, 60, 80)))
               p.m_5661_(Component.m_237113_("Its armour tears away!").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), true);
         }
         // Bar colour: red for stage 1, white for stage 2.
         bar.m_6451_(st == 1 ? BossEvent.BossBarColor.RED : BossEvent.BossBarColor.WHITE);
         title(Component.m_237113_(st == 1 ? "PHASE II" : "PHASE III").m_130944_(
               ChatFormatting.DARK_RED, ChatFormatting.BOLD),
            Component.m_237113_(st == 1 ? "The knees are gone. Its shoulders split open." :
               "The core and crown are bare. End it.").m_130940_(ChatFormatting.GOLD));
         // Every spot of the new stage opens soon.
         for (int i = 0; i < ColossusRig.SPOTS; i++)
            if (inStage(i, st)) spotTimer[i] = 100;
         anim(ColossusRig.A_SHAKE);
         sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(), RSounds.COLOSSUS_HORN.get(), SoundSource.HOSTILE, 10, 0.9f);
         lightning(sl, 10, 40);
         summonEchoes(sl, st == 1 ? BossKind.WARDEN : BossKind.LEVIATHAN);
      }
      lastStage = st;

      // Without a target, undestroyed spots slowly heal.
      if (target == null && f_19797_ % 20 == 0)
         for (int i = 0; i < ColossusRig.SPOTS; i++)
            if (spotState[i] != ColossusRig.DESTROYED)
               spotHp[i] = Math.min(SPOT_HP, spotHp[i] + 0.5f);

      // From stage 1 on, a drone launches from the back core at the riders.
      if (target != null && stage() >= 1 && !riders.isEmpty() && --droneCooldown <= 0) {
         droneCooldown = stage() == 2 ? 360 : 480;
         ColossusRig.Box c = b.get(ColossusRig.SPOT_BOX[ColossusRig.CORE]);
         for (int i = 0; i < 1; i++) {
            Entity d = REntities.SCRAP_DRONE.get()
               .m_262496_(sl, BlockPos.m_274561_(c.cx + (i * 2 - 1) * 3, c.cy + 4, c.cz),
                  MobSpawnType.MOB_SUMMONED);
            // The tag makes drones count as minions, so targeting, victim searches and the pod cap
            // treat them as its own.
            if (d != null) d.m_20049_("colossus_minion");
            if (d instanceof Mob m) m.m_6710_(riders.get(0));
         }
      }

      sync();
   }

   /**
    * Copies server state into the synced slots; feet go as floats. With the codes in the spotState
    * comment, spot 0 open (1) and spot 1 destroyed (2) pack to 1 | 2 << 2 = 9.
    */
   private void sync() {
      f_19804_.m_135381_(FLX, (float) feet[0]);
      f_19804_.m_135381_(FLY, (float) feet[1]);
      f_19804_.m_135381_(FLZ, (float) feet[2]);
      f_19804_.m_135381_(FRX, (float) feet[3]);
      f_19804_.m_135381_(FRY, (float) feet[4]);
      f_19804_.m_135381_(FRZ, (float) feet[5]);
      f_19804_.m_135381_(HEAD, head);
      f_19804_.m_135381_(SINK, sink);
      int packed = 0;
      for (int i = 0; i < ColossusRig.SPOTS; i++)
         packed |= spotState[i] << (i * 2);
      f_19804_.m_135381_(SPOTS, packed);
   }

   /**
    * Returns the target unchanged unless it is a rider; then the closest ground victim, or null if
    * none, which halts walking and head turning.
    */
   private LivingEntity turnTarget(LivingEntity target, List<Player> riders) {
      // Nobody turns the gun turret on the people it is carrying.
      if (target != null && target instanceof Player tp && riders.contains(tp)) {
         LivingEntity best = null;
         for (LivingEntity p : groundVictims(riders))
            if (best == null || p.m_20280_(this) < best.m_20280_(this)) best = p;
         return best;
      }
      return target;
   }

   // ---- Movement --------------------------------------------------------------

   private void walk(ServerLevel sl, LivingEntity target, boolean ridden) {
      boolean free = animId == 0;
      float speed = 0;
      if (target != null && free) {
         // Turn the BODY toward the quarry while walking: a slow, wide turn.
         double dx = target.m_20185_() - m_20185_(), dz = target.m_20189_() - m_20189_();
         float want = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875) - 90;
         m_146922_(Mth.m_14148_(m_146908_(), want, ridden ? 0.7f : 1.2f));
         double d = dx * dx + dz * dz;
         if (d > 18 * 18) speed = stage() == 0 ? 0.12f : stage() == 1 ? 0.085f : 0.105f;
      }

      // Body advances and settles to the height of the planted pair.
      float yaw = m_146908_() * 0.017453292f;
      double nx = m_20185_() - Mth.m_14031_(yaw) * speed, nz = m_20189_() + Mth.m_14089_(yaw) * speed;
      Vec3 l = foot(0), r = foot(1);
      // Height aims at the mean of the two feet, or mid-step at the landing point and the planted
      // foot, and moves at most 0.3 per tick toward it.
      double ground = (l.f_82480_ + r.f_82480_) / 2.0;
      if (stepSide >= 0 && stepTo != null)
         ground = (stepTo.f_82480_ + foot(1 - stepSide).f_82480_) / 2.0; // hikes up with the rise
      double ny = m_20186_() + Mth.m_14008_(ground - m_20186_(), -0.3, 0.3);
      m_6034_(nx, ny, nz);

      // During an action only the body settles; tickAnim owns the feet.
      if (!free) return;

      // Plant a foot when one falls too far behind the standing pose.
      if (stepSide < 0) {
         int pick = -1;
         double worst = 1.6; // only plant when clearly out of position
         for (int s = 0; s < 2; s++) {
            // The error mixes horizontal distance with half the height gap. Example at speed 0.12:
            // the rest point leads by 1.68, and the worse foot over 1.6 away is chosen.
            Vec3 want = rest(s, speed * 14);
            double e = Math.hypot(want.f_82479_ - feet[s * 3], want.f_82481_ - feet[s * 3 + 2])
               + Math.abs(want.f_82480_ - feet[s * 3 + 1]) * 0.5;
            if (e > worst) {
               worst = e;
               pick = s;
            }
         }
         if (pick >= 0) {
            stepSide = pick;
            stepT = 0;
            stepDur = stage() == 2 ? 16.0 : 20.0;
            stepFrom = foot(pick);
            // The landing point leads further (speed × 18) than the check point, so a finished
            // step does not trigger again at once.
            stepTo = rest(pick, speed * 18);
            sl.m_6263_(null, stepFrom.f_82479_, stepFrom.f_82480_, stepFrom.f_82481_, SoundEvents.f_12312_, SoundSource.HOSTILE, 2.5f, 0.45f);
         }
      } else {
         // Each tick adds 1 / stepDur; smoothstep eases the ground path while a sine lift peaks at
         // 3.5 blocks. Example: stepT 0.5 puts the foot at the midpoint at full lift.
         stepT += 1.0 / stepDur;
         double e = Math.min(1, stepT), s = e * e * (3 - 2 * e);
         Vec3 at = stepFrom.m_165921_(stepTo, s).m_82520_(0, Math.sin(e * Math.PI) * 3.5, 0);
         setFoot(stepSide, at);
         if (stepT >= 1) {
            // Snaps exactly onto the target, so the eased path's rounding cannot leave the foot
            // off the ground.
            setFoot(stepSide, stepTo);
            footfall(sl, stepTo, 0.3f);
            stepSide = -1;
         }
      }
   }

   /** Brings echoes of the given bosses in around the fight, each with a
      lightning flash, at least 18 blocks from the body. */
   private void summonEchoes(ServerLevel sl, BossKind... kinds) {
      LivingEntity hunt = m_5448_();
      Vec3 ctr = hunt != null ? hunt.m_20182_() : m_20182_();
      for (int i = 0; i < kinds.length; i++) {
         double a = f_19796_.m_188500_() * Math.PI * 2 + i * 2.1, r = hunt != null
            ? 12 + f_19796_.m_188500_() * 8 : 24 + f_19796_.m_188500_() * 8;
         double x = ctr.f_82479_ + Math.cos(a) * r, z = ctr.f_82481_ + Math.sin(a) * r;
         double ox = x - m_20185_(), oz = z - m_20189_(), od = Math.sqrt(ox * ox + oz * oz);
         if (od < 18) {
            double k = 18 / Math.max(0.1, od);
            x = m_20185_() + ox * k;
            z = m_20189_() + oz * k;
         }
         // The LEVIATHAN echo is placed 8 blocks above the ground; the others on it.
         double y = kinds[i] == BossKind.LEVIATHAN ? groundAt(x, z) + 8 : groundAt(x, z);
         RiftBoss boss = kinds[i].type().m_20615_(sl);
         if (boss == null) continue;
         boss.m_7678_(x, y, z, f_19796_.m_188501_() * 360, 0);
         boss.m_6518_(sl, sl.m_6436_(BlockPos.m_274561_(x, y, z)), MobSpawnType.EVENT, null, null);
         boss.makeEcho();
         boss.setHome(BlockPos.m_274561_(x, groundAt(x, z), z));
         boss.m_21530_();
         if (m_5448_() != null) boss.m_6710_(m_5448_());
         sl.m_7967_(boss);
         LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
         if (bolt != null) {
            bolt.m_6027_(x, y, z);
            bolt.m_20874_(true);
            sl.m_7967_(bolt);
         }
         sl.m_8767_(ParticleTypes.f_123789_, x, y + 2, z, 120, 1.5, 2, 1.5, 0.4);
         sl.m_6263_(null, x, y, z, RSounds.PORTAL_OPEN.get(), SoundSource.HOSTILE, 5, 0.5f);
      }
      // The chat line goes out even when no echo could be created.
      for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(100, 60, 100)))
         p.m_5661_(Component.m_237113_("The Colossus tears open the Rift -- echoes of fallen guardians answer!")
            .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD), true);
   }

   /**
    * Shared by steps (shake 0.3), stomps (1.0) and fist slams (1.2). It hits everyone, riders
    * included, within 5.2 horizontally and from 1.5 below to 1.8 above the foot, for 24 plus 4 per
    * stage.
    */
   private void footfall(ServerLevel sl, Vec3 at, float shake) {
      // The foot HITS whatever is under it.
      for (LivingEntity p : victimsNear(new AABB(at, at).m_82377_(6, 4, 6))) {
         if (Math.hypot(p.m_20185_() - at.f_82479_, p.m_20189_() - at.f_82481_) < 5.2 && p.m_20186_() < at.f_82480_ + 1.8 && p.m_20186_() > at.f_82480_ - 1.5) {
            p.m_6469_(m_269291_().m_269333_(this), 24 + stage() * 4);
            Vec3 out = new Vec3(p.m_20185_() - at.f_82479_, 0, p.m_20189_() - at.f_82481_).m_82541_().m_82490_(1.4);
            p.m_20334_(out.f_82479_, 0.5, out.f_82481_);
            p.f_19864_ = true;
            if (p instanceof Player pl) pl.m_5661_(Component.m_237113_("CRUSHED!")
               .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD), true);
         }
      }
      sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, RSounds.SENTINEL_STOMP.get(), SoundSource.HOSTILE, 3, 0.55f);
      sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_12311_, SoundSource.HOSTILE, 2, 0.4f);
      BlockState under = sl.m_8055_(BlockPos.m_274561_(at.f_82479_, at.f_82480_ - 0.5, at.f_82481_));
      if (!under.m_60795_())
         sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, under), at.f_82479_, at.f_82480_ + 0.3, at.f_82481_, 40, 3, 0.2, 4, 0.2);
      sl.m_8767_(ParticleTypes.f_123796_, at.f_82479_, at.f_82480_ + 0.3, at.f_82481_, 14, 3, 0.1, 4, 0.05);
      for (Player p : sl.m_45976_(Player.class, new AABB(at, at).m_82400_(48))) {
         // Shake falls off linearly over 48 blocks to a floor of 0.2: 24 blocks away, a stomp's
         // 1.0 arrives as 0.5.
         if (p instanceof ServerPlayer sp) RiftNet.toPlayer(sp,
            new ShakePacket(shake * (float) Math.max(0.2,
            1 - p.m_20182_().m_82554_(at) / 48), 6));
      }
      // Footfalls break soft blocks around the foot.
      if (sl.m_46469_().m_46207_(GameRules.f_46132_))
         for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(at.f_82479_ - 4, at.f_82480_, at.f_82481_ - 4),
            BlockPos.m_274561_(at.f_82479_ + 4, at.f_82480_ + 4, at.f_82481_ + 5))) {
            BlockState s = sl.m_8055_(p);
            float hard = s.m_60800_(sl, p);
            if (!s.m_60795_() && hard >= 0 && hard < 2.5f) sl.m_46953_(p, false, this);
         }
   }

   /** Breaks blocks inside the solid boxes of the body, at most 96 per call; only
      the first ten drop anything. */
   private void breakTouching(ServerLevel sl, List<ColossusRig.Box> b) {
      int broken = 0;
      for (ColossusRig.Box x : b) {
         if (!x.solid()) continue;
         double ex = x.extent(0), ey = x.extent(1), ez = x.extent(2);
         BlockPos lo = BlockPos.m_274561_(x.cx - ex, x.cy - ey, x.cz - ez);
         BlockPos hi = BlockPos.m_274561_(x.cx + ex, x.cy + ey, x.cz + ez);
         // Skip boxes that only cover empty chunk sections.
         if (onlyAir(sl, lo, hi)) continue;
         for (BlockPos p : BlockPos.m_121940_(lo, hi)) {
            BlockState s = sl.m_8055_(p);
            if (s.m_60795_() || s.m_60734_() instanceof LiquidBlock || s.m_60800_(sl, p) < 0) continue;
            // Tested against the box's own orientation, not just its bounds.
            double[] l = x.toLocal(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5);
            if (Math.abs(l[0]) > x.hx + 0.3 || Math.abs(l[1]) > x.hy + 0.3 || Math.abs(l[2]) > x.hz + 0.3) continue;
            if (broken < 10) sl.m_46953_(p, false, this);
            else sl.m_7471_(p, false);
            if (++broken >= 96) return;
         }
      }
   }

   /**
    * Converts the bounds to chunk and section coordinates by a shift of 4, returning false at the
    * first present section that is not empty. Chunks the lookup returns null for, and section
    * indices outside the chunk, count as empty.
    */
   private static boolean onlyAir(ServerLevel sl, BlockPos lo, BlockPos hi) {
      for (int cx = lo.m_123341_() >> 4; cx <= hi.m_123341_() >> 4; cx++)
         for (int cz = lo.m_123343_() >> 4; cz <= hi.m_123343_() >> 4; cz++) {
            LevelChunk ch = sl.m_7726_().m_7131_(cx, cz);
            if (ch == null) continue;
            for (int sy = lo.m_123342_() >> 4; sy <= hi.m_123342_() >> 4; sy++) {
               int i = ch.m_151566_(sy);
               if (i >= 0 && i < ch.m_151559_() && !ch.m_183278_(i).m_188008_()) return false;
            }
         }
      return true;
   }

   /**
    * Scans 32 levels down from 8 above the body's block y and returns the top of the first block
    * passing the test and neither tag; with none, one below the body. Example: a body at y 64
    * searches 72 down to 41.
    */
   private double groundAt(double x, double z) {
      BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(Mth.m_14107_(x), 0, Mth.m_14107_(z));
      int y0 = Mth.m_14107_(m_20186_());
      for (int y = y0 + 8; y > y0 - 24; y--) {
         p.m_142448_(y);
         BlockState s = m_9236_().m_8055_(p);
         if (s.m_280555_() && !s.m_204336_(BlockTags.f_13035_) && !s.m_204336_(BlockTags.f_13106_))
            return y + 1;
      }
      return m_20186_() - 1;
   }

   // ---- Actions --------------------------------------------------------------

   private void tickAnim(ServerLevel sl, List<ColossusRig.Box> b, List<Player> riders, LivingEntity target) {
      int t = f_19797_ - animStart;
      int st = stage();
      switch (animId) {
         case ColossusRig.A_STOMP_L, ColossusRig.A_STOMP_R -> { // leg stomp: planted foot lifts and SLAMS
            int s = animId == ColossusRig.A_STOMP_L ? 0 : 1;
            if (t == 0) stompBase = foot(s);
            if (stompBase == null) break;
            float yaw = m_146908_() * 0.017453292f;
            Vec3 fwd = new Vec3(-Mth.m_14031_(yaw), 0, Mth.m_14089_(yaw));
            // Lift eases up over 26 ticks, holds 5 and drops in 4, so the slam lands at t 35.
            // Example: t 13 gives up 0.5, a foot 2.75 high and 1.25 forward.
            double up = t < 26 ? ease(t / 26.0) : t < 31 ? 1 : t < 35 ? 1 - ease((t - 31) / 4.0) : 0;
            setFoot(s, stompBase.m_82549_(fwd.m_82490_(2.5 * Math.min(1, t / 26.0))).m_82520_(0, 5.5 * up, 0));
            if (t == 2) sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(),
               RSounds.LEVIATHAN_ROAR.get(), SoundSource.HOSTILE, 5, 0.45f);
            if (t == 12) sl.m_6263_(null, stompBase.f_82479_, stompBase.f_82480_, stompBase.f_82481_,
               SoundEvents.f_12312_, SoundSource.HOSTILE, 4, 0.3f);
            if (t == 35) {
               Vec3 at = foot(s);
               footfall(sl, at, 1.0f);
               sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 5, 0.5f);
               sl.m_8767_(ParticleTypes.f_123812_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 2, 3, 0.5, 3, 0);
               waves.add(new Wave(at, 10 + st * 3));
               // A second explosion 5 blocks ahead of the foot and half a block up.
               blast(sl, at.m_82549_(fwdOf(5)), 3.5f);
               // Ground victims only: riders take the footfall but not this extra hit.
               for (LivingEntity p : groundVictims(riders))
                  if (Math.hypot(p.m_20185_() - at.f_82479_, p.m_20189_() - at.f_82481_) < 5.5 && Math.abs(p.m_20186_() - at.f_82480_) < 4)
                     p.m_6469_(m_269291_().m_269333_(this), 18 + st * 3);
            }
         }
         case ColossusRig.A_SLAM_L, ColossusRig.A_SLAM_R -> { // hammer fist
            if (t == 2) sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(), SoundEvents.f_12312_, SoundSource.HOSTILE, 5, 0.3f);
            if (t == 30) sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(), RSounds.HAMMER_SLAM.get(), SoundSource.HOSTILE, 5, 0.4f);
            if (t == 38) {
               ColossusRig.Box fist = b.get(animId == ColossusRig.A_SLAM_L ? ColossusRig.FIST_L : ColossusRig.FIST_R);
               // Impact under the fist as posed at t 38, dropped to ground level.
               Vec3 at = new Vec3(fist.cx, groundAt(fist.cx, fist.cz), fist.cz);
               footfall(sl, at, 1.2f);
               sl.m_8767_(ParticleTypes.f_123812_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 3, 2, 0.5, 2, 0);
               sl.m_8767_(ParticleTypes.f_123756_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 30, 3, 0.5, 3, 0);
               sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_11913_,
                  SoundSource.HOSTILE, 6, 0.45f);
               waves.add(new Wave(at, 12 + st * 3));
               blast(sl, at.m_82520_(0, 0.5, 0), 4f);
               for (LivingEntity p : groundVictims(riders))
                  if (p.m_20182_().m_82554_(at) < 6)
                     p.m_6469_(m_269291_().m_269333_(this), 18 + st * 3);
            }
         }
         case ColossusRig.A_SWEEP_L, ColossusRig.A_SWEEP_R -> { // backhand sweep: live volume along the arc
            if (t == 0) sweepHit.clear();
            if (t == 16) sl.m_6263_(null, m_20185_(), m_20186_() + 20, m_20189_(),
               RSounds.HAMMER_SLAM.get(), SoundSource.HOSTILE, 4, 0.35f);
            // Live from t 16 to 40: anyone within 5 of the fist centre, measured 1 block above
            // their feet, is hit once and thrown outward from the body.
            if (t >= 16 && t <= 40) {
               ColossusRig.Box fist = b.get(animId == ColossusRig.A_SWEEP_L ? ColossusRig.FIST_L : ColossusRig.FIST_R);
               sl.m_8767_(ParticleTypes.f_123766_, fist.cx, fist.cy, fist.cz, 1, 1, 1, 1, 0);
               for (LivingEntity p : victimsNear(new AABB(fist.cx, fist.cy, fist.cz, fist.cx, fist.cy, fist.cz).m_82400_(5))) {
                  if (p instanceof Player pl && riders.contains(pl)) continue; // can't smack off your own deck
                  if (p.m_20182_().m_82520_(0, 1, 0).m_82554_(fist.center()) < 5 && sweepHit.add(p.m_19879_())) {
                     p.m_6469_(m_269291_().m_269333_(this), 14 + st * 3);
                     Vec3 push = p.m_20182_().m_82546_(m_20182_()).m_82542_(1, 0, 1).m_82541_().m_82490_(2.2);
                     p.m_20334_(push.f_82479_, 0.8, push.f_82481_);
                     p.f_19864_ = true;
                  }
               }
            }
         }
         case ColossusRig.A_CANNON -> { // cannon: charge, then a beam that slowly follows the target
            ColossusRig.Box r = b.get(ColossusRig.REACTOR);
            Vec3 muzzle = r.toWorld(0, 0, 0.8);
            if (t == 0) sl.m_6263_(null, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_,
               RSounds.RAIL_CHARGE.get(), SoundSource.HOSTILE, 6, 0.4f);
            if (t == 6) sl.m_6263_(null, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, SoundEvents.f_12311_, SoundSource.HOSTILE, 4, 0.5f);
            if (t == 50 && target != null) cannonAim = target.m_20182_();
            // From t 50 to 94 the aim starts on the target and closes 6 percent of the gap each
            // tick, so a fast-moving target can outrun it.
            if (t >= 50 && t < 95 && cannonAim != null) {
               if (target != null) cannonAim = cannonAim.m_165921_(target.m_20182_(), 0.06);
               Vec3 dir = cannonAim.m_82546_(muzzle).m_82541_();
               // 90 blocks long unless the block trace stops it; the end point is both the drawn
               // end and the blast point every 6 ticks.
               Vec3 end = muzzle.m_82549_(dir.m_82490_(90));
               HitResult hit = sl.m_45547_(new ClipContext(muzzle, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
               if (hit.m_6662_() != HitResult.Type.MISS) end = hit.m_82450_();
               if (t % 3 == 0) BeamPacket.send(sl, muzzle, end, 0xFF50E0, 1.1f, 5, true);
               if (t == 50) sl.m_6263_(null, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_,
                  RSounds.RAIL_SHOT.get(), SoundSource.HOSTILE, 8, 0.35f);
               if (t % 6 == 0) {
                  blast(sl, end, 2.2f);
                  sl.m_8767_(ParticleTypes.f_123813_, end.f_82479_, end.f_82480_, end.f_82481_, 1, 0.5, 0.2, 0.5, 0);
                  sl.m_6263_(null, end.f_82479_, end.f_82480_, end.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 2, 0.7f);
               }
               sl.m_8767_(ParticleTypes.f_123744_, end.f_82479_, end.f_82480_ + 0.2, end.f_82481_, 6, 0.6, 0.1, 0.6, 0.02);
               // Damage along the beam.
               for (LivingEntity p : groundVictims(riders))
                  if (distToSegment(p.m_20182_().m_82520_(0, 1, 0), muzzle, end) < 1.8)
                     p.m_6469_(m_269291_().m_269333_(this), 5 + st);
            }
         }
         case ColossusRig.A_SHAKE -> { // shake-off: riders must crouch with grip left to hold on
            if (t == 1) {
               sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(), RSounds.LEVIATHAN_ROAR.get(), SoundSource.HOSTILE, 6, 0.35f);
               for (Player p : riders) p.m_5661_(Component.m_237113_("The Colossus shudders! CROUCH to hold on!")
                  .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD), true);
            }
            // Piston puffs until t 25, then rider shake every 6 ticks through t 62, the same
            // window tickGrip drains in.
            if (t < 25 && t % 4 == 0) {
               for (ColossusRig.Box x : b)
                  if (x.mat == ColossusRig.M_PISTON && f_19796_.m_188503_(3) == 0)
                     sl.m_8767_(ParticleTypes.f_123796_, x.cx, x.cy, x.cz, 3, 0.3, 0.3, 0.3, 0.08);
               sl.m_6263_(null, m_20185_(), m_20186_() + 20, m_20189_(), SoundEvents.f_11937_, SoundSource.HOSTILE, 3, 0.5f);
            }
            if (t >= 25 && t <= 62 && t % 6 == 0) {
               for (Player p : riders) if (p instanceof ServerPlayer sp)
                  RiftNet.toPlayer(sp, new ShakePacket(0.9f, 8));
               sl.m_6263_(null, m_20185_(), m_20186_() + 20, m_20189_(), SoundEvents.f_12312_, SoundSource.HOSTILE, 3, 0.4f + f_19796_.m_188501_() * 0.2f);
            }
            // At t 56 riders not holding on are flung 1.9 outward and 1.1 up for 4 damage.
            // Crouching drains 2.2 grip per tick from t 25, 70.4 by t 56, so a rider needs more
            // than that when the shaking starts.
            if (t == 56)
               for (Player p : riders) {
                  if (p.m_7500_() || p.m_6144_() && gripOf(p) > 0) continue; // holding on
                  Vec3 out = new Vec3(p.m_20185_() - m_20185_(), 0, p.m_20189_() - m_20189_()).m_82541_().m_82490_(1.9);
                  p.m_20334_(out.f_82479_, 1.1, out.f_82481_);
                  p.f_19864_ = true;
                  p.m_6469_(m_269291_().m_269333_(this), 4);
               }
         }
         case ColossusRig.A_STEAM -> { // ventilate: steam geysers UNDER the riders on the deck
            for (int vi : new int[]{ColossusRig.VENT_L, ColossusRig.VENT_R}) {
               ColossusRig.Box v = b.get(vi);
               double top = v.top();
               if (t < 20 && t % 3 == 0) {
                  sl.m_8767_(ParticleTypes.f_123762_, v.cx, top, v.cz, 4, 1.0, 0.1, 1.0, 0.01);
                  if (t == 0) sl.m_6263_(null, v.cx, top, v.cz, SoundEvents.f_11937_, SoundSource.HOSTILE, 3, 0.6f);
               }
               // From t 20 to 52, every 5 ticks, riders within 3.2 of a vent and up to 6 above its
               // top take 4 and an upward kick of 0.6.
               if (t >= 20 && t <= 52) {
                  sl.m_8767_(ParticleTypes.f_123796_, v.cx, top + 1, v.cz, 12, 0.8, 1.5, 0.8, 0.25);
                  if (t % 8 == 0) sl.m_6263_(null, v.cx, top, v.cz, SoundEvents.f_12031_, SoundSource.HOSTILE, 3, 0.5f);
                  if (t % 5 == 0)
                     for (Player p : riders)
                        if (Math.hypot(p.m_20185_() - v.cx, p.m_20189_() - v.cz) < 3.2
                           && p.m_20186_() > top - 0.5 && p.m_20186_() < top + 6) {
                           p.m_6469_(m_269291_().m_269549_(), 4);
                           p.m_20256_(p.m_20184_().m_82520_(0, 0.6, 0));
                           p.f_19864_ = true;
                        }
               }
            }
         }
         case ColossusRig.A_MISSILES -> { // pauldron barrage: bolts fired up, strikes marked near ground targets
            // Eight volleys, t 12 to 40 every 4 ticks; multiples of 8 fire from the left pauldron,
            // the rest from the right.
            if (t >= 10 && t <= 42 && t % 4 == 0) {
               ColossusRig.Box pod = b.get(t % 8 == 0 ? ColossusRig.PAULDRON_L : ColossusRig.PAULDRON_R);
               Vec3 from = new Vec3(pod.cx, pod.top() + 1, pod.cz);
               EnergyBolt.fireAt(sl, this, EnergyBolt.Kind.VOID, 1.0f, from,
                  from.m_82520_(f_19796_.m_188583_() * 3, 30, f_19796_.m_188583_() * 3),
                  1.4f, 2.0f);
               sl.m_6263_(null, from.f_82479_, from.f_82480_, from.f_82481_, RSounds.LEVIATHAN_ORB.get(), SoundSource.HOSTILE, 3, 0.6f);
               List<LivingEntity> g = groundVictims(riders);
               if (!g.isEmpty()) {
                  LivingEntity p = g.get(f_19796_.m_188503_(g.size()));
                  double x = p.m_20185_() + f_19796_.m_188583_() * 3, z = p.m_20189_() + f_19796_.m_188583_() * 3;
                  // Each volley also marks a strike at a random ground victim, scattered by a
                  // normal spread of 3; the strike deals the damage.
                  strikes.add(new Strike(new Vec3(x, p.m_20186_(), z)));
               }
            }
         }
         case ColossusRig.A_STAGGER -> { // flinch after losing a spot
            if (t % 5 == 0) {
               ColossusRig.Box c = b.get(ColossusRig.REACTOR);
               sl.m_8767_(ParticleTypes.f_123756_, c.cx, c.cy, c.cz, 6, 4, 4, 4, 0);
            }
         }
         case ColossusRig.A_BOMBARD -> { // crater mortar: bombs lobbed from the vents
            if (t == 4) {
               sl.m_6263_(null, m_20185_(), m_20186_() + 36, m_20189_(), SoundEvents.f_12312_, SoundSource.HOSTILE, 5, 0.4f);
               sl.m_6263_(null, m_20185_(), m_20186_() + 36, m_20189_(), RSounds.COLOSSUS_HORN.get(), SoundSource.HOSTILE, 5, 1.3f);
            }
            // A bomb every 3 ticks from t 15 to 54, alternating vents; with nobody on the ground
            // it lands 14 to 36 blocks out. The value handed to arc is 34 to 47.
            if (t >= 14 && t <= 56 && t % 3 == 0) {
               List<LivingEntity> g = groundVictims(riders);
               ColossusRig.Box v = b.get(t % 6 == 0 ? ColossusRig.VENT_L : ColossusRig.VENT_R);
               Vec3 from = new Vec3(v.cx, v.top() + 1.2, v.cz), aim;
               if (!g.isEmpty()) {
                  LivingEntity p = g.get(f_19796_.m_188503_(g.size()));
                  aim = p.m_20182_().m_82520_(f_19796_.m_188583_() * 5, 0, f_19796_.m_188583_() * 5);
               } else {
                  double a = f_19796_.m_188500_() * Math.PI * 2, r = 14 + f_19796_.m_188500_() * 22;
                  aim = new Vec3(m_20185_() + Math.cos(a) * r, m_20186_(), m_20189_() + Math.sin(a) * r);
               }
               ColossusBomb.launch(sl, this, from,
                  ColossusBomb.arc(from, aim,
                     34 + f_19796_.m_188503_(14)), 3.2f + st * 0.4f);
               sl.m_8767_(ParticleTypes.f_123755_, from.f_82479_, from.f_82480_, from.f_82481_, 8, 0.4, 0.2, 0.4, 0.05);
               sl.m_8767_(ParticleTypes.f_123744_, from.f_82479_, from.f_82480_, from.f_82481_, 6, 0.3, 0.2, 0.3, 0.05);
            }
         }
         default -> {
         }
      }

      // Chosen only when idle and targeting; the cooldown also counts down only on those ticks.
      if (animId != 0 || target == null || --cooldown > 0) return;
      // Next gap: 75, 58 or 44 ticks by stage; destroySpot overrides it with 90.
      cooldown = st == 0 ? 75 : st == 1 ? 58 : 44;
      // With riders aboard, every shakeCount-th choice is a shake-off; otherwise riders higher
      // than 1 below the left vent's top are steamed half the time.
      if (!riders.isEmpty()) {
         boolean onTop = false;
         for (Player p : riders)
            if (p.m_20186_() > b.get(ColossusRig.VENT_L).top() - 1) onTop = true;

         // Every few attacks with riders aboard it tries to shake them off.
         if (--shakeCount <= 0) {
            shakeCount = st == 0 ? 4 : 3;
            anim(ColossusRig.A_SHAKE);
            return;
         }
         // Riders up on the deck may get steamed.
         if (onTop && f_19796_.m_188503_(2) == 0) {
            anim(ColossusRig.A_STEAM);
            return;
         }
      }

      // After that: a ground victim within 11 of a foot is stomped, then a 1 in 4 bombard, then a
      // swing at the first victim in the front zone, and finally a ranged attack.
      List<LivingEntity> ground = groundVictims(riders);
      // Someone near a foot gets stomped.
      for (LivingEntity p : ground)
         for (int s = 0; s < 2; s++)
            if (Math.hypot(p.m_20185_() - feet[s * 3], p.m_20189_() - feet[s * 3 + 2]) < 11) {
               anim(s == 0 ? ColossusRig.A_STOMP_L : ColossusRig.A_STOMP_R);
               return;
            }
      if (!ground.isEmpty() && f_19796_.m_188503_(4) == 0) { anim(ColossusRig.A_BOMBARD); return; }
      float yaw = m_146908_() * 0.017453292f;
      for (LivingEntity p : ground) {
         Vec3 rel = p.m_20182_().m_82546_(m_20182_());
         // Projects the offset onto the body's forward and right axes; at yaw 0, fwd is the z
         // offset and right the x offset.
         double fwd = -rel.f_82479_ * Mth.m_14031_(yaw) + rel.f_82481_ * Mth.m_14089_(yaw);
         double right = rel.f_82479_ * Mth.m_14089_(yaw) + rel.f_82481_ * Mth.m_14031_(yaw);
         // Front zone: 4 to 26 blocks ahead and within 20 to either side; negative right means the
         // left arm.
         if (fwd > 4 && fwd < 26 && Math.abs(right) < 20) {
            boolean left = right < 0;
            // Fist slam at longer reach by roll; sweep otherwise.
            if (fwd > 12 && f_19796_.m_188499_()) anim(left ? ColossusRig.A_SLAM_L : ColossusRig.A_SLAM_R);
            else anim(left ? ColossusRig.A_SWEEP_L : ColossusRig.A_SWEEP_R);
            return;
         }
      }
      // Bound 3 at stage 0 leaves out missiles. When the target is within 14 and the stage is
      // below 2, nothing is chosen and the cooldown just restarts.
      int roll = f_19796_.m_188503_(st == 0 ? 3 : 4);
      // Ranged attacks only against a distant target, or any time in the last stage.
      if (target.m_20270_(this) > 14 || st == 2)
         anim(roll == 0 ? ColossusRig.A_CANNON : roll == 1 ? ColossusRig.A_BOMBARD : roll == 2 ? ColossusRig.A_STORM : ColossusRig.A_MISSILES);
   }

   /**
    * Each tick a wave grows 1.25 and places r × 3 points round its ring; at r 6.0 that is 18.
    */
   private void tickWaves(ServerLevel sl, List<Player> riders) {
      Iterator<Wave> it = waves.iterator();
      while (it.hasNext()) {
         Wave w = it.next();
         w.r += 1.25;
         int n = (int) (w.r * 3);
         for (int k = 0; k < n; k++) {
            double a = k * Math.PI * 2 / n;
            double x = w.c.f_82479_ + Math.cos(a) * w.r, z = w.c.f_82481_ + Math.sin(a) * w.r;
            sl.m_8767_(k % 4 == 0 ? ParticleTypes.f_123813_ : ParticleTypes.f_123796_, x, w.c.f_82480_ + 0.3, z, 1, 0.1, 0.1, 0.1, 0.01);
            // Every second point tests the block below; hardness from 0 to under 5 is removed,
            // every eighth point by m_46953_, the rest by m_7471_.
            if (k % 2 == 0 && sl.m_46469_().m_46207_(GameRules.f_46132_)) {
               BlockPos bp = BlockPos.m_274561_(x, w.c.f_82480_ - 0.5, z);
               BlockState bs = sl.m_8055_(bp);
               if (!bs.m_60795_() && bs.m_60800_(sl, bp) >= 0 && bs.m_60800_(sl, bp) < 5)
                  if (k % 8 == 0) sl.m_46953_(bp, false, this);
                  else sl.m_7471_(bp, false);
            }
         }
         for (LivingEntity p : groundVictims(riders)) {
            double d = Math.hypot(p.m_20185_() - w.c.f_82479_, p.m_20189_() - w.c.f_82481_);
            // Ground victims within 1.6 of the ring edge and 2.2 vertically who pass the m_20096_
            // check are hit once per wave.
            if (Math.abs(d - w.r) < 1.6 && Math.abs(p.m_20186_() - w.c.f_82480_) < 2.2 && p.m_20096_() && w.hit.add(p.m_19879_())) {
               p.m_6469_(m_269291_().m_269333_(this), w.dmg);
               Vec3 out = new Vec3(p.m_20185_() - w.c.f_82479_, 0, p.m_20189_() - w.c.f_82481_).m_82541_().m_82490_(1.2);
               p.m_20334_(out.f_82479_, 0.75, out.f_82481_);
               p.f_19864_ = true;
            }
         }
         if (--w.life <= 0) it.remove();
      }
   }

   /**
    * Marked points spin a 3-block ring. At 0 each explodes and everyone within 3.5 takes 10,
    * riders included, since victimsNear does not exclude them.
    */
   private void tickStrikes(ServerLevel sl) {
      Iterator<Strike> it = strikes.iterator();
      while (it.hasNext()) {
         Strike s = it.next();
         s.timer--;
         for (int k = 0; k < 12; k++) {
            double a = k * Math.PI / 6 + s.timer * 0.2;
            sl.m_8767_(ParticleTypes.f_123744_, s.at.f_82479_ + Math.cos(a) * 3, s.at.f_82480_ + 0.2, s.at.f_82481_ + Math.sin(a) * 3, 1, 0, 0, 0, 0);
         }
         if (s.timer == 6) EnergyBolt.fireAt(sl, this, EnergyBolt.Kind.VOID, 1.0f,
            s.at.m_82520_(0, 24, 0), s.at, 3.5f, 0);
         if (s.timer <= 0) {
            sl.m_8767_(ParticleTypes.f_123812_, s.at.f_82479_, s.at.f_82480_ + 0.5, s.at.f_82481_, 1, 0, 0, 0, 0);
            blast(sl, s.at.m_82520_(0, 0.5, 0), 3.0f);
            sl.m_6263_(null, s.at.f_82479_, s.at.f_82480_, s.at.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 3, 0.8f);
            for (LivingEntity p : victimsNear(new AABB(s.at, s.at).m_82400_(3.5)))
               p.m_6469_(m_269291_().m_269036_(this, this), 10);
            it.remove();
         }
      }
   }

   /**
    * An offset of d blocks along the facing, with a fixed lift of 0.5.
    */
   private Vec3 fwdOf(double d) {
      float yaw = m_146908_() * 0.017453292f;
      return new Vec3(-Mth.m_14031_(yaw) * d, 0.5, Mth.m_14089_(yaw) * d);
   }

   // ---- Storm system ---------------------------------------------------------

   private void callStrike(LivingEntity v, int warn) {
      Vec3 lead = v.m_20182_().m_82549_(v.m_20184_().m_82542_(10, 0, 10));
      zaps.add(new Zap(new Vec3(lead.f_82479_, groundAt(lead.f_82479_, lead.f_82481_), lead.f_82481_), warn, null));
   }

   /** The storm attack (13), lances at distant targets and zaps on riders. */
   private void tickLightning(ServerLevel sl, List<ColossusRig.Box> b, List<Player> riders,
                              LivingEntity target) {
      int st = stage();
      if (animId == ColossusRig.A_STORM) {
         int t = f_19797_ - animStart;
         if (t == 2) {
            sl.m_6263_(null, m_20185_(), m_20186_() + 40, m_20189_(), RSounds.COLOSSUS_HORN.get(), SoundSource.HOSTILE, 8, 1.1f);
            sl.m_6263_(null, m_20185_(), m_20186_() + 40, m_20189_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 8, 0.6f);
         }
         // Every 6 ticks (4 in stage 2) from t 18 to 80, a strike on each of the first 2 + stage
         // ground victims, players first; with nobody on the ground, a random point 10 to 40
         // blocks out.
         if (t >= 18 && t <= 80 && t % (st == 2 ? 4 : 6) == 0) {
            List<LivingEntity> g = groundVictims(riders);
            int n = Math.min(g.size(), 2 + st);
            for (int i = 0; i < n; i++) callStrike(g.get(i), 14);
            if (g.isEmpty()) {
               double a = f_19796_.m_188500_() * Math.PI * 2,
                  r = 10 + f_19796_.m_188500_() * 30;
               double x = m_20185_() + Math.cos(a) * r, z = m_20189_() + Math.sin(a) * r;
               zaps.add(new Zap(new Vec3(x, groundAt(x, z), z), 14, null));
            }
         }
         // The crown sparks for the whole of it.
         if (t % 3 == 0) {
            ColossusRig.Box h = b.get(ColossusRig.SPOT_BOX[ColossusRig.CROWN]);
            sl.m_8767_(ParticleTypes.f_175830_, h.cx, h.cy + 2, h.cz, 20, 2, 2, 2, 0.6);
         }
      }
      // Lances: strikes called down ahead of a distant, unmounted target.
      if (target instanceof Player tp && !riders.contains(tp) && --lanceCooldown <= 0) {
         lanceCooldown = st == 0 ? 140 : st == 1 ? 100 : 70;
         if (tp.m_20270_(this) > 34) {
            callStrike(tp, 18);
            callStrike(tp, 26);
            if (st >= 1) callStrike(tp, 34);
         }
      }
      // Riders get a zap marked where they stand and must move off it.
      if (!riders.isEmpty() && --riderZapCooldown <= 0) {
         riderZapCooldown = st == 0 ? 180 : st == 1 ? 120 : 80;
         // A random rider gets a 22-tick warning on the spot they stand on now.
         Player p = riders.get(f_19796_.m_188503_(riders.size()));
         zaps.add(new Zap(p.m_20182_(), 22, p));
         p.m_5661_(Component.m_237113_("The air crackles around you -- MOVE!")
            .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD), true);
      }
   }

   /**
    * Rider zaps ring their mark, then beam from 3 above the crown top for 7 plus the stage within
    * 2.2 horizontally and 2.5 vertically. Other zaps ring a radius that shrinks from 1 + timer ×
    * 0.18 (3.52 for a 14-tick warning) to 1, then drop a lightning bolt, 8 + 2 per stage within 3
    * by 4, m_20254_(4) and a blast.
    */
   private void tickZaps(ServerLevel sl, List<ColossusRig.Box> b) {
      ColossusRig.Box crown = b.get(ColossusRig.SPOT_BOX[ColossusRig.CROWN]);
      Vec3 from = new Vec3(crown.cx, crown.top() + 3, crown.cz);
      Iterator<Zap> it = zaps.iterator();
      while (it.hasNext()) {
         Zap z = it.next();
         z.timer--;
         // Rider zaps: a ring on the marked spot, then a beam from the crown.
         if (z.onto != null) {
            for (int k = 0; k < 10; k++) {
               double a = k * Math.PI / 5 + z.timer * 0.3;
               sl.m_8767_(ParticleTypes.f_175830_, z.at.f_82479_ + Math.cos(a) * 1.6, z.at.f_82480_ + 0.3, z.at.f_82481_ + Math.sin(a) * 1.6, 1, 0, 0.1, 0, 0);
            }
            if (z.timer <= 0) {
               BeamPacket.send(sl, from, z.at.m_82520_(0, 0.5, 0), 0xBFE8FF, 0.45f, 6, true);
               sl.m_6263_(null, z.at.f_82479_, z.at.f_82480_, z.at.f_82481_, SoundEvents.f_12089_, SoundSource.HOSTILE, 4, 1.2f);
               sl.m_8767_(ParticleTypes.f_175830_, z.at.f_82479_, z.at.f_82480_ + 0.5, z.at.f_82481_, 40, 0.8, 0.8, 0.8, 0.5);
               for (LivingEntity v : victimsNear(new AABB(z.at, z.at).m_82377_(2.2, 2.5, 2.2))) {
                  v.m_6469_(m_269291_().m_269548_(), 7 + stage());
                  v.m_20256_(v.m_20184_().m_82520_(0, 0.6, 0));
                  v.f_19864_ = true;
               }
               it.remove();
            }
            continue;
         }
         // Telegraph: shrinking rings around the spot.
         double r = 1.0 + z.timer * 0.18;
         for (int k = 0; k < 12; k++) {
            double a = k * Math.PI / 6 - z.timer * 0.25;
            sl.m_8767_(ParticleTypes.f_175830_, z.at.f_82479_ + Math.cos(a) * r, z.at.f_82480_ + 0.2, z.at.f_82481_ + Math.sin(a) * r, 1, 0, 0.05, 0, 0);
         }
         if (z.timer % 4 == 0) sl.m_8767_(ParticleTypes.f_123810_, z.at.f_82479_, z.at.f_82480_ + 3, z.at.f_82481_, 6, 0.1, 3, 0.1, 0);
         if (z.timer <= 0) {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
            if (bolt != null) {
               bolt.m_6027_(z.at.f_82479_, z.at.f_82480_, z.at.f_82481_);
               bolt.m_20874_(true);
               sl.m_7967_(bolt);
            }
            sl.m_6263_(null, z.at.f_82479_, z.at.f_82480_, z.at.f_82481_, SoundEvents.f_12090_, SoundSource.HOSTILE, 6, 0.9f + f_19796_.m_188501_() * 0.2f);
            for (LivingEntity v : victimsNear(new AABB(z.at, z.at).m_82377_(3, 4, 3))) {
               v.m_6469_(m_269291_().m_269548_(), 8 + stage() * 2);
               v.m_20254_(4);
            }
            blast(sl, z.at.m_82520_(0, 0.3, 0), 2.0f + stage() * 0.4f);
            it.remove();
         }
      }
   }

   /** Drop pods: minions thrown from the vents toward the target, at most ten alive. */
   private void tickPods(ServerLevel sl, List<ColossusRig.Box> b, LivingEntity target) {
      if (target == null || --podCooldown > 0) return;
      int st = stage();
      podCooldown = st == 0 ? 320 : st == 1 ? 240 : 180;
      if (sl.m_6443_(Mob.class, m_20191_().m_82377_(90, 60, 90), RiftColossus::isMinion).size() >= 10) return;
      EntityType<?>[] wave = st == 0
         ? new EntityType<?>[]{REntities.CRYSTAL_CRAWLER.get(), REntities.CRYSTAL_CRAWLER.get(), REntities.CRYSTAL_CRAWLER.get()}
         : st == 1
         ? new EntityType<?>[]{REntities.SCRAP_DRONE.get(), REntities.SCRAP_DRONE.get(), REntities.VOID_STALKER.get(), REntities.CRYSTAL_CRAWLER.get()}
         : new EntityType<?>[]{REntities.VOID_STALKER.get(), REntities.VOID_STALKER.get(), REntities.SCRAP_DRONE.get(), REntities.MOON_MITE.get(), REntities.MOON_MITE.get()};
      sl.m_6263_(null, m_20185_(), m_20186_() + 36, m_20189_(), SoundEvents.f_12312_, SoundSource.HOSTILE, 5, 0.5f);
      sl.m_6263_(null, m_20185_(), m_20186_() + 36, m_20189_(), RSounds.QUEEN_SUMMON.get(), SoundSource.HOSTILE, 5, 0.6f);
      for (int i = 0; i < wave.length; i++) {
         ColossusRig.Box v = b.get(i % 2 == 0 ? ColossusRig.VENT_L : ColossusRig.VENT_R);
         Entity e = wave[i].m_20615_(sl);
         if (!(e instanceof Mob m)) continue;
         m.m_7678_(v.cx, v.top() + 1.5, v.cz, f_19796_.m_188501_() * 360, 0);
         m.m_20049_("colossus_minion");
         m.m_21530_();
         m.m_6710_(target);
         double a = f_19796_.m_188500_() * Math.PI * 2;
         Vec3 land = target.m_20182_().m_82520_(
            Math.cos(a) * (6 + f_19796_.m_188500_() * 8), 0, Math.sin(a) * (6 + f_19796_.m_188500_() * 8));
         Vec3 d = land.m_82546_(m.m_20182_());
         // Horizontal velocity is one thirtieth of the gap per tick with 0.9 upward; a 160-tick
         // effect is added at launch.
         m.m_20334_(d.f_82479_ / 30, 0.9, d.f_82481_ / 30);
         m.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 160, 0));
         sl.m_7967_(m);
         sl.m_8767_(ParticleTypes.f_123755_, v.cx, v.top() + 1, v.cz, 12, 0.5, 0.3, 0.5, 0.05);
      }
      for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(80, 60, 80)))
         p.m_5661_(Component.m_237113_("The Colossus launches drop pods!").m_130940_(ChatFormatting.RED), true);
   }

   /**
    * Smoothstep on u clamped to 0..1: ease(0.5) is 0.5, ease(0.25) is 0.15625.
    */
   private static double ease(double u) {
      u = Mth.m_14008_(u, 0.0, 1.0);
      return u * u * (3 - 2 * u);
   }

   /**
    * Projects p onto segment ab, clamps to its ends and measures to that point; the max guards a
    * zero-length segment. Example: a (0,0,0), b (10,0,0) and p (5,2,0) give t 0.5 and distance 2.
    */
   private static double distToSegment(Vec3 p, Vec3 a, Vec3 b) {
      Vec3 ab = b.m_82546_(a);
      double t = Mth.m_14008_(p.m_82546_(a).m_82526_(ab) / Math.max(1e-6, ab.m_82556_()), 0.0, 1.0);
      return p.m_82554_(a.m_82549_(ab.m_82490_(t)));
   }

   // ---- Riders ----------------------------------------------------------------

   /** Grip per player, 0..100: drains while climbing or crouching through a shake. */
   private final Map<UUID, Float> grip = new HashMap<>();
   /**
    * Players already told their grip gave out; cleared once grip climbs back to 30, so the warning
    * fires once per slip.
    */
   private final Set<UUID> slipped = new HashSet<>();
   /** Riders currently trusted by the movement checks, with ticks left. */
   private final Map<UUID, Integer> exempt = new HashMap<>();
   /**
    * Field handles found once by name and reused on later calls.
    */
   private static Field floatTicks;
   private static Field changingDim;

   /**
    * Players not yet tracked count as full grip.
    */
   private float gripOf(Player p) {
      return grip.getOrDefault(p.m_20148_(), 100.0f);
   }

   /**
    * Covers every player in range, riding or not. Riding: crouching through the shake window
    * drains 2.2 per tick, climbing 0.35, and regains 0.9 when not shaking; shaking without
    * crouching or climbing leaves it unchanged. Off the body grip regains 3. Clamped to 0..100.
    */
   private void tickGrip(ServerLevel sl, List<ColossusRig.Box> b, List<Player> riders) {
      int t = f_19797_ - animStart;
      boolean shaking = animId == ColossusRig.A_SHAKE && t >= 25 && t <= 62;
      for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(60, 70, 60))) {
         if (p.m_7500_() || p.m_5833_()) continue;
         UUID id = p.m_20148_();
         float g = gripOf(p);
         boolean riding = riders.contains(p);
         boolean slip = false;
         if (riding) {
            boolean climbing = !p.m_20096_()
               && ColossusCollision.nearClimb(b, p.m_20185_(), p.m_20186_() + 0.9, p.m_20189_(), 0.7);
            if (shaking && p.m_6144_()) g -= 2.2f;
            else if (climbing) g -= 0.35f;
            else if (!shaking) g += 0.9f;
         } else {
            g += 3.0f;
         }
         g = Mth.m_14036_(g, 0, 100);
         if (g <= 0 && riding && slipped.add(id)) {
            slip = true;
            p.m_5661_(Component.m_237113_("Your grip gives out!")
               .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD), true);
         }
         if (g >= 30) slipped.remove(id);
         grip.put(id, g);
         // The meter goes out every third tick, or at once on a slip; the visible flag is set
         // while riding or below full.
         if (p instanceof ServerPlayer sp && (f_19797_ % 3 == 0 || slip))
            RiftNet.toPlayer(sp, new ColossusGripPacket(g, riding || g < 100, slip));
      }
   }

   public static boolean isMinion(Entity e) {
      return e.m_19880_().contains("colossus_minion");
   }

   /**
    * Living, not this body or another colossus, not a minion, and players only if they pass both
    * player checks.
    */
   private List<LivingEntity> victimsNear(AABB box) {
      return m_9236_().m_6443_(LivingEntity.class, box,
         e -> e != this && e.m_6084_() && !isMinion(e) && !(e instanceof RiftColossus)
            && (!(e instanceof Player pl) || !pl.m_7500_() && !pl.m_5833_()));
   }

   /** Victims around the body that are not riding it, players first. */
   private List<LivingEntity> groundVictims(List<Player> riders) {
      List<LivingEntity> out = new ArrayList<>(victimsNear(m_20191_().m_82377_(56, 40, 56)));
      out.removeIf(e -> e instanceof Player p && riders.contains(p));
      out.sort((a, c) -> Boolean.compare(!(a instanceof Player), !(c instanceof Player)));
      return out;
   }

   /**
    * A player rides if ColossusCollision.near finds a box within 0.7 of a point 0.1 or 1.0 above
    * their feet.
    */
   public List<Player> riders(List<ColossusRig.Box> b) {
      List<Player> out = new ArrayList<>();
      for (Player p : m_9236_().m_45976_(Player.class, m_20191_().m_82377_(40, 60, 40)))
         if (ColossusCollision.near(b, p.m_20185_(), p.m_20186_() + 0.1, p.m_20189_(), 0.7)
            || ColossusCollision.near(b, p.m_20185_(), p.m_20186_() + 1.0, p.m_20189_(), 0.7))
            out.add(p);
      return out;
   }

   /**
    * Broadcasts event 100 + id. The stored start is the next tick, so the server's t reaches 0 at
    * the next tickAnim; the client takes its own current tick on receipt, and animT's one-tick lag
    * lines the two up.
    */
   private void anim(int id) {
      animId = id;
      animStart = f_19797_ + 1;
      m_9236_().m_7605_(this, (byte) (100 + id));
   }

   @Override
   public void m_7822_(byte id) {
      // Event ids 100..119 carry the action animation to the clients.
      if ((id & 0xff) >= 100 && (id & 0xff) < 120) {
         animId = (id & 0xff) - 100;
         animStart = f_19797_;
      } else {
         super.m_7822_(id);
      }
   }

   /**
    * Opens a spot for 600 ticks at once, with no soaked damage and without charging or easing.
    */
   public void debugOpen(int spot) {
      spotState[spot] = ColossusRig.OPEN;
      openDmg[spot] = 0;
      spotTimer[spot] = 600;
      open[spot] = 1.0f;
   }

   // ---- Weak spots ------------------------------------------------------------

   /** Spots of the current stage cycle: closed, warning at 80 ticks, open for a
    *  while, then sealing with a blast and some healing. */
   private void tickSpots(ServerLevel sl, List<ColossusRig.Box> b) {
      int st = stage();
      for (int i = 0; i < ColossusRig.SPOTS; i++) {
         if (spotState[i] == ColossusRig.DESTROYED) continue;
         if (!inStage(i, st)) {
            spotState[i] = ColossusRig.CLOSED;
            continue;
         }
         if (spotState[i] == ColossusRig.CLOSED && spotTimer[i] <= 80) spotState[i] = ColossusRig.CHARGING;
         ColossusRig.Box x = b.get(ColossusRig.SPOT_BOX[i]);
         if (--spotTimer[i] > 0) {
            if (spotState[i] == ColossusRig.OPEN && spotTimer[i] == 100) {
               sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_12210_.m_203334_(),
                  SoundSource.HOSTILE, 3, 0.5f);
               sl.m_8767_(ParticleTypes.f_123762_, x.cx, x.cy, x.cz, 20, 1, 1, 1, 0.05);
            }
         } else if (spotState[i] != ColossusRig.OPEN) {
            spotState[i] = ColossusRig.OPEN;
            openDmg[i] = 0;
            spotTimer[i] = st == 0 ? 600 : st == 1 ? 520 : 440;
            sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_12312_, SoundSource.HOSTILE, 4, 0.5f);
            sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_11937_, SoundSource.HOSTILE, 3, 0.5f);
            sl.m_8767_(ParticleTypes.f_123796_, x.cx, x.cy, x.cz, 30, 1, 1, 1, 0.15);
            for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(64, 60, 64)))
               p.m_5661_(Component.m_237113_("A weak spot is open: " + spotName(i) + "!")
                  .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD), true);
         } else {
            spotState[i] = ColossusRig.CLOSED;
            spotTimer[i] = 240;
            // Healing on seal is capped at SPOT_HP: a spot at 100 seals to 120, not 130.
            spotHp[i] = Math.min(SPOT_HP, spotHp[i] + 30);
            sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_12055_, SoundSource.HOSTILE, 5, 0.4f);
            sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_11913_, SoundSource.HOSTILE, 3, 1.2f);
            sl.m_8767_(ParticleTypes.f_123813_, x.cx, x.cy, x.cz, 4, 1, 1, 1, 0);
            // Every player within 5 of the spot, riders included, takes 6 and is pushed 1.5 away
            // from it.
            for (Player p : sl.m_45976_(Player.class, new AABB(x.cx, x.cy, x.cz, x.cx, x.cy, x.cz).m_82400_(5))) {
               if (p.m_7500_() || p.m_5833_()) continue;
               p.m_6469_(m_269291_().m_269036_(this, this), 6);
               Vec3 out = p.m_20182_().m_82546_(x.center()).m_82541_().m_82490_(1.5);
               p.m_20334_(out.f_82479_, 0.6, out.f_82481_);
               p.f_19864_ = true;
            }
            for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(64, 60, 64)))
               p.m_5661_(Component.m_237113_("The " + spotName(i) + " sealed itself and is repairing.")
                  .m_130940_(ChatFormatting.RED), true);
         }
      }
   }

   public static String spotName(int i) {
      return switch (i) {
         case 0 -> "left knee";
         case 1 -> "right knee";
         case 2 -> "left shoulder vent";
         case 3 -> "right shoulder vent";
         case 4 -> "back core";
         default -> "crown";
      };
   }

   /** A hit on box {@code index}; true if it landed on an open weak spot. Any hit
    *  on the sleeping body wakes it instead. */
   public boolean hitBox(int index, float dmg, Entity attacker, Vec3 at) {
      if (m_9236_() instanceof ServerLevel wsl && sleepState() != AWAKE) {
         if (sleepState() == ASLEEP) startWake(wsl, attacker instanceof Player p ? p : null);
         return false;
      }
      // Also ignored on the client, during the emerging rise and after death.
      if (!(m_9236_() instanceof ServerLevel sl) || rise > 0 || m_21224_()) return false;
      List<ColossusRig.Box> b = boxes(1.0f);
      if (index < 0 || index >= b.size()) return false;
      ColossusRig.Box x = b.get(index);
      if (x.spot >= 0 && x.mat == ColossusRig.M_SPOT && spotState[x.spot] == ColossusRig.OPEN) {
         int i = x.spot;
         spotHp[i] -= dmg;
         sl.m_8767_(ParticleTypes.f_123789_, at.f_82479_, at.f_82480_, at.f_82481_, 25, 0.5, 0.5, 0.5, 0.3);
         sl.m_8767_(ParticleTypes.f_175830_, at.f_82479_, at.f_82480_, at.f_82481_, 12, 0.3, 0.3, 0.3, 0.4);
         sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, RSounds.LEVIATHAN_ORB.get(),
            SoundSource.HOSTILE, 2, 0.6f + f_19796_.m_188501_() * 0.2f);
         openDmg[i] += dmg;
         // Health is checked before the burst limit, so a hit that empties the spot destroys it
         // even past 40 soaked.
         if (spotHp[i] <= 0) {
            destroySpot(sl, i, x, attacker);
         } else if (openDmg[i] >= BURST) {
            // Too much damage at once overloads the spot shut.
            spotState[i] = ColossusRig.CLOSED;
            // An overloaded spot reopens after 180 ticks, the last 80 charging, keeping the health
            // it has left.
            spotTimer[i] = 180;
            sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_12055_, SoundSource.HOSTILE, 5, 0.5f);
            sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_11937_, SoundSource.HOSTILE, 3, 0.6f);
            sl.m_8767_(ParticleTypes.f_123796_, x.cx, x.cy, x.cz, 25, 1, 1, 1, 0.2);
            sl.m_8767_(ParticleTypes.f_175830_, x.cx, x.cy, x.cz, 30, 1, 1, 1, 0.5);
            for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(64, 60, 64)))
               p.m_5661_(Component.m_237113_("The " + spotName(i)
                  + " overloaded and sealed! It will reopen (" + (int) Math.ceil(spotHp[i])
                  + " left).").m_130940_(ChatFormatting.YELLOW), true);
         }
         return true;
      }
      sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_11668_, SoundSource.HOSTILE, 0.6f,
         0.5f + f_19796_.m_188501_() * 0.3f);
      sl.m_8767_(ParticleTypes.f_123797_, at.f_82479_, at.f_82480_, at.f_82481_, 8, 0.2, 0.2, 0.2, 0.3);
      if (x.spot >= 0 && attacker instanceof Player p)
         p.m_5661_(Component.m_237113_("Sealed! Wait for the shutters to open.")
            .m_130940_(ChatFormatting.GRAY), true);
      return false;
   }

   /**
    * Unless it was the last, starts a stagger and sets the action cooldown to 90. The last one
    * sets killing, drops health to 1 and applies 1000 through the parent's hurt, naming the player
    * if a player struck.
    */
   private void destroySpot(ServerLevel sl, int i, ColossusRig.Box x, Entity attacker) {
      spotHp[i] = 0;
      spotState[i] = ColossusRig.DESTROYED;
      sl.m_8767_(ParticleTypes.f_123812_, x.cx, x.cy, x.cz, 2, 1, 1, 1, 0);
      sl.m_8767_(ParticleTypes.f_123756_, x.cx, x.cy, x.cz, 40, 1.5, 1.5, 1.5, 0);
      sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_11913_, SoundSource.HOSTILE, 6, 0.6f);
      sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(), RSounds.LEVIATHAN_ROAR.get(),
         SoundSource.HOSTILE, 6, 0.3f);
      shake(90, 1.2f, 30);
      lightning(sl, 4, 24);
      blast(sl, x.center(), 2.5f);
      for (Player p : sl.m_45976_(Player.class, m_20191_().m_82377_(64, 60, 64)))
         p.m_5661_(Component.m_237113_("The " + spotName(i) + " is destroyed!")
            .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), true);
      boolean all = true;
      for (int s : spotState) all &= s == ColossusRig.DESTROYED;
      if (all) {
         // Last spot gone: the killing blow goes straight past hurt()'s filter.
         killing = true;
         DamageSource src = attacker instanceof Player p ? m_269291_().m_269075_(p) : m_269291_().m_269264_();
         m_21153_(1.0f);
         super.m_6469_(src, 1000.0f);
         return;
      }
      anim(ColossusRig.A_STAGGER);
      cooldown = 90;
   }

   /** Projectiles are traced against the boxes, since the body has no real hitbox. */
   private void tickProjectiles(ServerLevel sl, List<ColossusRig.Box> b) {
      for (Projectile pr : sl.m_45976_(Projectile.class, m_20191_().m_82377_(40, 60, 40))) {
         Entity owner = pr.m_19749_();
         // Its own shots, those with an Enemy owner and removed ones pass through untouched.
         if (owner == this || owner instanceof Enemy || pr.m_213877_()) continue;
         Vec3 from = pr.f_19797_ == 0 ? pr.m_20182_() : new Vec3(pr.f_19854_, pr.f_19855_, pr.f_19856_);
         Vec3 to = pr.m_20182_().m_82549_(pr.m_20184_());
         double[] hit = ColossusRig.raycast(b, from, to);
         if (hit == null) continue;
         Vec3 at = from.m_165921_(to, hit[1]);
         // A ColossusBomb deals a fixed 24 and detonates at the hit point.
         if (pr instanceof ColossusBomb bomb) {
            hitBox((int) hit[0], 24.0f, owner, at);
            bomb.detonate(at);
            continue;
         }
         // An EnergyBolt uses its own damage, an arrow its base value times speed, anything else
         // 6; the projectile is then removed.
         float dmg = pr instanceof EnergyBolt bolt ? bolt.damage()
            : pr instanceof AbstractArrow ar ? (float) (ar.m_36789_() * ar.m_20184_().m_82553_())
            : 6.0f;
         hitBox((int) hit[0], dmg, owner, at);
         pr.m_146870_();
      }
   }

   /**
    * Reach ray from the eye: 6 or 4.5 blocks by the player check. Damage scales with charge s as
    * 0.2 + 0.8 s², so half charge gives 0.4 of the attribute. A miss leaves the charge as is.
    */
   public void meleeFrom(Player player) {
      Vec3 eye = player.m_146892_();
      Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(player.m_7500_() ? 6.0 : 4.5));
      List<ColossusRig.Box> b = boxes(1.0f);
      double[] hit = ColossusRig.raycast(b, eye, end);
      if (hit == null) return;
      float scale = player.m_36403_(0.5f);
      float dmg = (float) player.m_21133_(Attributes.f_22281_) * (0.2f + scale * scale * 0.8f);
      player.m_36334_();
      hitBox((int) hit[0], dmg, player, eye.m_165921_(end, hit[1]));
   }

   /** Traces a shot against the boxes; returns the hit fraction or -1. */
   public double hitscan(Vec3 from, Vec3 to, float dmg, Entity attacker) {
      double[] hit = ColossusRig.raycast(boxes(1.0f), from, to);
      if (hit == null) return -1;
      hitBox((int) hit[0], dmg, attacker, from.m_165921_(to, hit[1]));
      return hit[1];
   }

   @Override
   public boolean m_6469_(DamageSource source, float amount) {
      // Only the weak spots hurt it; anything else must bypass invulnerability.
      if (source.m_269533_(DamageTypeTags.f_268738_)) {
         killing = true;
         return super.m_6469_(source, amount);
      }
      return false;
   }

   public boolean m_6128_() {
      return true;
   }

   /**
    * A bolt that fails to be created is skipped, so fewer than count may land; each lands 8 to 8 +
    * radius from the body, on the ground.
    */
   private void lightning(ServerLevel sl, int count, double radius) {
      for (int i = 0; i < count; i++) {
         LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
         if (bolt == null) continue;
         double a = f_19796_.m_188500_() * Math.PI * 2, r = 8 + f_19796_.m_188500_() * radius;
         double x = m_20185_() + Math.cos(a) * r, z = m_20189_() + Math.sin(a) * r;
         bolt.m_6027_(x, groundAt(x, z), z);
         bolt.m_20874_(true);
         sl.m_7967_(bolt);
      }
   }

   /**
    * All blasts use the MOB interaction.
    */
   private void blast(ServerLevel sl, Vec3 at, float power) {
      sl.m_254849_(this, at.f_82479_, at.f_82480_, at.f_82481_, power, Level.ExplosionInteraction.MOB);
   }

   public void m_147240_(double strength, double x, double z) {
   }

   @Override
   public boolean m_6087_() {
      return false;
   }

   public boolean m_6094_() {
      return false;
   }

   protected void m_6138_() {
   }

   public boolean m_20068_() {
      return true;
   }

   public boolean m_6040_() {
      return true;
   }

   public boolean m_142535_(float d, float m, DamageSource s) {
      return false;
   }

   public boolean m_6785_(double d) {
      return false;
   }

   @Override
   public boolean m_6072_() {
      return false;
   }

   public AABB m_6921_() {
      return m_20191_().m_82377_(30, 0, 30).m_82363_(0, 60, 0).m_82363_(0, -50, 0);
   }

   public boolean m_6783_(double d) {
      return d < 65536.0;
   }

   /**
    * Same strength for every player within range horizontally and 60 vertically, with no falloff
    * by distance.
    */
   private void shake(double range, float strength, int ticks) {
      for (Player p : m_9236_().m_45976_(Player.class, m_20191_().m_82377_(range, 60, range)))
         if (p instanceof ServerPlayer sp) RiftNet.toPlayer(sp, new ShakePacket(strength, ticks));
   }

   /**
    * Fade in 10, stay 60, fade out 20 ticks, for players within 120 horizontally and 80
    * vertically.
    */
   private void title(Component title, Component sub) {
      for (Player p : m_9236_().m_45976_(Player.class, m_20191_().m_82377_(120, 80, 120))) {
         if (p instanceof ServerPlayer sp) {
            sp.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 60, 20));
            sp.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            sp.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(sub));
         }
      }
   }

   public void announce() {
      title(Component.m_237113_("THE RIFT COLOSSUS").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD),
         Component.m_237113_("Climb the rungs. Break its weak spots before they seal.").m_130940_(ChatFormatting.LIGHT_PURPLE));
      m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.BOSS_SPAWN.get(), SoundSource.HOSTILE, 8, 0.4f);
      m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.COLOSSUS_HORN.get(), SoundSource.HOSTILE, 10, 0.8f);
   }

   /** Death: tremors for 70 ticks, a forward slam at 70, explosions until DEATH,
    *  then smoke while the wreck stays. */
   protected void m_6153_() {
      if (m_9236_().f_46443_) {
         f_20919_ = f_19804_.m_135370_(DEAD_T);
         return;
      }
      // Capped at 400, so the count stops while the wreck remains.
      if (f_20919_ < 400) f_20919_++;
      sink = 0;
      if (!(m_9236_() instanceof ServerLevel sl)) return;
      f_19804_.m_135381_(SINK, sink);
      f_19804_.m_135381_(DEAD_T, f_20919_);
      if (f_20919_ == 1) {
         bar.m_7706_();
         for (ServerPlayer p : sl.m_45976_(ServerPlayer.class, m_20191_().m_82377_(200, 120, 200)))
            RiftNet.toPlayer(p, new ColossusCinePacket(m_19879_(), CINE_DEATH, 170));
      }
      if (f_20919_ >= DEATH && f_19797_ % 25 == 0) {
         ColossusRig.Box x = boxes(1.0f).get(f_19796_.m_188503_(boxes(1.0f).size()));
         sl.m_8767_(ParticleTypes.f_123777_, x.cx, x.cy, x.cz, 1, 0.5, 0.5, 0.5, 0.01);
      }
      List<ColossusRig.Box> b = boxes(1.0f);
      if (f_20919_ < 70 && f_20919_ % 8 == 0) {
         ColossusRig.Box x = b.get(f_19796_.m_188503_(b.size()));
         sl.m_8767_(ParticleTypes.f_123813_, x.cx, x.cy, x.cz, 2, 1, 1, 1, 0);
         sl.m_8767_(ParticleTypes.f_123756_, x.cx, x.cy, x.cz, 8, 1, 1, 1, 0);
         sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_12311_, SoundSource.HOSTILE, 5, 0.3f + f_19796_.m_188501_() * 0.2f);
         if (f_20919_ % 24 == 0)
            sl.m_6263_(null, m_20185_(), m_20186_() + 30, m_20189_(), RSounds.COLOSSUS_HORN.get(), SoundSource.HOSTILE, 8, 0.5f);
      }
      if (f_20919_ == 70) {
         float yaw = m_146908_() * 0.017453292f;
         Vec3 face = m_20182_().m_82520_(-Mth.m_14031_(yaw) * 26, 0, Mth.m_14089_(yaw) * 26);
         Vec3 at = new Vec3(face.f_82479_, groundAt(face.f_82479_, face.f_82481_), face.f_82481_);
         blast(sl, at.m_82520_(0, 1, 0), 6.0f);
         waves.add(new Wave(at, 8));
         waves.add(new Wave(m_20182_(), 8));
         sl.m_8767_(ParticleTypes.f_123812_, at.f_82479_, at.f_82480_ + 2, at.f_82481_, 6, 8, 2, 8, 0);
         sl.m_8767_(ParticleTypes.f_123796_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 200, 16, 2, 16, 0.2);
         sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 10, 0.4f);
         sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, RSounds.SENTINEL_STOMP.get(), SoundSource.HOSTILE, 10, 0.3f);
         shake(120, 2.0f, 40);
      }
      if (f_20919_ > 70 && f_20919_ < DEATH && f_20919_ % 5 == 0) {
         ColossusRig.Box x = b.get(f_19796_.m_188503_(b.size()));
         sl.m_8767_(ParticleTypes.f_123812_, x.cx, x.cy, x.cz, 1, 0, 0, 0, 0);
         sl.m_6263_(null, x.cx, x.cy, x.cz, SoundEvents.f_11913_, SoundSource.HOSTILE, 5, 0.5f + f_19796_.m_188501_() * 0.3f);
         if (f_20919_ % 15 == 0) blast(sl, x.center(), 2.5f);
         shake(90, 0.6f, 8);
      }
      // The slam's waves grow here, with no riders excluded.
      tickWaves(sl, List.of());
      if (f_20919_ == DEATH) {
         sl.m_8767_(ParticleTypes.f_123747_, m_20185_(), m_20186_() + 10, m_20189_(), 3, 4, 4, 4, 0);
         blast(sl, m_20182_().m_82520_(0, 2, 0), 6.0f);
         lightning(sl, 8, 30);
      }
   }

   @Override
   public void m_6667_(DamageSource source) {
      super.m_6667_(source);
      if (!(m_9236_() instanceof ServerLevel sl)) return;
      for (Mob m : sl.m_6443_(Mob.class, m_20191_().m_82377_(150, 80, 150), RiftColossus::isMinion)) {
         sl.m_8767_(ParticleTypes.f_123789_, m.m_20185_(), m.m_20227_(0.5), m.m_20189_(), 30, 0.5, 0.5, 0.5, 0.2);
         m.m_146870_();
      }
      ColossusSite.markDefeated(sl);
      title(Component.m_237113_("THE COLOSSUS FALLS").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
         Component.m_237113_("The Rift is quiet at last.").m_130940_(ChatFormatting.YELLOW));
      sl.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.BOSS_DEFEAT.get(), SoundSource.HOSTILE, 8, 0.6f);
      ColossusRig.Box c = boxes(1.0f).get(ColossusRig.SPOT_BOX[ColossusRig.CORE]);
      sl.m_7967_(new ItemEntity(sl, c.cx, c.cy, c.cz, new ItemStack(RItems.COLOSSUS_HEART.get())));
      sl.m_7967_(new ItemEntity(sl, c.cx, c.cy, c.cz, new ItemStack(RItems.RIFTIUM_ALLOY.get(), 24)));
      sl.m_7967_(new ItemEntity(sl, c.cx, c.cy, c.cz, new ItemStack(RItems.STAR_CRYSTAL.get(), 16)));
   }

   @Override
   public void m_6457_(ServerPlayer player) {
      super.m_6457_(player);
      if (!m_21224_()) bar.m_6543_(player);
   }

   @Override
   public void m_6452_(ServerPlayer player) {
      super.m_6452_(player);
      bar.m_6539_(player);
   }

   /**
    * Feet, grip, attack cooldowns and the current action are not saved, so they restart from
    * defaults after a load.
    */
   @Override
   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128405_("Rise", rise);
      tag.m_128405_("Sleep", sleepState());
      tag.m_128405_("Wake", wake);
      tag.m_128350_("Fall", fall);
      for (int i = 0; i < ColossusRig.SPOTS; i++) {
         tag.m_128405_("SpotState" + i, spotState[i]);
         tag.m_128350_("SpotHp" + i, spotHp[i]);
         tag.m_128405_("SpotTimer" + i, spotTimer[i]);
      }
   }

   @Override
   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      rise = tag.m_128451_("Rise");
      for (int i = 0; i < ColossusRig.SPOTS; i++) {
         if (!tag.m_128441_("SpotHp" + i)) continue;
         spotState[i] = tag.m_128451_("SpotState" + i);
         spotHp[i] = tag.m_128457_("SpotHp" + i);
         spotTimer[i] = tag.m_128451_("SpotTimer" + i);
      }
      sink = sinkO = rise > 0 ? 48.0f : 0.0f;
      f_19804_.m_135381_(STATE, tag.m_128451_("Sleep"));
      wake = tag.m_128451_("Wake");
      fall = fallO = tag.m_128457_("Fall");
      f_19804_.m_135381_(FALL, fall);
      if (sleepState() != AWAKE) bar.m_8321_(false);
      if (m_21224_()) f_19804_.m_135381_(DEAD_T, f_20919_);
   }

   /** Marks the player as changing dimension so the server accepts the position
    *  the body carries them to. */
   private static void trustPosition(ServerPlayer sp, boolean on) {
      try {
         if (changingDim == null)
            changingDim = ObfuscationReflectionHelper.findField(ServerPlayer.class, "f_8927_");
         changingDim.setBoolean(sp, on);
      } catch (Exception e) {
         // Best effort; the player is left as is.
      }
   }

   @Override
   public void m_142687_(Entity.RemovalReason reason) {
      if (m_9236_() instanceof ServerLevel sl) {
         for (UUID id : exempt.keySet())
            if (sl.m_46003_(id) instanceof ServerPlayer sp) trustPosition(sp, false);
         exempt.clear();
      }
      super.m_142687_(reason);
   }

   /** Resets the connection's floating counter so riders are not kicked for flying. */
   private static void notFlying(ServerPlayer sp) {
      try {
         if (floatTicks == null)
            floatTicks = ObfuscationReflectionHelper.findField(ServerGamePacketListenerImpl.class, "f_9737_");
         floatTicks.setInt(sp.f_8906_, 0);
      } catch (Exception e) {
         // Best effort; the player is left as is.
      }
   }
}
