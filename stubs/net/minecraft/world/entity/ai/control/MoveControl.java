// Stand-in for Minecraft's MoveControl: only what Jalvabex calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** No path is ever followed in the stand-in, so the control never has a wanted position: it holds the mob still. */
public class MoveControl {
    protected final Mob f_24974_;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_8126_() { f_24974_.m_21564_(0.0f); }
}
