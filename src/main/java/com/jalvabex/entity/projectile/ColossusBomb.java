/*
 * A thrown bomb entity that explodes when its hit handler runs or when a per-tick countdown
 * reaches zero. launch builds one, sets its owner, position, velocity and power, adds it to the
 * level and plays a fuse sound at a randomised pitch. arc supplies a launch velocity from a start
 * point, a target point and a flight time. Power and the remaining fuse are written to and read
 * from the tag, so a reloaded bomb resumes its countdown. detonate returns early once m_213877_ is
 * true, so later calls do nothing.
 */
package com.jalvabex.entity.projectile;

import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A bomb lobbed on a ballistic arc. Lit on launch, it detonates on landing or
 * when the fuse runs out.
 */
public class ColossusBomb extends ThrowableItemProjectile {

    /**
     * Explosion strength; launch and setPower overwrite it, and m_7378_ falls back to 3 when the
     * tag has no "Power".
     */
    private float power = 3F;
    /**
     * Ticks left before a timed detonation, counted down only on the branch of m_8119_ where
     * f_46443_ is false.
     */
    private int fuse = 200;

    public ColossusBomb(EntityType<? extends ColossusBomb> type, Level level) {
        super(type, level);
    }

    public static ColossusBomb launch(Level level, LivingEntity owner, Vec3 from, Vec3 velocity, float power) {
        ColossusBomb b = new ColossusBomb(REntities.COLOSSUS_BOMB.get(), level);
        b.m_5602_(owner);
        b.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
        b.m_20256_(velocity);
        b.power = power;
        level.m_7967_(b);
        // Pitch is 0.8 plus up to 0.3 of random spread, so it falls between 0.8 and 1.1.
        level.m_6263_(null, from.f_82479_, from.f_82480_, from.f_82481_, RSounds.COLOSSUS_BOMB_FUSE.get(), SoundSource.HOSTILE,
                2.5F, 0.8F + level.f_46441_.m_188501_() * 0.3F);
        return b;
    }

    /** Velocity that lands an arcing throw from {@code from} onto {@code to} in roughly {@code ticks} ticks. */
    public static Vec3 arc(Vec3 from, Vec3 to, int ticks) {
        double g = 0.05D;   // matches this entity's gravity
        double drag = 0.99D;
        // horizontal needs to cover the distance despite per-tick drag
        double k = (1 - Math.pow(drag, ticks)) / (1 - drag);
        // k is the sum 1 + drag + drag² + … for the given tick count; for 20 ticks k = (1 −
        // 0.99^20)/0.01 ≈ 18.2, so a 10-block horizontal gap gives vx ≈ 0.55.
        double vx = (to.f_82479_ - from.f_82479_) / k;
        double vz = (to.f_82481_ - from.f_82481_) / k;
        // vertical: account for gravity falling the whole flight
        double vy = (to.f_82480_ - from.f_82480_ + g * ticks * ticks * 0.5D * 0.85D) / k;
        // vy adds 85% of the full gravity drop g·t²/2 to the height gap before the drag division;
        // for 20 ticks on level ground that is 8.5/18.2 ≈ 0.47.
        return new Vec3(vx, vy, vz);
    }

    @Override
    protected Item m_7881_() {
        return RItems.COLOSSUS_BOMB.get();
    }

    @Override
    protected float m_7139_() {
        // Must stay equal to g in arc, or throws aimed with arc land short or long.
        return 0.05F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            m_9236_().m_7106_(ParticleTypes.f_123755_, m_20185_(), m_20186_(), m_20189_(), 0, 0.02, 0);
            // f_19797_ % 6 < 3 swaps between the two particle types every three ticks.
            m_9236_().m_7106_(f_19797_ % 6 < 3 ? ParticleTypes.f_123744_ : ParticleTypes.f_175830_,
                    m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
        } else if (--fuse <= 0) {
            // Uses <= rather than == so a fuse restored at zero or below still fires on the next
            // tick.
            detonate(m_20182_());
        }
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        // Blows up at the impact point from the hit result, not at the entity's own position.
        if (!m_9236_().f_46443_) detonate(hit.m_82450_());
    }

    public void detonate(Vec3 at) {
        // Stops a second explosion if both the hit handler and the fuse call detonate in the same
        // tick.
        if (m_213877_()) return;
        m_9236_().m_254849_(this, at.f_82479_, at.f_82480_, at.f_82481_, power, Level.ExplosionInteraction.MOB);
        m_9236_().m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, RSounds.COLOSSUS_BOMB_BLAST.get(), SoundSource.HOSTILE,
                4F, 0.8F + f_19796_.m_188501_() * 0.3F);
        m_146870_();
    }

    public void setPower(float power) {
        this.power = power;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Power", power);
        tag.m_128405_("Fuse", fuse);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing "Fuse" key leaves the default 200 in place instead of reading zero.
        this.power = tag.m_128441_("Power") ? tag.m_128457_("Power") : 3F;
        if (tag.m_128441_("Fuse")) this.fuse = tag.m_128451_("Fuse");
    }
}
