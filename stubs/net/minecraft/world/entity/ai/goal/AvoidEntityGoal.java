// Stand-in for Minecraft's AvoidEntityGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Runs straight away from the nearest entity of the type within maxDist (never a creative player) to a spot 16 blocks off; faster while it is within 7. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob f_25015_;
    protected final Class<T> f_25020_;
    protected final float maxDist;
    protected final double walkSpeed, sprintSpeed;
    protected final Predicate<LivingEntity> avoidPredicate;
    private T toAvoid;
    private Vec3 to;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> type, float maxDist, double walkSpeed, double sprintSpeed) { this(mob, type, maxDist, walkSpeed, sprintSpeed, e -> true); }
    public AvoidEntityGoal(PathfinderMob mob, Class<T> type, float maxDist, double walkSpeed, double sprintSpeed, Predicate<LivingEntity> predicate) {
        this.f_25015_ = mob;
        this.f_25020_ = type;
        this.maxDist = maxDist;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        this.avoidPredicate = predicate;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        toAvoid = null;
        double best = maxDist * maxDist;
        for (T e : f_25015_.m_9236_().m_45976_(f_25020_, f_25015_.m_20191_().m_82377_(maxDist, 3.0, maxDist))) {
            // Only creative players are skipped; Minecraft also skips spectators.
            if (e == f_25015_ || !e.m_6084_() || e instanceof Player p && p.m_7500_() || !avoidPredicate.test(e)) continue;
            double d = f_25015_.m_20280_(e);
            if (d <= best) { best = d; toAvoid = e; }
        }
        if (toAvoid == null) return false;
        // Heads straight away with no path check; Minecraft picks a random reachable spot away
        // from the threat and gives up when no path leads there.
        Vec3 away = f_25015_.m_20182_().m_82546_(toAvoid.m_20182_()).m_82542_(1, 0, 1);
        if (away.m_82556_() < 1.0E-7) away = new Vec3(1, 0, 0);
        to = f_25015_.m_20182_().m_82549_(away.m_82541_().m_82490_(16.0));
        return true;
    }

    @Override public void m_8056_() { f_25015_.m_21573_().m_26519_(to.f_82479_, to.f_82480_, to.f_82481_, walkSpeed); }
    @Override public boolean m_8045_() { return !f_25015_.m_21573_().m_26571_(); }
    @Override public void m_8041_() { toAvoid = null; f_25015_.m_21573_().m_26573_(); }

    @Override
    public void m_8037_() {
        double speed = f_25015_.m_20280_(toAvoid) < 49.0 ? sprintSpeed : walkSpeed;
        f_25015_.m_21573_().m_26519_(to.f_82479_, to.f_82480_, to.f_82481_, speed);
    }
}
