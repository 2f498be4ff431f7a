// Stand-in for Minecraft's FlyingMoveControl: only what Jalvabex calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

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
        if (!hoversInPlace) f_24974_.m_20242_(false);
        f_24974_.m_21567_(0.0f);
        f_24974_.m_21564_(0.0f);
    }
}
