// Stand-in for Minecraft's FlyingMoveControl: only what Jalvabex calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Flies straight toward the spot the navigation asked for this tick, climbing or sinking to it; otherwise hovers. */
public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void m_8126_() {
        if (!moving) {
            if (!hoversInPlace) f_24974_.m_20242_(false);
            f_24974_.m_21567_(0.0f);
            f_24974_.m_21564_(0.0f);
            return;
        }
        moving = false;
        f_24974_.m_20242_(true);
        double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
            f_24974_.m_21567_(0.0f);
            f_24974_.m_21564_(0.0f);
            return;
        }
        // maxTurn is never read; Minecraft uses it to limit how far pitch turns each tick.
        turnTo(dx, dz, 90.0f);
        float speed = (float) (f_24978_ * f_24974_.m_21133_(f_24974_.m_20096_() ? Attributes.f_22279_ : Attributes.f_22280_));
        f_24974_.m_21564_(speed);
        f_24974_.m_21567_(Math.abs(dy) > 1.0E-5 ? (dy > 0 ? speed : -speed) : 0.0f);
    }
}
