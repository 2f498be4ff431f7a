// Stand-in for Minecraft's LookControl: only what Jalvabex calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_, f_24939_;
    protected int f_186068_;
    protected double f_24941_, f_24942_, f_24943_;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24960_(Entity e, float yMax, float xMax) {
        double y = e instanceof LivingEntity ? e.m_20188_() : (e.m_20191_().f_82289_ + e.m_20191_().f_82292_) / 2.0;
        m_24950_(e.m_20185_(), y, e.m_20189_(), yMax, xMax);
    }
    public void m_24950_(double x, double y, double z, float yMax, float xMax) {
        f_24941_ = x; f_24942_ = y; f_24943_ = z; f_24938_ = yMax; f_24939_ = xMax; f_186068_ = 2;
    }

    public void m_8128_() {
        if (f_186068_ <= 0) return;
        --f_186068_;
        double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dy) > 1.0E-5 || h > 1.0E-5) {
            // Snaps yaw and pitch straight to the target, ignoring yMax and xMax; Minecraft turns
            // at most that many degrees per tick.
            f_24937_.f_20885_ = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
            f_24937_.m_146926_((float) -(Math.atan2(dy, h) * 180.0 / Math.PI));
        }
    }
}
