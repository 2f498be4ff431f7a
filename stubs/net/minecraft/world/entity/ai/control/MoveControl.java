// Stand-in for Minecraft's MoveControl: only what Jalvabex calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Walks toward the spot the navigation asked for this tick: turns to it and sets the forward speed; otherwise holds the mob still. */
public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    protected boolean moving;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed;
        moving = true;
    }

    public void m_8126_() {
        if (!moving) { f_24974_.m_21564_(0.0f); return; }
        moving = false;
        double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_();
        if (dx * dx + dz * dz < 2.5E-7) { f_24974_.m_21564_(0.0f); return; }
        turnTo(dx, dz, 90.0f);
        f_24974_.m_21564_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
    }

    protected void turnTo(double dx, double dz, float maxTurn) {
        float want = (float) (Mth.m_14136_(dz, dx) * 180.0 / Math.PI) - 90.0f;
        f_24974_.m_146922_(Mth.m_14148_(f_24974_.m_146908_(), want, maxTurn));
    }
}
