// Stand-in for Minecraft's PathNavigation: only what Jalvabex calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** No path finding in the stand-in: a move heads in a straight line for the spot asked, and whatever blocks stop it stop it. */
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private boolean canFloat;
    @Nullable private Vec3 goal;
    private double speed;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    public boolean m_5624_(Entity target, double speed) { return m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed); }
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.goal = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }
    public boolean m_26571_() { return goal == null; }
    public void m_26573_() { goal = null; }
    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }

    /** Done once the mob stands within its reach of the spot; until then the move control is sent toward it. */
    public void m_7638_() {
        if (goal == null) return;
        float w = f_26494_.m_20205_();
        double reach = w > 0.75f ? w / 2.0 : 0.75 - w / 2.0;
        double dx = goal.f_82479_ - f_26494_.m_20185_(), dz = goal.f_82481_ - f_26494_.m_20189_();
        if (dx * dx + dz * dz < reach * reach && Math.abs(goal.f_82480_ - f_26494_.m_20186_()) < 1.0) goal = null;
        else f_26494_.m_21566_().m_6849_(goal.f_82479_, goal.f_82480_, goal.f_82481_, speed);
    }
}
