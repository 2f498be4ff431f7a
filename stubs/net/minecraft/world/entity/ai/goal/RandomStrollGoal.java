// Stand-in for Minecraft's RandomStrollGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; }

    /**
     * Never starts, unlike Minecraft's, which wanders randomly.
     */
    @Override public boolean m_8036_() { return false; }
}
