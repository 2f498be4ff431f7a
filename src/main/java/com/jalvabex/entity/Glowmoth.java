/*
 * A Bat subclass that keeps the inherited behaviour and adds a particle trail, its own sounds and
 * a raised m_6100_ value. Its only attribute change is a fixed 4.0 on top of Mob.m_21552_().
 */
package com.jalvabex.entity;

import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.level.Level;

/**
 * Vanilla bat behaviour, but luminous: it sheds rift motes as it flies.
 */
public class Glowmoth extends Bat {

    public Glowmoth(EntityType<? extends Bat> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // A particle is added only when f_46443_ is set and m_188503_(6) returns 0. It is placed
        // 0.2 above the m_20186_() value and given 0.0, -0.02, 0.0 as its last three arguments.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(6) == 0) {
            this.m_9236_().m_7106_(RParticles.RIFT_MOTE.get(),
                    this.m_20185_(), this.m_20186_() + 0.2D, this.m_20189_(), 0.0D, -0.02D, 0.0D);
        }
    }

    @Override
    public SoundEvent m_7515_() {
        // Returns null unless m_188503_(4) yields 0, so the other outcomes give no sound.
        return this.f_19796_.m_188503_(4) == 0 ? RSounds.MOTH_FLUTTER.get() : null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return RSounds.MOTH_FLUTTER.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return RSounds.MOTH_FLUTTER.get();
    }

    @Override
    public float m_6100_() {
        // Adds a scaled m_188501_() to 1.4. For example, 0.5 gives 1.4 + 0.1 = 1.5.
        return 1.4F + this.f_19796_.m_188501_() * 0.2F;
    }
}
