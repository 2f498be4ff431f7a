/*
 * Defines a passive flying PathfinderMob. The constructor installs a FlyingMoveControl and calls
 * m_20242_(true). m_6037_ supplies a matching FlyingPathNavigation, and m_8099_ gives it a single
 * WaterAvoidingRandomFlyingGoal to wander with. m_8119_ sprinkles chrono spark particles around
 * it, m_7840_ is emptied out, m_142535_ returns false, and every SoundEvent override returns the
 * same jelly chime.
 */
package com.jalvabex.entity;

import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Harmless floating jelly that drifts around as ambient life. */
public class StarJelly extends PathfinderMob {

    public StarJelly(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        // The flying move control works together with the FlyingPathNavigation built in m_6037_,
        // so paths planned through the air can be followed.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
        this.m_20242_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base Mob attributes and overrides three of them with 10.0, 0.18 and
        // 0.12.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22280_, 0.18)
                .m_22268_(Attributes.f_22279_, 0.12);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomFlyingGoal(this, 1.0));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // The navigation flags are set once here, when it is created, and are not changed per
        // path.
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.m_26440_(false);
        nav.m_7008_(true);
        return nav;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only while the level's f_46443_ is true, and then on roughly one call in four:
        // m_188503_(4) yields 0 to 3, so only 0 passes, a 25% chance.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(4) == 0) {
            // Each spark is offset horizontally by m_20208_(0.6) and m_20262_(0.6) and raised by a
            // random 0 to 0.4. Its velocity (0, -0.03, 0) makes it sink slowly.
            this.m_9236_().m_7106_(RParticles.CHRONO_SPARK.get(),
                    this.m_20208_(0.6),
                    this.m_20186_() + this.f_19796_.m_188500_() * 0.4,
                    this.m_20262_(0.6),
                    0, -0.03, 0);
        }
    }

    /**
     * The body is empty, so the superclass handling of this callback never runs for the jelly.
     */
    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public boolean m_142535_(float distance, float mult, DamageSource source) {
        // Returns false for every distance and source without calling super.
        return false;
    }

    @Override protected SoundEvent m_7515_() { return RSounds.JELLY_CHIME.get(); }
    @Override protected SoundEvent m_5592_() { return RSounds.JELLY_CHIME.get(); }
    @Override protected SoundEvent m_7975_(DamageSource source) {
        return RSounds.JELLY_CHIME.get();
    }
    /**
     * A fixed 160 replaces the inherited value.
     */
    @Override public int m_8100_() { return 160; }
}
