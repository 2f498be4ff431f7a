/*
 * An energy projectile whose Kind, stored as a synced byte, picks its trail particle, damage type
 * and extra effect on hit. Each tick it checks this tick's path for hits, can steer toward a
 * homing target, moves itself by its velocity and expires after maxLife ticks. A SINGULARITY bolt
 * instead enters a collapse phase counted by the synced COLLAPSE value: it stops, pulls living
 * entities within 7 blocks, and after 50 collapse ticks damages those within 4 blocks and removes
 * itself. create and fireAt build bolts; homing and life are chainable setters used afterwards.
 */
package com.jalvabex.entity.projectile;

import com.jalvabex.registry.RDamage;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Unified energy projectile in several {@link Kind}s, optionally homing.
 *
 * <p>A bolt of {@link Kind#SINGULARITY} anchors itself where it strikes,
 * holds there, pulls the surrounding entities toward the point and then
 * implodes before despawning.</p>
 */
public class EnergyBolt extends Projectile {

    /**
     * The ordinal of each constant is what KIND and the "Kind" tag hold, so reordering constants
     * changes which kind existing bolts load as.
     */
    public enum Kind {
        /** Sets what it hits on fire. */
        PLASMA(0x46E8FF, 0.5F),
        /** Small bolt; ignores the target's hurt cooldown. */
        PULSE(0x7DFF5A, 0.4F),
        /** Pellet; ignores the target's hurt cooldown. */
        SCATTER(0xFFA030, 0.3F),
        /** Collapses on impact and implodes. */
        SINGULARITY(0x9040FF, 1.0F),
        /**
         * DRONE and CRYSTAL, like PULSE and SCATTER, only deal damage on hit; they take the PLASMA
         * damage type and add no effect.
         */
        DRONE(0xFF4040, 0.45F),
        CRYSTAL(0xFF6FE0, 0.6F),
        /** Irradiates whatever it hits. */
        VOID(0xB04CFF, 0.9F),
        /** Slows time for whatever it hits. */
        CHRONO(0xFFCC55, 0.7F);

        /** Glow colour. */
        public final int color;
        public final float size;

        Kind(int color, float size) {
            this.color = color;
            this.size = size;
        }
    }

    /**
     * Holds Kind.ordinal() as a byte; kind() wraps it with floorMod so any byte maps to a valid
     * kind.
     */
    private static final EntityDataAccessor<Byte> KIND =
            SynchedEntityData.m_135353_(EnergyBolt.class, EntityDataSerializers.f_135027_);
    /** Ticks since a singularity bolt started collapsing. */
    private static final EntityDataAccessor<Integer> COLLAPSE =
            SynchedEntityData.m_135353_(EnergyBolt.class, EntityDataSerializers.f_135028_);

    private float damage = 4F;
    /**
     * Ticks flown, incremented only where f_46443_ is false and compared against maxLife.
     */
    private int life;
    private int maxLife = 80;

    /** Optional guidance target. */
    private net.minecraft.world.entity.Entity homing;

    public EnergyBolt(EntityType<? extends EnergyBolt> type, Level level) {
        super(type, level);
        m_20242_(true);
    }

    public float damage() {
        return damage;
    }

    // --------------------------------------------------------------- factory

    public static EnergyBolt create(Level level, LivingEntity owner, Kind kind, float damage) {
        EnergyBolt b = new EnergyBolt(REntities.ENERGY_BOLT.get(), level);
        b.m_5602_(owner);
        b.setKind(kind);
        b.damage = damage;
        Vec3 eye = owner.m_146892_();
        // Starts 0.15 below the m_146892_ point; fireAt overwrites this position straight away.
        b.m_6034_(eye.f_82479_, eye.f_82480_ - 0.15, eye.f_82481_);
        return b;
    }

    /** Place the bolt at {@code from}, pointed at {@code to}, with {@code speed}. */
    public static EnergyBolt fireAt(Level level, LivingEntity owner, Kind kind, float damage,
                                    Vec3 from, Vec3 to, float speed, float inaccuracy) {
        EnergyBolt b = create(level, owner, kind, damage);
        b.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
        Vec3 d = to.m_82546_(from);
        b.m_6686_(d.f_82479_, d.f_82480_, d.f_82481_, speed, inaccuracy);
        level.m_7967_(b);
        return b;
    }

    public EnergyBolt homing(net.minecraft.world.entity.Entity target) {
        this.homing = target;
        // Homing also sets the lifetime to 160, replacing any earlier life() call, so call life()
        // afterwards for a custom span.
        this.maxLife = 160;
        return this;
    }

    public EnergyBolt life(int ticks) {
        this.maxLife = ticks;
        return this;
    }

    // ------------------------------------------------------------------ data

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(KIND, (byte) 0);
        f_19804_.m_135372_(COLLAPSE, 0);
    }

    public Kind kind() {
        // With eight kinds, a byte of 9 gives floorMod(9, 8) = 1, which is PULSE, and −1 gives 7,
        // which is CHRONO.
        return Kind.values()[Math.floorMod(f_19804_.m_135370_(KIND), Kind.values().length)];
    }

    public void setKind(Kind kind) {
        f_19804_.m_135381_(KIND, (byte) kind.ordinal());
    }

    public int collapse() {
        return f_19804_.m_135370_(COLLAPSE);
    }

    // ------------------------------------------------------------------ tick

    @Override
    public void m_8119_() {
        super.m_8119_();

        // While collapsing, the bolt does no flight, hit testing or lifetime checks; tickCollapse
        // handles everything.
        if (collapse() > 0) {
            tickCollapse();
            return;
        }

        // lifetime — singularities linger and collapse, everything else fizzles
        if (!m_9236_().f_46443_ && ++life > maxLife) {
            if (kind() == Kind.SINGULARITY) {
                // Setting COLLAPSE to 1 hands the following ticks to tickCollapse instead of
                // removing the bolt.
                f_19804_.m_135381_(COLLAPSE, 1);
            } else {
                m_146870_();
            }
            return;
        }

        if (homing != null && homing.m_6084_() && !m_9236_().f_46443_) {
            // Unit vector from the bolt to the middle of the target's height.
            Vec3 want = homing.m_20182_().m_82520_(0, homing.m_20206_() * 0.5, 0)
                    .m_82546_(m_20182_()).m_82541_();
            Vec3 v = m_20184_();
            double speed = v.m_82553_();
            // blend the heading slightly toward the target, keeping the speed
            v = v.m_82541_().m_82490_(0.88).m_82549_(want.m_82490_(0.12)).m_82541_().m_82490_(speed);
            m_20256_(v);
            f_19812_ = true;
        }

        // raycast along this tick's movement
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        // The hit is applied only when it is not a MISS and Forge's impact event is not cancelled.
        if (hit.m_6662_() != HitResult.Type.MISS && !net.minecraftforge.event.ForgeEventFactory.onProjectileImpact(this, hit)) {
            m_6532_(hit);
        }
        // A hit handler may remove the bolt or start a collapse; returning here keeps an anchored
        // singularity from moving past its anchor.
        if (m_213877_() || collapse() > 0) return;

        Vec3 v = m_20184_();
        // Position is advanced by the full velocity with no drag, so speed stays constant unless
        // homing changes it.
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        ProjectileUtil.m_37284_(this, 1.0F);

        if (m_9236_().f_46443_) {
            // a short streak behind the bolt
            m_9236_().m_7106_(trail(), m_20185_() - v.f_82479_ * 0.5, m_20186_() - v.f_82480_ * 0.5, m_20189_() - v.f_82481_ * 0.5,
                    0, 0, 0);
        }

        // Any kind other than SINGULARITY is removed when m_20069_ is true.
        if (m_20069_() && !m_9236_().f_46443_ && kind() != Kind.SINGULARITY) {
            m_146870_();
        }
    }

    /**
     * The same particle is used for the in-flight streak and for burst on impact.
     */
    private net.minecraft.core.particles.ParticleOptions trail() {
        return switch (kind()) {
            case VOID, SINGULARITY -> RParticles.VOID_EMBER.get();
            case CRYSTAL -> RParticles.CRYSTAL_GLINT.get();
            case CHRONO -> RParticles.CHRONO_SPARK.get();
            case DRONE, SCATTER -> ParticleTypes.f_175834_;
            default -> RParticles.PLASMA_SPARK.get();
        };
    }

    /** The singularity-bomb sequence: implode for a moment, then detonate the imprisoned space. */
    private void tickCollapse() {
        int t = collapse();
        // Velocity is zeroed on every collapse tick so the bolt stays at its anchor.
        m_20256_(Vec3.f_82478_);

        if (m_9236_().f_46443_) {
            // space flying inward — motes streaming to the point
            for (int i = 0; i < 6; i++) {
                // Each mote starts on a ring 2 to 6 blocks out at a random angle and a height
                // offset within ±1.5, with a velocity of −0.08 times that offset, so it travels
                // inward.
                double a = f_19796_.m_188500_() * Math.PI * 2;
                double r = 2.0 + f_19796_.m_188500_() * 4.0;
                double y = (f_19796_.m_188500_() - 0.5) * 3.0;
                m_9236_().m_7106_(RParticles.VOID_EMBER.get(),
                        m_20185_() + Math.cos(a) * r, m_20186_() + y, m_20189_() + Math.sin(a) * r,
                        -Math.cos(a) * r * 0.08, -y * 0.08, -Math.sin(a) * r * 0.08);
            }
            // This side only draws; the counting, pulling and damage below happen where f_46443_
            // is false, and the counter reaches the other side through COLLAPSE.
            return;
        }

        // The counter starts at 1, so the t >= 50 branch runs on the 50th call of tickCollapse.
        f_19804_.m_135381_(COLLAPSE, t + 1);

        // pull everything nearby toward the point
        AABB area = m_20191_().m_82400_(7.0);
        for (net.minecraft.world.entity.Entity e : m_9236_().m_6249_(this, area,
                x -> x instanceof LivingEntity && x != m_19749_())) {
            // The pull has a fixed length of 0.18 whatever the distance.
            Vec3 pull = m_20182_().m_82546_(e.m_20182_()).m_82541_().m_82490_(0.18);
            // Damping to 80% and adding 0.18 each tick settles at 0.18 / 0.2 = 0.9 along a steady
            // direction.
            e.m_20256_(e.m_20184_().m_82490_(0.8).m_82549_(pull));
            e.f_19864_ = true;
        }

        // Detonation reaches only the 4-block box, smaller than the pull box, and every entity in
        // it takes the full damage.
        if (t >= 50) {
            // detonate
            for (net.minecraft.world.entity.Entity e : m_9236_().m_6249_(this,
                    m_20191_().m_82400_(4.0), x -> x instanceof LivingEntity && x != m_19749_())) {
                e.m_6469_(RDamage.source(m_9236_(), RDamage.VOID, this, m_19749_()), damage);
            }
            ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123812_,
                    m_20185_(), m_20186_(), m_20189_(), 1, 0, 0, 0, 0);
            ((ServerLevel) m_9236_()).m_8767_(RParticles.VOID_EMBER.get(),
                    m_20185_(), m_20186_(), m_20189_(), 80, 1.0, 1.0, 1.0, 0.4);
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.SINGULARITY_POP.get(),
                    SoundSource.PLAYERS, 3F, 1.0F);
            // Removing the bolt ends the collapse; it is not reset.
            m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(net.minecraft.world.entity.Entity target) {
        if (!super.m_5603_(target)) return false;
        // Bolts cannot hit other bolts, so crossing shots do not cancel each other.
        if (target instanceof EnergyBolt) return false;
        net.minecraft.world.entity.Entity owner = m_19749_();
        // monsters don't hit monsters; players don't hit their own pets
        if (owner instanceof Enemy && target instanceof Enemy) return false;
        // The pet check applies only when the owner is a Player and m_21830_ returns true for that
        // player.
        if (owner instanceof Player p && target instanceof TamableAnimal t && t.m_21830_(p)) return false;
        return true;
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (m_9236_().f_46443_) return;
        net.minecraft.world.entity.Entity target = hit.m_82443_();
        Kind k = kind();

        if (k == Kind.SINGULARITY) {
            // A singularity does no damage on contact; its damage comes only from the detonation
            // in tickCollapse.
            f_19804_.m_135381_(COLLAPSE, 1);
            return;
        }

        net.minecraft.resources.ResourceKey<net.minecraft.world.damagesource.DamageType> type =
                k == Kind.VOID || k == Kind.CHRONO ? RDamage.VOID : RDamage.PLASMA;
        // scatter and pulse hits ignore the target's hurt cooldown
        int invul = target.f_19802_;
        // The saved cooldown is cleared for the damage call; afterwards whatever the call left is
        // replaced by the larger of the saved value and 2, so the next pellet can land two ticks
        // later.
        if (k == Kind.SCATTER || k == Kind.PULSE) target.f_19802_ = 0;
        boolean hurt = target.m_6469_(RDamage.source(m_9236_(), type, this, m_19749_()), damage);
        if (k == Kind.SCATTER || k == Kind.PULSE) target.f_19802_ = Math.max(invul, 2);

        // Extra effects need the damage call to succeed and the target to be a LivingEntity.
        if (hurt && target instanceof LivingEntity living) {
            if (k == Kind.VOID) {
                living.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                        com.jalvabex.registry.REffects.IRRADIATED.get(), 100, 0));
            } else if (k == Kind.CHRONO) {
                living.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                        com.jalvabex.registry.REffects.TEMPORAL_SLOW.get(), 60, 0));
            } else if (k == Kind.PLASMA) {
                living.m_20254_(2);
            }
        }
        // Every non-singularity bolt bursts and is removed after an entity hit, even when the
        // damage was refused.
        burst();
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        if (m_9236_().f_46443_) return;
        if (kind() == Kind.SINGULARITY) {
            // anchor to the struck block face and start collapsing
            Vec3 at = hit.m_82450_();
            m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
            f_19804_.m_135381_(COLLAPSE, 1);
            return;
        }
        burst();
        m_146870_();
    }

    private void burst() {
        // Only a ServerLevel gets the burst; elsewhere nothing is shown.
        if (m_9236_() instanceof ServerLevel sl) {
            // Eight particles spread 0.15 on each axis at speed 0.08.
            sl.m_8767_(trail(), m_20185_(), m_20186_(), m_20189_(), 8, 0.15, 0.15, 0.15, 0.08);
            sl.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), RSounds.BOLT_HIT.get(), SoundSource.NEUTRAL,
                    0.6F, 0.9F + f_19796_.m_188501_() * 0.3F);
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public float m_213856_() {
        return 1.0F;
    }

    @Override
    public boolean m_6783_(double distance) {
        // The argument is compared with 128², i.e. 16384, so the limit is 128 blocks.
        return distance < 128 * 128;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The raw byte is stored so it matches what KIND holds on reload.
        tag.m_128344_("Kind", f_19804_.m_135370_(KIND));
        tag.m_128350_("Damage", damage);
        tag.m_128405_("Life", life);
        tag.m_128405_("MaxLife", maxLife);
        tag.m_128405_("Collapse", collapse());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_19804_.m_135381_(KIND, tag.m_128445_("Kind"));
        damage = tag.m_128457_("Damage");
        life = tag.m_128451_("Life");
        // Only MaxLife is checked before reading; the other keys are read whether present or not.
        if (tag.m_128441_("MaxLife")) maxLife = tag.m_128451_("MaxLife");
        // A nonzero restored Collapse makes the next tick resume the collapse at that count.
        f_19804_.m_135381_(COLLAPSE, tag.m_128451_("Collapse"));
    }
}
