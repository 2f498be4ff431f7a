/*
 * Runs an offline harness over the colossus rig and prints its findings to standard output. It
 * first simulates a rider on the torso and several climbers using ColossusCollision.resolve, then
 * sweeps many poses through ColossusRig.build and measures the overlap of every pair of solid
 * boxes. Each test builds its own Pose, so no state is shared between the tests. For each clipping
 * pair, only the deepest overlap seen is kept, and the 60 worst are printed at the end.
 */
package com.jalvabex.entity.boss;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.phys.Vec3;

/**
 * Offline check of the colossus rig.
 * <p>
 * Builds the rig over a sweep of animations, frames, strides, head turns and
 * spot states and reports every pair of solid boxes that overlaps deeper than
 * tolerance, unless the rig allows the pair to touch.
 * <p>
 * It also keeps a rider standing on the torso while the colossus turns and
 * walks, and walks a climber along several routes over the resting pose.
 */
public final class ColossusCheck
{
    public static void main(String[] args)
    {
        rideTest();
        climbTest();

        // A_NONE is put first so that the resting pose is checked along with every animation.
        int[] anims = concat(new int[]{ColossusRig.A_NONE}, ColossusRig.ANIMS);
        // Maps a box-pair key to {depth, anim, t, head} for the deepest overlap found for that
        // pair.
        Map<String, double[]> worst = new HashMap<>();
        int poses = 0;
        // 99 acts as a sentinel and stays unchanged unless frame 38 of A_SLAM_L is built, which
        // needs that animation's length to be at least 38.
        double fistLow = 99;
        // Each row is {lz, ly, rz, ry}: feet level, left foot ahead, right foot ahead, and each of
        // the last two with the forward foot lifted 3.5.
        double[][] strides = {{1.0, 0, 1.0, 0}, {4, 0, -2, 0}, {-2, 0, 4, 0}, {4, 3.5, -2, 0}, {-2, 0, 4, 3.5}};
        for (int anim : anims)
        {
            // With a length of 0 or less, len becomes 1, so the loop runs only t = 0, because t
            // then jumps to 2.
            int len = Math.max(1, ColossusRig.length(anim));
            // Frames are sampled every 2 ticks, and the last frame is included when len is even.
            // Each frame gives 5 strides × 3 head turns × 2 spot states = 30 poses.
            for (int t = 0; t <= len; t += 2)
                for (double[] st : strides)
                    for (float head : new float[]{-0.95f, 0f, 0.95f})
                        for (int spots = 0; spots < 2; spots++)
                        {
                            ColossusRig.Pose p = new ColossusRig.Pose();
                            p.lx = -6; p.lz = st[0]; p.ly = st[1];
                            p.rx = 6; p.rz = st[2]; p.ry = st[3];
                            p.head = head;
                            p.anim = anim;
                            // -1 marks a pose with no animation.
                            p.t = anim == ColossusRig.A_NONE ? -1f : t;
                            p.time = t * 7.3f;
                            // slam animations: raise one side and carry it forward
                            // along a smooth arc over the course of the animation
                            if (anim == ColossusRig.A_STOMP_L || anim == ColossusRig.A_STOMP_R)
                            {
                                // Lift curve: it eases up over t 0..26, holds at 1 up to 30, and
                                // drops over 31..35. For example, t = 32 gives 1 - ease(0.25) = 1
                                // - 0.15625 = 0.84375, so the foot is 4.64 up.
                                double up = t < 26 ? ease(t / 26.0) : (t < 31 ? 1 : (t < 35 ? 1 - ease((t - 31) / 4.0) : 0));
                                // Forward reach grows linearly from 1.0 at t = 0 to 3.5 at t ≥ 26.
                                double fz = 1.0 + 2.5 * Math.min(1.0, t / 26.0);
                                if (anim == ColossusRig.A_STOMP_L) { p.ly = 5.5 * up; p.lz = fz; }
                                else { p.ry = 5.5 * up; p.rz = fz; }
                            }
                            // When spots is 0, every spot is CLOSED with open 0; when spots is 1,
                            // every spot is OPEN with open 1.
                            for (int i = 0; i < ColossusRig.SPOTS; i++) { p.spot[i] = spots == 0 ? ColossusRig.CLOSED : ColossusRig.OPEN; p.open[i] = spots; }
                            List<ColossusRig.Box> b = ColossusRig.build(p);
                            poses++;
                            // Tracks the lowest left-fist bottom at slam frame 38 across every
                            // stride, head turn and spot state.
                            if (anim == ColossusRig.A_SLAM_L && t == 38) fistLow = Math.min(fistLow, b.get(ColossusRig.FIST_L).bottom());
                            for (int i = 0; i < b.size(); i++)
                            {
                                ColossusRig.Box x = b.get(i);
                                if (!x.solid()) continue;
                                // Starting j at i + 1 tests each unordered pair once.
                                for (int j = i + 1; j < b.size(); j++)
                                {
                                    ColossusRig.Box y = b.get(j);
                                    if (!y.solid() || x.mayTouch(y)) continue;
                                    // Bounding-sphere reject: if the centres are farther apart
                                    // than the sum of the radii, the boxes cannot overlap, so the
                                    // costlier overlap call is skipped.
                                    double r = x.radius() + y.radius();
                                    double dx = x.cx - y.cx, dy = x.cy - y.cy, dz = x.cz - y.cz;
                                    if (dx * dx + dy * dy + dz * dz > r * r) continue;
                                    double d = x.overlap(y);
                                    // Written as !(d > 0.05) so that NaN is skipped along with
                                    // shallow contacts.
                                    if (!(d > 0.05)) continue;
                                    // The key joins the index, group, material and half-extents,
                                    // so a pair is merged across poses only when the same boxes
                                    // sit at the same list indices.
                                    String key = i + ":" + ColossusRig.GROUP[x.group] + "/" + x.mat + String.format("[%.1f %.1f %.1f]", x.hx, x.hy, x.hz)
                                            + " vs " + j + ":" + ColossusRig.GROUP[y.group] + "/" + y.mat + String.format("[%.1f %.1f %.1f]", y.hx, y.hy, y.hz);
                                    double[] w = worst.get(key);
                                    if (w == null || d > w[0]) worst.put(key, new double[]{d, anim, t, head});
                                }
                            }
                        }
        }
        System.out.println("COLOSSUS CHECK: " + poses + " poses, " + worst.size() + " clipping pairs, slam fist bottom " + String.format("%.2f", fistLow));
        // Sorted by depth, deepest first, and capped at 60 lines.
        worst.entrySet().stream().sorted((left, right) -> Double.compare(right.getValue()[0], left.getValue()[0])).limit(60)
                .forEach(e -> System.out.println(String.format("  %.2f  %s  (anim %d t %d head %.2f)",
                        e.getValue()[0], e.getKey(), (int) e.getValue()[1], (int) e.getValue()[2], e.getValue()[3])));
    }

    /** Keep a rider on the torso while the colossus turns and walks, and report whether it falls off. */
    static void rideTest()
    {
        // The rider test runs for three cases: the resting pose, a sweep and a shake.
        for (int anim : new int[]{ColossusRig.A_NONE, ColossusRig.A_SWEEP_L, ColossusRig.A_SHAKE})
        {
            ColossusRig.Pose p = new ColossusRig.Pose();
            p.lx = -6; p.lz = 1; p.rx = 6; p.rz = 1;
            List<ColossusRig.Box> b = ColossusRig.build(p);
            ColossusRig.Box torso = b.get(torsoIndex(b));
            // Local (5, hy, 1) lies on the torso's top face, because hy is its half-height.
            Vec3 start = torso.toWorld(5, torso.hy, 1);
            // Reads the x, y and z components of the Vec3.
            double x = start.f_82479_, y = start.f_82480_, z = start.f_82481_, vy = 0;
            // ride is the index of the box stood on last tick, or -1 when airborne; fell stays -1
            // until the rider drops.
            int ride = -1, fell = -1;
            double[] local = null;
            for (int tick = 1; tick <= 240 && fell < 0; tick++)
            {
                // Yaw grows by 1.2 degrees per tick; the next line converts it to radians.
                p.yaw += 1.2f;
                float a = p.yaw * 0.017453292f;
                // The body moves 0.12 per tick along its heading (-sin a, cos a).
                p.x -= Math.sin(a) * 0.12; p.z += Math.cos(a) * 0.12;
                // Each foot sits 6 to the side along (cos a, sin a) and 1 forward along the
                // heading.
                p.lx = p.x - 6 * Math.cos(a) - Math.sin(a); p.lz = p.z - 6 * Math.sin(a) + Math.cos(a);
                p.rx = p.x + 6 * Math.cos(a) - Math.sin(a); p.rz = p.z + 6 * Math.sin(a) + Math.cos(a);
                // The modulo loops the animation frame, which needs a nonzero length for every
                // non-rest animation tested.
                p.anim = anim; p.t = anim == ColossusRig.A_NONE ? -1f : tick % ColossusRig.length(anim); p.time = tick;
                b = ColossusRig.build(p);
                if (ride >= 0)
                {
                    // Carries the rider by mapping last tick's local contact point through the
                    // box's new placement before gravity acts.
                    Vec3 now = b.get(ride).toWorld(local[0], local[1], local[2]);
                    x = now.f_82479_; y = now.f_82480_; z = now.f_82481_;
                }
                // Gravity of 0.08 then drag of 0.98; from rest, the first tick gives vy = -0.0784.
                vy = (vy - 0.08) * 0.98;
                y += vy;
                ColossusCollision.Result r = ColossusCollision.resolve(b, x, y, z, 1.8);
                x = r.x; y = r.y; z = r.z;
                // On ground, vertical speed resets and the contact is stored in the box's local
                // frame for the next tick.
                if (r.ground) { vy = 0; ride = r.groundBox; local = b.get(ride).toLocal(x, y, z); }
                else
                {
                    ride = -1;
                    // The rider counts as fallen once airborne and more than 3 below the start
                    // height.
                    if (y < start.f_82480_ - 3) fell = tick;
                }
            }
            System.out.println("RIDE anim " + anim + ": " + (fell < 0 ? "stayed on for 240 ticks" : "FELL OFF at tick " + fell));
        }
    }

    /** Walk short climb routes over the resting pose, then the full climb. */
    static void climbTest()
    {
        ColossusRig.Pose basePose = new ColossusRig.Pose();
        basePose.lx = -6; basePose.lz = 1; basePose.rx = 6; basePose.rz = 1;
        List<ColossusRig.Box> baseBoxes = ColossusRig.build(basePose);
        // These lookups match boxes by group, material and half-extents; a miss throws, which ends
        // main before the pose sweep.
        ColossusRig.Box shelf = find(baseBoxes, ColossusRig.G_SHIN_L, ColossusRig.M_FRAME, 0.6, 0.3, 1.3);
        ColossusRig.Box ledge = find(baseBoxes, ColossusRig.G_TORSO, ColossusRig.M_FRAME, 4.0, 0.4, 2.1);
        ColossusRig.Box paul = find(baseBoxes, ColossusRig.G_SH_L, ColossusRig.M_ARMOR, 4.0, 2.0, 4.0);
        double hip0 = ColossusRig.HIP;
        // Each route gives a start position and waypoints of the form {label, x, y, z}.
        climbRoute("knee shelf (left kneecap spot)", baseBoxes, -9.3, 2.4, 1, new Object[][]{
                {"knee shelf", shelf.cx, shelf.top(), shelf.cz}});
        climbRoute("back core ledge", baseBoxes, -5.5, hip0 + 3, -5.4, new Object[][]{
                {"up the back ladder", -5.5, ledge.top() + 0.3, -4.95},
                {"core ledge", ledge.cx - 2.0, ledge.top(), ledge.cz}});
        climbRoute("shoulder top (left shoulder spot)", baseBoxes, -5.5, hip0 + 15, -2.5, new Object[][]{
                {"step aside", -7.0, 38.0, -1.5},
                {"pauldron", paul.cx + 1.5, paul.top(), -1.5}});
        climbFull();
    }

    /**
     * Returns the first box whose half-extents match to within 0.01, otherwise throws
     * IllegalStateException.
     */
    private static ColossusRig.Box find(List<ColossusRig.Box> b, int g, int mat, double hx, double hy, double hz)
    {
        for (ColossusRig.Box x : b)
            if (x.group == g && x.mat == mat && Math.abs(x.hx - hx) < 0.01 && Math.abs(x.hy - hy) < 0.01 && Math.abs(x.hz - hz) < 0.01)
                return x;
        throw new IllegalStateException("box not found");
    }

    /** The whole climb, from beside the left foot up to the crown of the head. */
    static void climbFull()
    {
        ColossusRig.Pose p = new ColossusRig.Pose();
        p.lx = -6; p.lz = 1; p.rx = 6; p.rz = 1;
        List<ColossusRig.Box> b = ColossusRig.build(p);
        // The waypoints are set relative to the hip height so that they follow the rig's
        // proportions.
        double hip = ColossusRig.HIP;
        Object[][] route = {
                {"hip cap (from the left foot)", -8.9, hip + 3, 0.0},
                {"walkway behind the hips", -8.9, hip + 3, -5.4},
                {"foot of the back ladder", -5.5, hip + 3, -5.4},
                {"top of the torso", -5.5, hip + 15, -2.5},
                {"beside the head", -5.1, hip + 15, -1.8},
                {"top of the head (crown)", -2.0, hip + 24, 0.5},
        };
        climbRoute("full climb, foot to crown", b, -9.3, 2.4, 1, route);
    }

    /** Steer toward each waypoint in turn, heading for the nearest climbable box when the waypoint is above, and report progress. */
    static void climbRoute(String title, List<ColossusRig.Box> b, double x, double y, double z, Object[][] route)
    {
        System.out.println("ROUTE " + title);
        double vy = 0;
        boolean climbing = false;
        int leg = 0, stuck = 0;
        // Stops after 4000 ticks or once every leg is done.
        for (int tick = 0; tick < 4000 && leg < route.length; tick++)
        {
            // Coordinates are cast from Object, so each must be a boxed Double; an Integer would
            // throw ClassCastException.
            double tx = (double) route[leg][1], ty = (double) route[leg][2], tz = (double) route[leg][3];
            double dx = tx - x, dz = tz - z, dh = Math.hypot(dx, dz);
            double push = 0.16;
            // The horizontal step is capped at 0.16 toward the target and is zero within 0.05 of
            // it.
            double mx = dh > 0.05 ? dx / dh * Math.min(push, dh) : 0;
            double mz = dh > 0.05 ? dz / dh * Math.min(push, dh) : 0;
            // When the target is more than 0.7 above the feet, the walker heads for the best
            // climbable box whose top is still above y + 0.3.
            if (ty > y + 0.7)
            {
                double bx = 0, bz = 0, best = 3.5;
                for (ColossusRig.Box c : b)
                {
                    if (!c.climb() || c.top() <= y + 0.3) continue;
                    // Clamping the chest-height point (y + 0.9) into the box extents gives the
                    // closest point on that box.
                    double[] l = c.toLocal(x, y + 0.9, z);
                    double qx = Math.max(-c.hx, Math.min(c.hx, l[0]));
                    double qy = Math.max(-c.hy, Math.min(c.hy, l[1]));
                    double qz = Math.max(-c.hz, Math.min(c.hz, l[2]));
                    Vec3 q = c.toWorld(qx, qy, qz);
                    // Score = horizontal distance + height above reach (1.8) + depth below the
                    // feet. For example, a point 1 away and 2.5 up scores 1 + 0.7 = 1.7; only
                    // scores under 3.5 count.
                    double d = Math.hypot(q.f_82479_ - x, q.f_82481_ - z) + Math.max(0, q.f_82480_ - y - 1.8) + Math.max(0, y - q.f_82480_);
                    if (d < best) { best = d; bx = q.f_82479_ - x; bz = q.f_82481_ - z; }
                }
                double bl = Math.hypot(bx, bz);
                if (bl > 0.001) { mx = bx / bl * push; mz = bz / bl * push; }
            }
            // While climbing, the walker rises 0.22 per tick until within 0.2 of the target
            // height; otherwise the same gravity as the ride test applies.
            vy = climbing ? (ty > y + 0.2 ? 0.22 : 0) : (vy - 0.08) * 0.98;
            x += mx; y += vy; z += mz;
            ColossusCollision.Result r = ColossusCollision.resolve(b, x, y, z, 1.8);
            x = r.x; y = r.y; z = r.z;
            // Landing cancels only downward speed.
            if (r.ground && vy < 0) vy = 0;
            // keep the walker on the ground plane
            if (y < 0) { y = 0; vy = 0; }
            // Climbing holds while touching a climbable wall off the ground with the target above,
            // and the next line also starts it from the ground.
            climbing = r.climb && !r.ground && ty > y;
            if (r.climb && ty > y + 0.2) climbing = true;
            // A waypoint is reached within 0.9 horizontally and 0.8 vertically.
            if (Math.hypot(tx - x, tz - z) < 0.9 && Math.abs(ty - y) < 0.8)
            {
                System.out.println(String.format("CLIMB ok   %-30s tick %d", route[leg][0], tick));
                leg++; stuck = 0;
            }
            else if (++stuck > 900)
            {
                // stuck counts ticks since the last waypoint; after 900 of them the route is
                // abandoned with this status.
                System.out.println(String.format("CLIMB STUCK on the way to %s at %.1f %.1f %.1f (climbing=%b wall=%b)",
                        route[leg][0], x, y, z, r.climb, r.wall));
                return;
            }
        }
        // Printed only when the 4000-tick budget runs out mid-route.
        if (leg < route.length) System.out.println("CLIMB ran out of time before " + route[leg][0]);
    }

    /**
     * Finds the torso armour box with half-extents 8 and 6, falling back to index 0.
     */
    private static int torsoIndex(List<ColossusRig.Box> b)
    {
        for (int i = 0; i < b.size(); i++)
        {
            ColossusRig.Box x = b.get(i);
            if (x.group == ColossusRig.G_TORSO && x.mat == ColossusRig.M_ARMOR && Math.abs(x.hx - 8) < 0.01 && Math.abs(x.hy - 6) < 0.01) return i;
        }
        return 0;
    }

    private static int[] concat(int[] a, int[] b)
    {
        int[] r = new int[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * Smoothstep with clamped input: 0 maps to 0, 0.5 to 0.5 and 1 to 1.
     */
    private static double ease(double u)
    {
        u = Math.max(0, Math.min(1, u));
        return u * u * (3 - 2 * u);
    }

    /**
     * The private constructor stops instances from being made; every member is static.
     */
    private ColossusCheck() {}
}
