// Stand-in for Minecraft's LookAtPlayerGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    protected final Class<? extends LivingEntity> f_25514_;
    protected final float f_25515_;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) {
        this.f_25512_ = mob;
        this.f_25514_ = type;
        this.f_25515_ = distance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= 0.02f) return false;
        // Unlike Minecraft, a target found here is kept; Minecraft overwrites it with the nearest
        // entity.
        if (f_25512_.m_5448_() != null) lookAt = f_25512_.m_5448_();
        else {
            lookAt = null;
            double best = Double.MAX_VALUE;
            List<? extends LivingEntity> near = f_25512_.m_9236_().m_45976_(f_25514_, f_25512_.m_20191_().m_82377_(f_25515_, 3.0, f_25515_));
            for (LivingEntity e : near) {
                double d = f_25512_.m_20280_(e);
                if (e != f_25512_ && d < best) { best = d; lookAt = e; }
            }
        }
        return lookAt != null;
    }

    @Override public boolean m_8045_() { return lookAt != null && lookAt.m_6084_() && f_25512_.m_20280_(lookAt) <= f_25515_ * f_25515_ && lookTime > 0; }
    @Override public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); }
    @Override public void m_8041_() { lookAt = null; }
    @Override public void m_8037_() { if (lookAt != null && lookAt.m_6084_()) f_25512_.m_21563_().m_24960_(lookAt, 10.0f, 40.0f); --lookTime; }
}
