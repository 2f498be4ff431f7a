// Stand-in for Minecraft's TargetGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    protected LivingEntity f_26137_;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    protected double m_7623_() {
        double r = f_26135_.m_21133_(Attributes.f_22277_);
        return r > 0 ? r : 16.0;
    }

    protected boolean canAttack(LivingEntity e) {
        if (e == null || e == f_26135_ || !e.m_6084_()) return false;
        if (e instanceof Player p && (p.m_7500_() || p.m_5833_())) return false;
        return f_26135_.m_20280_(e) <= m_7623_() * m_7623_();
    }

    /** Goes on while the target can still be attacked, and gives it back to the mob if something else cleared it. */
    @Override
    public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_();
        if (t == null) t = f_26137_;
        if (!canAttack(t)) return false;
        f_26135_.m_6710_(t);
        return true;
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }
}
