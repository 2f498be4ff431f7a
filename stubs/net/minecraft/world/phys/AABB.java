// Stand-in for Minecraft's AABB: only what Jalvabex calls.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }
    public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }
    public AABB(BlockPos a, BlockPos b) { this(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_()); }
    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }


    public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82400_(double d) { return m_82377_(d, d, d); }
    public AABB m_82363_(double x, double y, double z) {
        return new AABB(x < 0 ? f_82288_ + x : f_82288_, y < 0 ? f_82289_ + y : f_82289_, z < 0 ? f_82290_ + z : f_82290_,
                x > 0 ? f_82291_ + x : f_82291_, y > 0 ? f_82292_ + y : f_82292_, z > 0 ? f_82293_ + z : f_82293_);
    }
    public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82383_(Vec3 v) { return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public AABB m_82367_(AABB o) { return new AABB(Math.min(f_82288_, o.f_82288_), Math.min(f_82289_, o.f_82289_), Math.min(f_82290_, o.f_82290_), Math.max(f_82291_, o.f_82291_), Math.max(f_82292_, o.f_82292_), Math.max(f_82293_, o.f_82293_)); }

    public boolean m_82314_(double x1, double y1, double z1, double x2, double y2, double z2) { return f_82288_ < x2 && f_82291_ > x1 && f_82289_ < y2 && f_82292_ > y1 && f_82290_ < z2 && f_82293_ > z1; }
    public boolean m_82381_(AABB o) { return m_82314_(o.f_82288_, o.f_82289_, o.f_82290_, o.f_82291_, o.f_82292_, o.f_82293_); }
    public boolean m_82393_(double x, double y, double z) { return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_; }
    public boolean m_82390_(Vec3 v) { return m_82393_(v.f_82479_, v.f_82480_, v.f_82481_); }

    public double m_82362_() { return f_82291_ - f_82288_; }
    public double m_82376_() { return f_82292_ - f_82289_; }
    public double m_82385_() { return f_82293_ - f_82290_; }
    public double m_82309_() { return (m_82362_() + m_82376_() + m_82385_()) / 3.0; }

    /** Where the segment from a to b first enters this box, if it does. */
    public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) {
        double[] t = {0.0, 1.0};
        if (!slab(a.f_82479_, b.f_82479_ - a.f_82479_, f_82288_, f_82291_, t)
                || !slab(a.f_82480_, b.f_82480_ - a.f_82480_, f_82289_, f_82292_, t)
                || !slab(a.f_82481_, b.f_82481_ - a.f_82481_, f_82290_, f_82293_, t)) return Optional.empty();
        if (m_82390_(a)) return Optional.of(a);
        return Optional.of(a.m_165921_(b, t[0]));
    }

    /** The first box of the shape at pos that the segment from a to b enters, as a block hit, or null. */
    public static BlockHitResult m_82342_(Iterable<AABB> boxes, Vec3 a, Vec3 b, BlockPos pos) {
        Vec3 d = b.m_82546_(a);
        Vec3 nudged = a.m_82549_(d.m_82490_(0.001));
        double bestT = Double.MAX_VALUE;
        Direction bestFace = null;
        for (AABB box0 : boxes) {
            AABB box = box0.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            // When the start, nudged a thousandth of the way toward b, already lies in a box, this
            // stub returns an inside hit there facing against the travel; Minecraft's clip never
            // reports an inside hit and only looks for faces the segment crosses.
            if (box.m_82390_(nudged)) return new BlockHitResult(nudged, Direction.m_122372_(d.f_82479_, d.f_82480_, d.f_82481_).m_122424_(), pos, true);
            double enter = 0.0, exit = 1.0;
            Direction face = null;
            double[][] axes = {{a.f_82479_, d.f_82479_, box.f_82288_, box.f_82291_}, {a.f_82480_, d.f_82480_, box.f_82289_, box.f_82292_}, {a.f_82481_, d.f_82481_, box.f_82290_, box.f_82293_}};
            Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
            boolean ok = true;
            for (int i = 0; i < 3 && ok; i++) {
                double start = axes[i][0], delta = axes[i][1], min = axes[i][2], max = axes[i][3];
                if (Math.abs(delta) < 1.0E-12) { ok = start >= min && start <= max; continue; }
                double t1 = ((delta > 0 ? min : max) - start) / delta, t2 = ((delta > 0 ? max : min) - start) / delta;
                if (t1 > enter) { enter = t1; face = delta > 0 ? faces[i][0] : faces[i][1]; }
                exit = Math.min(exit, t2);
                ok = enter <= exit;
            }
            if (ok && face != null && enter < bestT) { bestT = enter; bestFace = face; }
        }
        return bestFace == null ? null : new BlockHitResult(a.m_165921_(b, bestT), bestFace, pos, false);
    }

    static boolean slab(double start, double delta, double min, double max, double[] t) {
        if (Math.abs(delta) < 1.0E-12) return start >= min && start <= max;
        double t1 = (min - start) / delta, t2 = (max - start) / delta;
        if (t1 > t2) { double s = t1; t1 = t2; t2 = s; }
        t[0] = Math.max(t[0], t1);
        t[1] = Math.min(t[1], t2);
        return t[0] <= t[1];
    }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof AABB b && b.f_82288_ == f_82288_ && b.f_82289_ == f_82289_ && b.f_82290_ == f_82290_ && b.f_82291_ == f_82291_ && b.f_82292_ == f_82292_ && b.f_82293_ == f_82293_;
    }
    @Override public int hashCode() { return java.util.Objects.hash(f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_); }
    @Override public String toString() { return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]"; }
}
