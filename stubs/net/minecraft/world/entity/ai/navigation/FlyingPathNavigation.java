// Stand-in for Minecraft's FlyingPathNavigation: only what Jalvabex calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    private boolean canOpenDoors;

    /**
     * Only stored; Minecraft's path finder uses it.
     */
    public void m_26440_(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }
}
