/*
 * A flying ranged Monster. The constructor installs a FlyingMoveControl and calls m_20242_(true),
 * and m_6037_ supplies a FlyingPathNavigation. RangedAttackGoal drives m_6504_, which launches an
 * EnergyBolt. Each server-side m_8119_ pass nudges the drone upward while it is below its target's
 * height plus 2.5. The overrides m_7840_ and m_142535_, whose parameters concern fall distance and
 * ground contact, replace the inherited handling.
 */
package com.jalvabex.entity;

import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Hostile scavenger drone. Hovers and fires plasma bolts when in range.
 */
public class ScrapDrone extends Monster implements RangedAttackMob {

    public ScrapDrone(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // In FlyingMoveControl, 20 is the turn limit, and true lets the mob hover in place.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_20242_(true);
        this.f_21364_ = 6;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22280_, 0.55D)
                .m_22268_(Attributes.f_22279_, 0.30D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    @Override
    protected void m_8099_() {
        // RangedAttackGoal calls m_6504_ every 28 to 44 ticks while the target is within 16.0
        // blocks, and 1.0D is its movement speed modifier.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 28, 44, 16.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.m_26440_(false);
        nav.m_7008_(true);
        return nav;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity target = this.m_5448_();
        // Climb until roughly 2.5 blocks above the target.
        if (!this.m_9236_().f_46443_ && target != null && this.m_20186_() < target.m_20186_() + 2.5D) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.03D, 0.0D));
        }
    }

    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        // The muzzle is 40% of the way up this entity's m_20206_(), and the aim point is 60% of
        // the way up the target's. For an m_20206_() of 1.0, the muzzle sits 0.4 above the drone's
        // m_20182_().
        Vec3 from = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.4D, 0.0D);
        Vec3 to = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.6D, 0.0D);
        // The velocity argument is not used: the bolt always gets Kind.DRONE and the fixed 4.0F,
        // 1.6F and 3.0F values.
        EnergyBolt.fireAt(this.m_9236_(), this, EnergyBolt.Kind.DRONE,
                4.0F, from, to, 1.6F, 3.0F);
        this.m_5496_(RSounds.PLASMA_SHOT.get(), 0.8F, 1.4F);
    }

    /**
     * The body is empty, so none of the superclass handling runs for any y, ground flag, state or
     * position.
     */
    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {}

    /**
     * Returns false for every fall distance, multiplier and source, without calling the
     * superclass.
     */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return RSounds.DRONE_IDLE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return RSounds.DRONE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return RSounds.DRONE_DEATH.get();
    }
}
