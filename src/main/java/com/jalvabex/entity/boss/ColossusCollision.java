package com.jalvabex.entity.boss;

import java.util.List;

/**
 * Player collision and surface queries against the colossus rig's oriented boxes.
 * <p>
 * The player is approximated as a vertical stack of spheres. Each contact is
 * pushed out the shortest way, and the result reports ground, steps, walls,
 * climbable walls and ceilings.
 */
public final class ColossusCollision
{
    /**
     * Radius of each collision sphere.
     */
    public static final double R = 0.3;
    /** The largest vertical rise resolved as a step rather than a wall. */
    public static final double STEP = 0.65;

    /** Output of a query. */
    public static final class Result
    {
        public double x, y, z;
        public boolean moved;
        public boolean ground;
        /** Index of the box the player is standing on, or -1. */
        public int groundBox = -1;
        public boolean wall;
        /** Index of the last wall box touched, or -1. */
        public int wallBox = -1;
        /** The wall touched is climbable. */
        public boolean climb;
        public boolean ceiling;
        /** Accumulated horizontal separation, for sliding along corners. */
        public double nx, nz;
    }

    /** Push a player of the given height standing at {@code (px, py, pz)} out of the rig's solid boxes. */
    public static Result resolve(List<ColossusRig.Box> boxes, double px, double py, double pz, double height)
    {
        Result r = new Result();
        r.x = px;
        r.y = py;
        r.z = pz;
        // Sphere centres above the feet; at height 1.8 they sit at 0.3, 0.8, 1.05 and 1.5, so the
        // lowest touches the feet and the highest the head.
        double[] hs = {R, 0.8, height - 0.75, height - R};
        // At most 14 passes; stops early once a pass moves nothing.
        for (int iter = 0; iter < 14; iter++)
        {
            boolean any = false;
            for (int si = 0; si < hs.length; si++)
                for (int bi = 0; bi < boxes.size(); bi++)
                {
                    ColossusRig.Box b = boxes.get(bi);
                    if (!b.solid()) continue;
                    // Read from r.y each time, because earlier contacts in this pass may have
                    // moved the player.
                    double cy = r.y + hs[si];
                    double ddx = r.x - b.cx, ddy = cy - b.cy, ddz = r.z - b.cz;
                    double rad = b.radius() + R;
                    if (ddx * ddx + ddy * ddy + ddz * ddz > rad * rad) continue;
                    double[] l = b.toLocal(r.x, cy, r.z);
                    double qx = clamp(l[0], b.hx), qy = clamp(l[1], b.hy), qz = clamp(l[2], b.hz);
                    double ex = l[0] - qx, ey = l[1] - qy, ez = l[2] - qz;
                    double d = Math.sqrt(ex * ex + ey * ey + ez * ez);
                    double lx, ly, lz;
                    if (d > 1e-6)
                    {
                        if (d >= R) continue;
                        // Pushes the centre out to exactly R from the surface: at d 0.1, k is 2
                        // and the push is 0.2.
                        double k = (R - d) / d;
                        lx = ex * k; ly = ey * k; lz = ez * k;
                    }
                    else
                    {
                        // the sphere centre is inside the box: lift the player clear
                        // if free space is found close above, otherwise take the
                        // shortest exit along a box axis, preferring one that does
                        // not land inside another box
                        double[] h = {b.hx, b.hy, b.hz};
                        double bestD = 1e9, fallD = 1e9;
                        double[] best = null, fall = null;
                        for (int ax = 0; ax < 3; ax++)
                            for (int sg = -1; sg <= 1; sg += 2)
                            {
                                // Distance to the face on this side plus R: half size 2, local
                                // 0.5, side +1 gives 1.8.
                                double dist = h[ax] - sg * l[ax] + R;
                                double[] mv = new double[3];
                                mv[ax] = sg * dist;
                                // The shortest exit is kept as a fallback even when it ends inside
                                // another box.
                                if (dist < fallD) { fallD = dist; fall = mv; }
                                if (dist >= bestD) continue;
                                double px2 = r.x + b.ax[0] * mv[0] + b.ay[0] * mv[1] + b.az[0] * mv[2];
                                double py2 = cy + b.ax[1] * mv[0] + b.ay[1] * mv[1] + b.az[1] * mv[2];
                                double pz2 = r.z + b.ax[2] * mv[0] + b.ay[2] * mv[1] + b.az[2] * mv[2];
                                // Exits that land inside another solid box are skipped; this box
                                // itself is excluded.
                                if (inside(boxes, px2, py2, pz2, bi)) continue;
                                bestD = dist;
                                best = mv;
                            }
                        double lift = -1;
                        // Tries lifts of 0.15 up to 3; both the centre and the point R below it
                        // must be clear of every box.
                        for (double dy = 0.15; dy <= 3; dy += 0.15)
                            if (!inside(boxes, r.x, cy + dy, r.z, -1)
                                    && !inside(boxes, r.x, cy + dy - R, r.z, -1))
                            {
                                lift = dy;
                                break;
                            }
                        if (lift > 0)
                        {
                            // A lift counts as standing on this box, whichever sphere was inside.
                            r.y += lift;
                            r.ground = true;
                            r.groundBox = bi;
                            r.moved = true;
                            any = true;
                            continue;
                        }
                        double[] mv = best != null ? best : fall;
                        lx = mv[0]; ly = mv[1]; lz = mv[2];
                    }
                    double wx = b.ax[0] * lx + b.ay[0] * ly + b.az[0] * lz;
                    double wy = b.ax[1] * lx + b.ay[1] * ly + b.az[1] * lz;
                    double wz = b.ax[2] * lx + b.ay[2] * ly + b.az[2] * lz;
                    if (Math.abs(lx) + Math.abs(ly) + Math.abs(lz) < 1e-9) continue;
                    double len = Math.sqrt(wx * wx + wy * wy + wz * wz);
                    if (len < 1e-7) continue;

                    // The foot sphere pushed more than 0.55 of the way upward, within about 57
                    // degrees of straight up, is ground.
                    if (wy > 0.55 * len && si == 0)
                    {
                        // the foot sphere resting on a surface: this is the ground
                        r.ground = true;
                        r.groundBox = bi;
                    }
                    else if (wy < -0.55 * len && b.climb() && si >= 2)
                    {
                        // upper sphere pressed under a climbable box: push out to
                        // the nearest side instead of down
                        double sx = b.hx + R - Math.abs(l[0]);
                        double sz = b.hz + R - Math.abs(l[2]);
                        double mx = 0, mz = 0;
                        // signum(0) is 0, so a centred point is sent to the + side to keep the
                        // push nonzero.
                        if (sx < sz) mx = Math.signum(l[0] == 0 ? 1 : l[0]) * sx;
                        else mz = Math.signum(l[2] == 0 ? 1 : l[2]) * sz;
                        wx = b.ax[0] * mx + b.az[0] * mz;
                        wy = b.ax[1] * mx + b.az[1] * mz;
                        wz = b.ax[2] * mx + b.az[2] * mz;
                        r.wall = true;
                        r.wallBox = bi;
                        r.climb = true;
                    }
                    else if (wy < -0.55 * len)
                    {
                        r.ceiling = true;
                    }
                    else
                    {
                        // side contact: a little rise inside the step window is a
                        // stair the player simply walks up
                        double top = b.top();
                        // Only the two lower spheres step, and only for a rise above the feet in
                        // (0, STEP]: feet at 10 and top at 10.5 snap to 10.5.
                        if (si <= 1 && top - r.y > 0 && top - r.y <= STEP)
                        {
                            r.y = top;
                            r.ground = true;
                            r.groundBox = bi;
                            r.moved = true;
                            any = true;
                            continue;
                        }
                        r.wall = true;
                        r.wallBox = bi;
                        if (b.climb()) r.climb = true;
                        double hl = Math.sqrt(wx * wx + wz * wz);
                        // Unit horizontal normals are summed unnormalised, so touching two walls
                        // adds both.
                        if (hl > 1e-7) { r.nx += wx / hl; r.nz += wz / hl; }
                    }
                    r.x += wx;
                    r.y += wy;
                    r.z += wz;
                    r.moved = true;
                    any = true;
                }
            if (!any) break;
        }
        return r;
    }

    /**
     * Sweep from {@code (x0, y0, z0)} to the position in {@code r} and land on
     * the highest box top crossed on the way. Only boxes whose up axis points
     * mostly upward (above 0.7) count. Applies the landing to {@code r} and
     * returns the box index, or -1.
     */
    public static int sweepLand(List<ColossusRig.Box> boxes, double x0, double y0, double z0, Result r)
    {
        int best = -1;
        double bestY = -1e9;
        for (int i = 0; i < boxes.size(); i++)
        {
            ColossusRig.Box b = boxes.get(i);
            // Only boxes whose up axis has y of at least 0.7 can be landed on.
            if (!b.solid() || b.ay[1] < 0.7) continue;
            double[] a = b.toLocal(x0, y0, z0);
            double[] c = b.toLocal(r.x, r.y, r.z);
            // The move must start no more than 0.05 below the top face and end below it.
            if (a[1] < b.hy - 0.05 || c[1] >= b.hy) continue;
            // Fraction of the move at which the top is crossed: from 1 above to 1 below gives 0.5.
            double t = (a[1] - b.hy) / (a[1] - c[1]);
            double px = a[0] + (c[0] - a[0]) * t, pz = a[2] + (c[2] - a[2]) * t;
            // Allows an overhang of half a sphere radius, 0.15, past each edge.
            if (Math.abs(px) > b.hx + R * 0.5 || Math.abs(pz) > b.hz + R * 0.5) continue;
            double wy = b.toWorld(px, b.hy, pz).f_82480_;
            if (wy > bestY) { bestY = wy; best = i; }
        }
        if (best >= 0) { r.y = bestY; r.ground = true; r.groundBox = best; r.moved = true; }
        return best;
    }

    /** Is any climbable solid box within {@code margin} of the point? */
    public static boolean nearClimb(List<ColossusRig.Box> boxes, double x, double y, double z, double margin)
    {
        for (ColossusRig.Box b : boxes)
        {
            if (!b.solid() || !b.climb()) continue;
            double dx = x - b.cx, dy = y - b.cy, dz = z - b.cz;
            double rad = b.radius() + margin;
            if (dx * dx + dy * dy + dz * dz > rad * rad) continue;
            double[] l = b.toLocal(x, y, z);
            // A point inside the box gives zero distance, so it always counts as near.
            double ex = l[0] - clamp(l[0], b.hx), ey = l[1] - clamp(l[1], b.hy), ez = l[2] - clamp(l[2], b.hz);
            if (ex * ex + ey * ey + ez * ez <= margin * margin) return true;
        }
        return false;
    }

    /** Is any solid box within {@code margin} of the point? */
    public static boolean near(List<ColossusRig.Box> boxes, double x, double y, double z, double margin)
    {
        for (ColossusRig.Box b : boxes)
        {
            if (!b.solid()) continue;
            double dx = x - b.cx, dy = y - b.cy, dz = z - b.cz;
            double rad = b.radius() + margin;
            if (dx * dx + dy * dy + dz * dz > rad * rad) continue;
            double[] l = b.toLocal(x, y, z);
            double ex = l[0] - clamp(l[0], b.hx), ey = l[1] - clamp(l[1], b.hy), ez = l[2] - clamp(l[2], b.hz);
            if (ex * ex + ey * ey + ez * ez <= margin * margin) return true;
        }
        return false;
    }

    private static boolean inside(List<ColossusRig.Box> boxes, double x, double y, double z, int skip)
    {
        for (int i = 0; i < boxes.size(); i++)
        {
            if (i == skip) continue;
            ColossusRig.Box b = boxes.get(i);
            if (b.solid())
            {
                double dx = x - b.cx, dy = y - b.cy, dz = z - b.cz;
                double r = b.radius();
                if (dx * dx + dy * dy + dz * dz > r * r) continue;
                double[] l = b.toLocal(x, y, z);
                // Strict bounds: a point on a face does not count as inside. skip -1 checks every
                // box.
                if (Math.abs(l[0]) < b.hx && Math.abs(l[1]) < b.hy && Math.abs(l[2]) < b.hz) return true;
            }
        }
        return false;
    }

    private static double clamp(double v, double h)
    {
        // Clamps to [-h, h].
        return v < -h ? -h : Math.min(v, h);
    }

    private ColossusCollision() {}
}
