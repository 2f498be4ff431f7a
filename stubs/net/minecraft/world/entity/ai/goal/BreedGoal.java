// Stand-in for Minecraft's BreedGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

/** An animal in love walks to the nearest partner in love within 8 blocks; after 60 ticks together they have their child. */
public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    private final double speedModifier;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.f_25113_ = animal;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!f_25113_.m_27593_()) return false;
        partner = null;
        double best = Double.MAX_VALUE;
        for (Animal a : f_25113_.m_9236_().m_45976_(f_25113_.getClass(), f_25113_.m_20191_().m_82400_(8.0))) {
            if (f_25113_.m_7848_(a) && f_25113_.m_20280_(a) < best) { best = f_25113_.m_20280_(a); partner = a; }
        }
        return partner != null;
    }

    @Override public boolean m_8045_() { return partner.m_6084_() && partner.m_27593_() && loveTime < 60; }
    @Override public void m_8041_() { partner = null; loveTime = 0; }

    @Override
    public void m_8037_() {
        f_25113_.m_21563_().m_24960_(partner, 10.0f, 40.0f);
        f_25113_.m_21573_().m_5624_(partner, speedModifier);
        if (++loveTime >= 60 && f_25113_.m_20280_(partner) < 9.0) f_25113_.m_27563_((ServerLevel) f_25113_.m_9236_(), partner);
    }
}
