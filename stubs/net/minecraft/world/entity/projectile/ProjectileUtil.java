// Stand-in for Minecraft's ProjectileUtil: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    public static HitResult m_278158_(Entity e, Predicate<Entity> canHit) {
        Vec3 v = e.m_20184_();
        Level level = e.m_9236_();
        Vec3 from = e.m_20182_();
        Vec3 to = from.m_82549_(v);
        HitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        HitResult eh = m_37304_(level, e, from, to, e.m_20191_().m_82363_(v.f_82479_, v.f_82480_, v.f_82481_).m_82400_(1.0), canHit);
        return eh != null ? eh : hit;
    }

    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity self, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hitEntity = null;
        Vec3 at = null;
        for (Entity e : level.m_6249_(self, box, filter)) {
            AABB bb = e.m_20191_().m_82400_(0.3);
            var clip = bb.m_82371_(from, to);
            if (clip.isPresent()) {
                double d = from.m_82557_(clip.get());
                if (d < best) { best = d; hitEntity = e; at = clip.get(); }
            }
        }
        return hitEntity == null ? null : new EntityHitResult(hitEntity, at);
    }

    public static void m_37284_(Entity e, float lerp) {
        Vec3 v = e.m_20184_();
        if (v.m_82556_() == 0.0) return;
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        float yRot = (float) (Math.atan2(v.f_82481_, v.f_82479_) * 180.0 / Math.PI) + 90.0f;
        float xRot = (float) (Math.atan2(h, v.f_82480_) * 180.0 / Math.PI) - 90.0f;
        while (xRot - e.f_19860_ < -180.0f) e.f_19860_ -= 360.0f;
        while (xRot - e.f_19860_ >= 180.0f) e.f_19860_ += 360.0f;
        while (yRot - e.f_19859_ < -180.0f) e.f_19859_ -= 360.0f;
        while (yRot - e.f_19859_ >= 180.0f) e.f_19859_ += 360.0f;
        e.m_146926_(e.f_19860_ + (xRot - e.f_19860_) * lerp);
        e.m_146922_(e.f_19859_ + (yRot - e.f_19859_) * lerp);
    }
}
