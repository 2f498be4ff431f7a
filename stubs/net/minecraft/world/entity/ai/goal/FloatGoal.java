// Stand-in for Minecraft's FloatGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    protected final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; }

    /**
     * Never starts here; Minecraft's starts whenever the mob is deep enough in water, or in lava.
     */
    @Override public boolean m_8036_() { return false; }
}
