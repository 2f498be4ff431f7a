// Stand-in for Minecraft's BlockGetter: only what Jalvabex calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    BlockEntity m_7702_(BlockPos pos);
    BlockState m_8055_(BlockPos pos);
    FluidState m_6425_(BlockPos pos);

    /** Walks the blocks along the ray and returns the first shape it meets. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45693_(), to = ctx.m_45702_();
        Vec3 d = to.m_82546_(from);
        Direction missFace = Direction.m_122372_(-d.f_82479_, -d.f_82480_, -d.f_82481_);
        BlockHitResult miss = BlockHitResult.m_82426_(to, missFace, BlockPos.m_274446_(to));
        if (d.m_82556_() < 1.0E-7) return miss;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int ex = (int) Math.floor(to.f_82479_), ey = (int) Math.floor(to.f_82480_), ez = (int) Math.floor(to.f_82481_);
        int sx = Double.compare(d.f_82479_, 0), sy = Double.compare(d.f_82480_, 0), sz = Double.compare(d.f_82481_, 0);
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / d.f_82479_), tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / d.f_82480_), tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / d.f_82481_);
        double tmx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
        double tmy = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
        double tmz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        // A ray that crosses more than 100000 blocks reports a miss here, unlike Minecraft, which
        // walks to the end however far it is.
        for (int guard = 0; guard < 100000; guard++) {
            p.m_122178_(x, y, z);
            // The fluid mode is never read, so fluids are never hit, unlike Minecraft, which also
            // clips fluid shapes unless the mode is NONE.
            BlockHitResult hit = AABB.m_82342_(ctx.m_45694_(m_8055_(p), this, p).m_83299_(), from, to, p.m_7949_());
            if (hit != null) return hit;
            if (x == ex && y == ey && z == ez) break;
            if (tmx < tmy && tmx < tmz) { if (tmx > 1) break; x += sx; tmx += tdx; }
            else if (tmy < tmz) { if (tmy > 1) break; y += sy; tmy += tdy; }
            else { if (tmz > 1) break; z += sz; tmz += tdz; }
        }
        return miss;
    }
}
