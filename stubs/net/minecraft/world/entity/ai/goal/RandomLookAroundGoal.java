// Stand-in for Minecraft's RandomLookAroundGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    protected final Mob mob;

    public RandomLookAroundGoal(Mob mob) { this.mob = mob; }

    /**
     * Never starts here; Minecraft's starts on a 2% chance at each check.
     */
    @Override public boolean m_8036_() { return false; }
}
