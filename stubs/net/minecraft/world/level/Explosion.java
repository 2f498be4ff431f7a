// Stand-in for Minecraft's Explosion: only what Jalvabex calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Hurts and pushes the living entities in reach, weaker with distance; blocks are left standing. */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius;
    }

    public void m_46061_() {
        double reach = radius * 2.0;
        Vec3 center = new Vec3(x, y, z);
        Entity causing = source instanceof Projectile p ? p.m_19749_() : source instanceof LivingEntity ? source : null;
        for (Entity e : level.m_6249_(source, new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1), e -> e instanceof LivingEntity)) {
            Vec3 away = e.m_20182_().m_82546_(center);
            double d = away.m_82553_() / reach;
            if (d > 1.0) continue;
            double impact = 1.0 - d;
            // Every entity counts as fully exposed here and the damage keeps its fraction;
            // Minecraft scales by how much of the blast reaches the entity and truncates the
            // damage to a whole number.
            e.m_6469_(level.m_269111_().m_269036_(source, causing), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
        }
    }
}
