// Stand-in for Minecraft's BreedGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) { this.f_25113_ = animal; this.speedModifier = speedModifier; }

    @Override public boolean m_8036_() { return false; }
}
