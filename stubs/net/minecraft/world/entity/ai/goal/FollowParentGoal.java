// Stand-in for Minecraft's FollowParentGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;

    public FollowParentGoal(Animal animal, double speedModifier) { this.animal = animal; this.speedModifier = speedModifier; }

    /**
     * Never starts, unlike Minecraft's, which follows parents.
     */
    @Override public boolean m_8036_() { return false; }
}
