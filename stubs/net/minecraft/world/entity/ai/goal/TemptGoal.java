// Stand-in for Minecraft's TemptGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob f_25924_;
    private final double speedModifier;
    private final Ingredient items;
    private final boolean canScare;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.f_25924_ = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
    }

    /**
     * Never starts, unlike Minecraft's, which follows players holding the items.
     */
    @Override public boolean m_8036_() { return false; }
}
