// Stand-in for Minecraft's PathNavigation: only what Jalvabex calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** No path finding in the stand-in: a path is never found, so a move request reports failure. */
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    public boolean m_5624_(Entity target, double speed) { return false; }
    public void m_26573_() {}
    public void m_7638_() {}
    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
}
