// Stand-in for Minecraft's RangedAttackGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final double speedModifier;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius, attackRadiusSqr;
    private LivingEntity target;
    private int attackTime = -1;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) { this(mob, speedModifier, attackInterval, attackInterval, attackRadius); }
    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        if (!(mob instanceof LivingEntity)) throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.rangedAttackMob = mob;
        this.mob = (Mob) mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        target = t;
        return true;
    }

    @Override public boolean m_8045_() { return m_8036_(); }
    @Override public void m_8041_() { target = null; attackTime = -1; }
    @Override public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        // Sight is never checked here; Minecraft's keeps chasing until it has seen the target for
        // several ticks and fires only with line of sight.
        double d = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        if (d > attackRadiusSqr) mob.m_21573_().m_5624_(target, speedModifier);
        else mob.m_21573_().m_26573_();
        mob.m_21563_().m_24960_(target, 30.0f, 30.0f);
        if (--attackTime == 0) {
            // Out of radius no shot is fired here; Minecraft's fires at any range once the target
            // is in sight.
            if (d > attackRadiusSqr) { attackTime = attackIntervalMin; return; }
            float f = (float) Math.sqrt(d) / attackRadius;
            rangedAttackMob.m_6504_(target, Mth.m_14036_(f, 0.1f, 1.0f));
            attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = (int) Math.floor(Mth.m_14139_(Math.sqrt(d) / attackRadius, attackIntervalMin, attackIntervalMax));
        }
    }
}
