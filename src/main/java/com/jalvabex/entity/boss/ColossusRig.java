/*
 * Builds the Colossus boss as a flat list of oriented boxes from a Pose and offers ray and overlap
 * tests against that list. build turns the pose's animation and timer into joint angles through
 * eased 0-to-1 weights. It then walks a chain of Frames from a yawed root through the pelvis, the
 * legs (placed by a two-bone solve in knee), torso, neck, head, jaw and arms. Each box is appended
 * to the static list out and tagged with the current static grp and lnk, which is why build is
 * synchronized. Box.mayTouch uses the group tree and the JOINT flag to decide which boxes may
 * touch, and raycast finds the nearest solid box hit. A static initializer builds one neutral pose
 * and records the indices of named boxes, which stay valid because build always emits the same
 * boxes in the same order.
 */
package com.jalvabex.entity.boss;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * The Colossus as a rig of oriented boxes, rebuilt from a {@link Pose}. Each box
 * carries its flags, a material, an optional weak spot and the group it belongs to.
 */
public final class ColossusRig {
	/**
	 * Flag bits are combined with |; a SOLID box counts as solid only while its material is not
	 * M_NONE, and raycast skips boxes that are not solid.
	 */
	public static final int SOLID = 1;
	/** Climbable surface. */
	public static final int CLIMB = 2;
	/** Lets the box touch across a strict hinge (see {@link Box#mayTouch}). */
	public static final int JOINT = 4;

	// ── materials ──
	public static final int M_ARMOR = 0;
	public static final int M_FRAME = 1;
	public static final int M_RUNGS = 2;
	public static final int M_PISTON = 3;
	public static final int M_ROD = 4;
	public static final int M_SHUTTER = 5;
	public static final int M_DARK = 6;
	public static final int M_GLOW = 7;
	public static final int M_SPOT = 8;
	public static final int M_FLOW = 9;
	public static final int M_LIGHT = 10;
	public static final int M_HALO = 11;
	public static final int M_BEAM = 12;
	/**
	 * M_NONE is swapped in for lost armor, lost lights and the parts of a destroyed weak spot, so
	 * those boxes stop being solid without changing the box count.
	 */
	public static final int M_NONE = 13;
	/**
	 * Equal to M_NONE, so it counts the materials 0 to 12 and leaves M_NONE out.
	 */
	public static final int MATERIALS = 13;

	// ── groups ──
	public static final int G_PELVIS = 0;
	/**
	 * Group numbers double as indexes into GROUP, so the name order there must follow these
	 * values.
	 */
	public static final int G_THIGH_L = 1, G_SHIN_L = 2, G_FOOT_L = 3;
	public static final int G_THIGH_R = 4, G_SHIN_R = 5, G_FOOT_R = 6;
	public static final int G_TORSO = 7, G_NECK = 8, G_HEAD = 9, G_SH_L = 10, G_ARM_L = 11, G_FORE_L = 12;
	public static final int G_SH_R = 13, G_ARM_R = 14, G_FORE_R = 15;
	public static final int G_JAW = 16;
	public static final String[] GROUP = { "pelvis", "thighL", "shinL", "footL", "thighR", "shinR", "footR", "torso", "neck", "head", "shoulderL", "armL", "foreL", "shoulderR", "armR", "foreR", "jaw" };

	/** Parent-child pairs of the group tree. */
	private static final int[][] JOINED = {
			{ G_PELVIS, G_THIGH_L }, { G_PELVIS, G_THIGH_R }, { G_PELVIS, G_TORSO }, { G_THIGH_L, G_SHIN_L }, { G_SHIN_L, G_FOOT_L },
			{ G_THIGH_R, G_SHIN_R }, { G_SHIN_R, G_FOOT_R }, { G_TORSO, G_NECK }, { G_NECK, G_HEAD }, { G_HEAD, G_JAW }, { G_TORSO, G_SH_L },
			{ G_TORSO, G_SH_R }, { G_SH_L, G_ARM_L }, { G_ARM_L, G_FORE_L }, { G_SH_R, G_ARM_R }, { G_ARM_R, G_FORE_R } };

	// ── weak spots and their states ──
	public static final int KNEE_L = 0, KNEE_R = 1, SHOULDER_L = 2, SHOULDER_R = 3, CORE = 4, CROWN = 5;
	/**
	 * Length of Pose.spot, Pose.open and SPOT_BOX, all indexed by the spot constants above.
	 */
	public static final int SPOTS = 6;
	/**
	 * spotBoxes treats only DESTROYED and OPEN specially; CLOSED and CHARGING yield the same
	 * materials, and only the open amount moves the shutters.
	 */
	public static final int CLOSED = 0, OPEN = 1, DESTROYED = 2, CHARGING = 3;

	// ── anims ──
	public static final int A_NONE = 0;
	public static final int A_STOMP_L = 1, A_STOMP_R = 2;
	public static final int A_SLAM_L = 3, A_SLAM_R = 4;
	public static final int A_SWEEP_L = 5, A_SWEEP_R = 6;
	public static final int A_CANNON = 7, A_SHAKE = 8, A_STEAM = 9, A_MISSILES = 10, A_STAGGER = 11, A_BOMBARD = 12, A_STORM = 13;
	/** Every act other than A_NONE. */
	public static final int[] ANIMS = { A_STOMP_L, A_STOMP_R, A_SLAM_L, A_SLAM_R, A_SWEEP_L, A_SWEEP_R, A_CANNON, A_SHAKE, A_STEAM, A_MISSILES, A_STAGGER, A_BOMBARD, A_STORM };
	/** The act's length in ticks. */
	public static int length(int anim) {
		// A_NONE and any value not listed fall to 0.
		return switch (anim) {
			case A_STOMP_L, A_STOMP_R -> 50;
			case A_SLAM_L, A_SLAM_R -> 64;
			case A_SWEEP_L, A_SWEEP_R -> 54;
			case A_CANNON -> 110;
			case A_SHAKE -> 72;
			case A_STEAM -> 64;
			case A_MISSILES -> 60;
			case A_BOMBARD -> 72;
			case A_STAGGER -> 80;
			case A_STORM -> 90;
			default -> 0;
		};
	}

	/** Joined pairs whose boxes may only touch through a JOINT box. */
	public static boolean strict(int a, int b) {
		// Sorting the pair first makes the test symmetric; for example strict(G_SHIN_L, G_THIGH_L)
		// gives lo 1 and hi 2 and returns true. Only the two knees, two ankles and two elbows are
		// strict.
		int lo = Math.min(a, b), hi = Math.max(a, b);
		return lo == G_THIGH_L && hi == G_SHIN_L || lo == G_SHIN_L && hi == G_FOOT_L
				|| lo == G_THIGH_R && hi == G_SHIN_R || lo == G_SHIN_R && hi == G_FOOT_R
				|| lo == G_ARM_L && hi == G_FORE_L || lo == G_ARM_R && hi == G_FORE_R;
	}

	/**
	 * A group counts as joined to itself, and only direct parent-child pairs in JOINED match in
	 * either order, so pelvis and shin are not joined.
	 */
	public static boolean joined(int a, int b) {
		if (a == b) return true;
		for (int[] j : JOINED) if (j[0] == a && j[1] == b || j[0] == b && j[1] == a) return true;
		return false;
	}

	/**
	 * One oriented box: a world centre, three unit world axes ax, ay and az, and half-sizes along
	 * them. link is -1 for an ordinary box, or the second group a piston part connects.
	 */
	public static final class Box {
		public final double cx, cy, cz;
		public final double[] ax, ay, az;
		public final double hx, hy, hz;
		public final int flags;
		public final int mat, spot, group, link;

		Box(double cx, double cy, double cz, double[] ax, double[] ay, double[] az, double hx, double hy, double hz, int flags, int mat, int spot, int group, int link) {
			this.cx = cx; this.cy = cy; this.cz = cz; this.ax = ax; this.ay = ay; this.az = az;
			this.hx = hx; this.hy = hy; this.hz = hz; this.flags = flags; this.mat = mat; this.spot = spot; this.group = group; this.link = link;
		}

		/**
		 * Both conditions are needed: a SOLID box whose material was swapped to M_NONE drops out.
		 */
		public boolean solid() { return (flags & SOLID) != 0 && mat != M_NONE; }
		public boolean climb() { return (flags & CLIMB) != 0; }
		public Vec3 center() { return new Vec3(cx, cy, cz); }

		/** Whether this box may touch o: boxes of the same group always may; boxes of joined
		 *  groups may, but across a strict hinge only if one of them is a JOINT. Linked boxes
		 *  (pistons) reach the groups they connect only through a JOINT. */
		public boolean mayTouch(Box o) {
			// A single JOINT on either box is enough, because the flags of both boxes are merged.
			boolean joint = ((flags | o.flags) & JOINT) != 0;
			boolean ra = link >= 0, rb = o.link >= 0;
			if (ra && rb) {
				// two linked boxes reach each other through their groups
				if (group == o.group && link == o.link) return true;
				// Parts of two different pistons may touch only through a JOINT and only if they
				// share at least one of their groups.
				return joint && (group == o.group || group == o.link || link == o.group || link == o.link);
			}
			if (!ra && !rb) {
				if (group == o.group) return true;
				if (!ColossusRig.joined(group, o.group)) return false;
				return !strict(group, o.group) || joint;
			}
			// In the mixed case the body box must belong to one of the piston's two groups; for
			// example the knee piston (thigh, linked to shin) touches a foot box never, and a shin
			// box only through a collar or shin JOINT.
			Box ram = ra ? this : o, body = ra ? o : this;
			// the linked box reaches only its own two groups, and only through a joint
			return joint && (body.group == ram.group || body.group == ram.link);
		}

		/** Into this box's frame (the box spanning ±h on each axis). */
		public double[] toLocal(double x, double y, double z) {
			// Projects the offset onto each axis with a dot product; this inverts toWorld only
			// because the three axes are orthonormal.
			double dx = x - cx, dy = y - cy, dz = z - cz;
			return new double[] { dx * ax[0] + dy * ax[1] + dz * ax[2], dx * ay[0] + dy * ay[1] + dz * ay[2], dx * az[0] + dy * az[1] + dz * az[2] };
		}
		public Vec3 toWorld(double lx, double ly, double lz) {
			return new Vec3(cx + ax[0] * lx + ay[0] * ly + az[0] * lz, cy + ax[1] * lx + ay[1] * ly + az[1] * lz, cz + ax[2] * lx + ay[2] * ly + az[2] * lz);
		}
		/**
		 * Half-diagonal, the radius of a sphere that encloses the box; raycast uses it for a cheap
		 * distance cull.
		 */
		public double radius() { return Math.sqrt(hx * hx + hy * hy + hz * hz); }
		/**
		 * Adds each half-size weighted by how far its axis leans toward world Y; for an unrotated
		 * box this is simply cy + hy.
		 */
		public double top() { return cy + Math.abs(ax[1]) * hx + Math.abs(ay[1]) * hy + Math.abs(az[1]) * hz; }
		public double bottom() { return cy - (Math.abs(ax[1]) * hx + Math.abs(ay[1]) * hy + Math.abs(az[1]) * hz); }
		/**
		 * Half-extent of the box's world bounding box along world axis i (0 = x, 1 = y, 2 = z).
		 */
		public double extent(int i) { return Math.abs(ax[i]) * hx + Math.abs(ay[i]) * hy + Math.abs(az[i]) * hz; }

		/** Slab test; entry fraction along a→b, or -1. */
		public double ray(Vec3 from, Vec3 to) {
			// Both endpoints go into the box's frame, where the box is axis-aligned; the map is
			// affine, so a fraction along the local segment equals the same fraction along the
			// world segment.
			double[] a = toLocal(from.f_82479_, from.f_82480_, from.f_82481_), b = toLocal(to.f_82479_, to.f_82480_, to.f_82481_);
			double t0 = 0, t1 = 1;
			double[] h = { hx, hy, hz };
			for (int i = 0; i < 3; i++) {
				double d = b[i] - a[i];
				// A segment parallel to this slab either lies within it for its whole length or
				// misses the box entirely.
				if (Math.abs(d) < 1e-9) {
					if (a[i] < -h[i] || a[i] > h[i]) return -1;
				} else {
					// u and v are the fractions where the segment crosses the two faces; for
					// example a local x from -5 to 5 against h = 1 gives u = 0.4 and v = 0.6.
					double u = (-h[i] - a[i]) / d, v = (h[i] - a[i]) / d;
					if (u > v) { double s = u; u = v; v = s; }
					if (u > t0) t0 = u;
					if (v < t1) t1 = v;
					if (t0 > t1) return -1;
				}
			}
			// Returns 0 when from is already inside the box, and -1 when the slabs' intervals do
			// not overlap within 0 to 1.
			return t0;
		}

		/** Penetration depth by the separating-axis theorem; 0 = apart. */
		public double overlap(Box o) {
			// Tests up to 15 separating axes: the three axes of each box and the nine cross
			// products of their pairs.
			double[][] A = { ax, ay, az }, B = { o.ax, o.ay, o.az };
			double[] ha = { hx, hy, hz }, hb = { o.hx, o.hy, o.hz };
			double[] d = { o.cx - cx, o.cy - cy, o.cz - cz };
			double min = 1e9;
			List<double[]> axes = new ArrayList<>(15);
			for (int i = 0; i < 3; i++) {
				axes.add(A[i]); axes.add(B[i]);
				for (int j = 0; j < 3; j++) {
					double[] c = {
							A[i][1] * B[j][2] - A[i][2] * B[j][1],
							A[i][2] * B[j][0] - A[i][0] * B[j][2],
							A[i][0] * B[j][1] - A[i][1] * B[j][0] };
					double l = Math.sqrt(c[0] * c[0] + c[1] * c[1] + c[2] * c[2]);
					// Cross products of nearly parallel axes are skipped, since their direction is
					// undefined and the face axes already cover that case.
					if (l > 1e-6) axes.add(new double[] { c[0] / l, c[1] / l, c[2] / l });
				}
			}
			for (double[] n : axes) {
				double ra = 0, rb = 0;
				for (int i = 0; i < 3; i++) {
					ra += ha[i] * Math.abs(A[i][0] * n[0] + A[i][1] * n[1] + A[i][2] * n[2]);
					rb += hb[i] * Math.abs(B[i][0] * n[0] + B[i][1] * n[1] + B[i][2] * n[2]);
				}
				double dist = Math.abs(d[0] * n[0] + d[1] * n[1] + d[2] * n[2]);
				// On axis n, ra and rb are the projected half-widths and dist the projected centre
				// gap. For two unrotated boxes of half-size 1 whose centres are 1.5 apart on x,
				// the x axis gives 1 + 1 - 1.5 = 0.5 and y and z give 2, so 0.5 is returned.
				double pen = ra + rb - dist;
				// A single axis with no overlap proves the boxes apart, so the scan stops at once.
				if (pen <= 0) return 0;
				if (pen < min) min = pen;
			}
			return min;
		}
	}

	/** Input to build: position, feet, head turn, animation and weak-spot state. */
	public static final class Pose {
		/**
		 * World position of the body; yaw is in degrees.
		 */
		public double x, y, z;
		public float yaw;
		/**
		 * World positions of the left (l) and right (r) feet; build solves the legs from these to
		 * the hips.
		 */
		public double lx, ly, lz;
		public double rx, ry, rz;
		/**
		 * Head turn, spread across torso twist, neck and head in build.
		 */
		public float head;
		public int anim;
		/**
		 * Ticks into anim; any negative t makes build ignore anim and use the rest pose.
		 */
		public float t = -1;
		/**
		 * sink lowers the root and both feet together; time drives the idle sway, fans, rings and
		 * beams.
		 */
		public float sink, time;

		/**
		 * stage 1 or higher adds an idle roll, and stage 2 or higher strips the armor and lights
		 * marked as lost.
		 */
		public int stage;
		/**
		 * Ticks of dying; build squares death / 70, capped at 1, as the fall weight.
		 */
		public float death;
		public final int[] spot = new int[SPOTS];
		public final float[] open = new float[SPOTS];
	}

	/**
	 * An origin plus a row-major 3x3 rotation whose columns are the frame's world axes.
	 */
	private static final class Frame {
		final double ox, oy, oz;
		final double[] m;
		Frame(double ox, double oy, double oz, double[] m) { this.ox = ox; this.oy = oy; this.oz = oz; this.m = m; }

		Vec3 point(double x, double y, double z) {
			return new Vec3(ox + m[0] * x + m[1] * y + m[2] * z, oy + m[3] * x + m[4] * y + m[5] * z, oz + m[6] * x + m[7] * y + m[8] * z);
		}
		/**
		 * The child's origin is the parent-space point (x, y, z), and rot is applied in the
		 * parent's local axes because it multiplies on the right.
		 */
		Frame child(double x, double y, double z, double[] rot) {
			Vec3 p = point(x, y, z);
			return new Frame(p.f_82479_, p.f_82480_, p.f_82481_, mul(m, rot));
		}
		/**
		 * Column i of m, which is the world direction of local axis i; each call returns a fresh
		 * array.
		 */
		double[] axis(int i) { return new double[] { m[i], m[3 + i], m[6 + i] }; }
	}

	/**
	 * Row-major 3x3 product a·b.
	 */
	static double[] mul(double[] a, double[] b) {
		double[] r = new double[9];
		for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++)
			r[i * 3 + j] = a[i * 3] * b[j] + a[i * 3 + 1] * b[3 + j] + a[i * 3 + 2] * b[6 + j];
		return r;
	}

	static double[] rotX(double a) { double c = Math.cos(a), s = Math.sin(a); return new double[] { 1, 0, 0, 0, c, -s, 0, s, c }; }
	static double[] rotY(double a) { double c = Math.cos(a), s = Math.sin(a); return new double[] { c, 0, s, 0, 1, 0, -s, 0, c }; }
	static double[] rotZ(double a) { double c = Math.cos(a), s = Math.sin(a); return new double[] { c, -s, 0, s, c, 0, 0, 0, 1 }; }

	/** The yaw in degrees as a rotation about -Y. */
	static double[] yawMat(float yawDeg) {
		// At yaw 0 this is the identity, and local +Z (forward) maps to (-sin yaw, 0, cos yaw);
		// 0.017453292 converts degrees to radians.
		double a = yawDeg * 0.017453292F, c = Math.cos(a), s = Math.sin(a);
		return new double[] { c, 0, -s, 0, 1, 0, s, 0, c };
	}

	private static final double[] I = { 1, 0, 0, 0, 1, 0, 0, 0, 1 };

	/**
	 * Shared build state: out collects boxes and grp tags each new box with the part being built.
	 */
	private static List<Box> out;
	private static int grp;

	/** An orthonormal frame at from whose -Y axis points toward to. */
	private static Frame bone(Vec3 from, Vec3 to, double[] side) {
		// The frame's y axis points from to back toward from, so points along the bone have
		// negative local y.
		Vec3 d = to.m_82546_(from).m_82541_();
		double[] y = { -d.f_82479_, -d.f_82480_, -d.f_82481_ };
		double dot = side[0] * y[0] + side[1] * y[1] + side[2] * y[2];
		// Removes from side its component along the bone; side must not be parallel to the bone,
		// or the division by xl below has nothing left to normalise.
		double[] x = { side[0] - dot * y[0], side[1] - dot * y[1], side[2] - dot * y[2] };
		double xl = Math.sqrt(x[0] * x[0] + x[1] * x[1] + x[2] * x[2]);
		x = new double[] { x[0] / xl, x[1] / xl, x[2] / xl };
		// z is x × y, which makes the three axes a right-handed orthonormal set stored as the
		// columns of m.
		double[] z = { x[1] * y[2] - x[2] * y[1], x[2] * y[0] - x[0] * y[2], x[0] * y[1] - x[1] * y[0] };
		return new Frame(from.f_82479_, from.f_82480_, from.f_82481_, new double[] { x[0], y[0], z[0], x[1], y[1], z[1], x[2], y[2], z[2] });
	}

	// The group the boxes being added are linked to, or -1; set only while a piston is built.
	private static int lnk = -1;

	private static void box(Frame f, double x, double y, double z, double sx, double sy, double sz, int flags, int mat, int spot) {
		Vec3 c = f.point(x, y, z);
		// Sizes are passed as full widths and stored as half-sizes; grp and lnk are read at this
		// moment, so they must be set before each call.
		out.add(new Box(c.f_82479_, c.f_82480_, c.f_82481_, f.axis(0), f.axis(1), f.axis(2), sx / 2, sy / 2, sz / 2, flags, mat, spot, grp, lnk));
	}
	private static void box(Frame f, double x, double y, double z, double sx, double sy, double sz, int flags, int mat) {
		box(f, x, y, z, sx, sy, sz, flags, mat, -1);
	}

	/** A piston from a to b: cylinder, collars and rod, in group ga and linked to gb. */
	private static void piston(Vec3 a, Vec3 b, double[] side, double thick, int ga, int gb) {
		// Saves grp and restores it afterwards, so a piston does not change the group of the boxes
		// built after it.
		int g0 = grp; grp = ga; lnk = gb;
		Frame f = bone(a, b, side);
		double len = a.m_82554_(b);
		// Centred at 27% of the length with half the length, the cylinder spans about 2% to 52%;
		// the rod, at 71% with 54%, spans about 44% to 98%, so the two overlap.
		box(f, 0, -len * 0.27, 0, thick, len * 0.50, thick, SOLID | CLIMB, M_PISTON);
		// The two collars at 4% and 97% are the only JOINT parts, so they are the only parts
		// through which mayTouch lets the piston meet its two groups.
		box(f, 0, -len * 0.04, 0, thick * 1.25, 0.5, thick * 1.25, SOLID | JOINT, M_FRAME);
		box(f, 0, -len * 0.71, 0, thick * 0.45, len * 0.54, thick * 0.45, SOLID | CLIMB, M_ROD);
		box(f, 0, -len * 0.97, 0, thick * 0.90, 0.5, thick * 0.90, SOLID | JOINT, M_FRAME);
		grp = g0;
		lnk = -1;
	}

	private static double ease(double u) {
		// Clamped smoothstep: ease(0.25) = 0.15625 and ease(0.5) = 0.5, with zero slope at 0 and
		// 1.
		u = Mth.m_14008_(u, 0, 1);
		return u * u * (3 - 2 * u);
	}

	// Leg segment lengths; HIP is the pelvis height at rest.
	public static final double THIGH = 11, SHIN = 11, ANKLE = 3, HIP = 23;

	/** Law of cosines in the leg's own plane - the bend toward 'bend' fixes the solution. */
	private static Vec3 knee(Vec3 hip, Vec3 ankle, Vec3 bend) {
		Vec3 d = ankle.m_82546_(hip);
		// Clamping the reach to 1 through 21.95 keeps the cosine below within -1 to 1, so an
		// out-of-reach foot leaves the leg nearly straight.
		double D = Mth.m_14008_(d.m_82553_(), 1, THIGH + SHIN - 0.05);
		Vec3 u = d.m_82541_();
		// w is bend with its part along the leg removed, so the knee bows out in the plane that
		// holds the leg and bend.
		Vec3 w = bend.m_82546_(u.m_82490_(bend.m_82526_(u))).m_82541_();
		// cos is the hip angle from the law of cosines; for D = 11 it gives 0.5 and sin about
		// 0.866, placing the knee 5.5 along the leg and 9.53 out toward w.
		double cos = (THIGH * THIGH + D * D - SHIN * SHIN) / (2 * THIGH * D);
		double sin = Math.sqrt(Math.max(0, 1 - cos * cos));
		return hip.m_82549_(u.m_82490_(THIGH * cos)).m_82549_(w.m_82490_(THIGH * sin));
	}

	/** Every box the body currently is. */
	public static synchronized List<Box> build(Pose p) {
		// Each call makes a new list, so a list returned earlier is not changed by later builds.
		out = new ArrayList<>(240);
		grp = G_PELVIS;
		lnk = -1;

		double t = p.t;
		int a = t >= 0 ? p.anim : A_NONE;
		double time = p.time;

		// Rest values; twist follows 0.22 of the head turn, and with the neck's 0.45 and the
		// head's 0.25 the head faces 0.92 of p.head before clamping.
		double crouch = 0, lean = 0, twist = p.head * 0.22, roll = 0, chest = 0, jaw = 0.05, pods = 0, vents = 0, spin = 0.08;
		double[] pitch = { 0, 0 }, rollA = { 0.16, 0.16 }, elbow = { 0.30, 0.30 }, ext = { 0, 0 };

		// Each arm swings with the forward offset of the opposite foot.
		{
			double s = Math.sin(p.yaw * 0.017453292F), c = Math.cos(p.yaw * 0.017453292F);
			// fzL and fzR are each foot's offset along the body's forward direction.
			double fzL = -(p.lx - p.x) * s + (p.lz - p.z) * c;
			double fzR = -(p.rx - p.x) * s + (p.rz - p.z) * c;
			// Each arm follows the opposite foot, measured from a neutral offset of 1; a right
			// foot 6 ahead gives (6 - 1) / 5 = 1 and pitch[0] = -0.28.
			pitch[0] = -Mth.m_14008_((fzR - 1.0) / 5.0, -1, 1) * 0.28;
			pitch[1] = -Mth.m_14008_((fzL - 1.0) / 5.0, -1, 1) * 0.28;
			// slow idle sway
			double idle = Math.sin(time * 0.03);
			pitch[0] += idle * 0.04;
			pitch[1] -= idle * 0.04;
		}

		// Each act builds 0-to-1 weights from ease ramps that rise, hold and fall; for a stomp at
		// t = 5, k = ease(0.5) = 0.5, so jaw becomes 0.05 + 0.25 = 0.30.
		switch (a) {
			case A_STOMP_L, A_STOMP_R -> {
				double k = t < 10 ? ease(t / 10) : t < 30 ? 1 : 1 - ease((t - 30) / 10);
				jaw += 0.50 * k; lean = -0.06 * k;
				int s = a == A_STOMP_L ? 0 : 1;
				// Before t = 22 the ramp is ease(t / 18), which is already clamped at 1 from t =
				// 18 on.
				double lift = t < 22 ? ease(t / 18) : t < 38 ? 1 : 1 - ease((t - 38) / 12);
				rollA[s] = 0.16 + 0.45 * lift; elbow[s] = 0.30 + 0.8 * lift; pitch[s] = 0.15 * lift;
			}
			case A_SLAM_L, A_SLAM_R -> {
				int s = a == A_SLAM_L ? 0 : 1;
				// From t = 28 to 36, up + down is exactly 1, so the slammed arm's pitch passes
				// from the raised pose to the struck pose without picking the walk swing back up.
				double up = t < 28 ? ease(t / 28) : t < 36 ? 1 - ease((t - 28) / 8) : 0;
				double down = t < 28 ? 0 : t < 36 ? ease((t - 28) / 8) : t < 48 ? 1 : 1 - ease((t - 48) / 16);
				pitch[s] = -1.55 * up - 0.40 * down + pitch[s] * (1 - up - down);
				elbow[s] = 0.30 + 1.25 * up - 0.30 * down;
				rollA[s] = 0.16 + 0.10 * up + 0.22 * down;
				lean = -0.12 * up + 0.10 * down;
				crouch = 1.5 * up + 1.5 * down;
				twist += (s == 0 ? 0.18 : -0.18) * down;
				int o = 1 - s; elbow[o] = 0.30 + 0.9 * (up + down); rollA[o] = 0.12 + 0.3 * (up + down);
				jaw += 0.4 * down;
				// ext pushes the slamming forearm's rod and fist outward by up to 6.5.
				ext[s] = 6.5 * down;
			}
			case A_SWEEP_L, A_SWEEP_R -> {
				int s = a == A_SWEEP_L ? 0 : 1;
				double sg = s == 0 ? 1 : -1;
				double wind = t < 16 ? ease(t / 16) : 1, sw = t < 16 ? 0 : (t < 38 ? ease((t - 16) / 22) : 1), back = t < 40 ? 0 : ease((t - 40) / 14);
				// k fades every sweep term together as back rises from t = 40; at full swing twist
				// reaches sg × (0.5 - 1.0) = -0.5 sg.
				double k = 1 - back;
				pitch[s] = -1.15 * wind * k + pitch[s] * back; rollA[s] = 0.12 + 0.5 * wind * k; elbow[s] = 0.20;
				twist += sg * (0.5 * wind - 1.0 * sw) * k;
				int o = 1 - s; elbow[o] = 0.30 + 1.1 * wind * k; rollA[o] = 0.12 + 0.35 * wind * k; pitch[o] = -0.35 * wind * k;
				crouch = 2.5 * wind * k; lean = 0.06 * wind * k;
			}
			case A_CANNON -> {
				double charge = t < 50 ? ease(t / 50) : 1, end = t < 95 ? 0 : ease((t - 95) / 15);
				double k = charge * (1 - end); chest = k;
				// The shudder is added only between t = 50 and 95, while the charge is held.
				lean = (-0.12 + (t > 50 && t < 95 ? 0.04 * Math.sin(t * 0.8) : 0)) * k; crouch = 1.0 * k;
				pitch[0] = pitch[1] = 0.20 * k; rollA[0] = rollA[1] = 0.12 + 0.30 * k;
				spin = 0.08 + 0.50 * k;
			}
			case A_SHAKE -> {
				// k rises only to 0.25 before t = 25, is 1 from 25 to 62, and then eases down; the
				// jaw below uses its own full ramp over the first 25 ticks.
				double k = t < 25 ? ease(t / 25) * 0.25 : (t < 62 ? 1 : 1 - ease((t - 62) / 10));
				roll = Math.sin(t * 0.90) * 0.11 * k; lean = Math.sin(t * 0.63) * 0.035 * k; twist += Math.sin(t * 0.50) * 0.18 * k;
				crouch = 1.0 * k; pitch[0] = Math.sin(t * 0.70) * 0.40 * k; pitch[1] = -Math.sin(t * 0.70) * 0.40 * k;
				rollA[0] = rollA[1] = 0.16 + 0.32 * k; elbow[0] = elbow[1] = 0.30 + 0.5 * k;
				jaw += 0.35 * (t < 25 ? ease(t / 25) : k); spin = 0.08 + 0.60 * k;
			}
			case A_STEAM -> {
				double k = t < 20 ? ease(t / 20) : t < 52 ? 1 : 1 - ease((t - 52) / 12);
				lean = 0.10 * k; crouch = 1.0 * k; rollA[0] = rollA[1] = 0.12 + 0.22 * k; vents = k;
				spin = 0.08 + 0.40 * k;
			}
			case A_MISSILES -> {
				double k = t < 10 ? ease(t / 10) : t < 48 ? 1 : 1 - ease((t - 48) / 12);
				lean = -0.10 * k; rollA[0] = rollA[1] = 0.12 + 0.25 * k; pods = k;
			}
			case A_STAGGER -> {
				double k = t < 12 ? ease(t / 12) : t < 55 ? 1 : 1 - ease((t - 55) / 25);
				crouch = 1.5 * k; lean = 0.04 * k; roll = Math.sin(t * 0.40) * 0.05 * k;
				pitch[0] = pitch[1] = -0.35 * k; rollA[0] = rollA[1] = 0.12 + 0.25 * k; elbow[0] = elbow[1] = 0.30 + 0.6 * k;
				jaw += 0.5 * k;
			}
			case A_BOMBARD -> {
				double k = t < 12 ? ease(t / 12) : t < 58 ? 1 : 1 - ease((t - 58) / 14);
				lean = 0.12 * k; vents = k; pods = k; crouch = 1.0 * k; rollA[0] = rollA[1] = 0.16 + 0.20 * k;
				spin = 0.08 + 0.50 * k;
			}
			case A_STORM -> {
				double k = t < 18 ? ease(t / 18) : t < 78 ? 1 : 1 - ease((t - 78) / 12);
				pitch[0] = pitch[1] = -1.50 * k; elbow[0] = elbow[1] = 0.30 + 0.95 * k; rollA[0] = rollA[1] = 0.16 + 0.30 * k;
				lean = -0.14 * k; jaw += 0.30 * k;
				spin = 0.08 + 0.70 * k;
			}
		}

		// Crouching bends both elbows, except the slamming arm, whose values were set in full by
		// its act.
		for (int s = 0; s < 2; s++) {
			boolean slamming = (a == A_SLAM_L && s == 0) || (a == A_SLAM_R && s == 1);
			if (!slamming) {
				elbow[s] += crouch * 0.13; pitch[s] -= crouch * 0.04; rollA[s] += crouch * 0.020;
			}
		}
		if (p.stage >= 1 && a == A_NONE) roll += Math.sin(time * 0.15) * 0.035;

		// These clamps run after every act; a full stomp would give jaw 0.55, which is capped at
		// 0.42.
		twist = Mth.m_14008_(twist, -0.80, 0.80);
		jaw = Math.min(jaw, 0.42);
		elbow[0] = Mth.m_14008_(elbow[0], 0, 1.30); elbow[1] = Mth.m_14008_(elbow[1], 0, 1.30);
		pitch[0] = Mth.m_14008_(pitch[0], -1.6, 0.7); pitch[1] = Mth.m_14008_(pitch[1], -1.6, 0.7);

		double[] yawM = yawMat(p.yaw);
		// Squared so the fall starts slowly; at death 35 the weight is 0.25 and the body tips
		// 0.3625 rad.
		double fall = p.death <= 0 ? 0 : Math.min(1, Math.pow(p.death / 70.0, 2));

		// rotX after the yaw tips the body about its own side axis, and a positive angle tilts
		// local up toward forward.
		Frame root = new Frame(p.x, p.y - p.sink, p.z, fall > 0 ? mul(yawM, rotX(fall * 1.45)) : yawM);

		// Boxes built with lost become M_NONE from stage 2, which drops them from solid() and
		// raycast.
		int lost = p.stage >= 2 ? M_NONE : M_ARMOR;
		// side and fwd are the root's local x and z axes in world space, already including any
		// fall tilt.
		double[] side = root.axis(0);
		Vec3 fwd = new Vec3(root.m[2], root.m[5], root.m[8]);

		// ── pelvis ──
		grp = G_PELVIS;
		// crouch lowers the pelvis, and with it every box above, while the feet stay where the
		// pose put them.
		Frame pelvis = root.child(0, HIP - crouch, 0, mul(rotX(lean * 0.3), rotZ(roll * 0.5)));
		box(pelvis, 0, 1.0, 0, 14, 4.0, 8, SOLID, M_FRAME);
		box(pelvis, 0, 1.0, 4.3, 14, 3.0, 0.6, SOLID, M_ARMOR);
		box(pelvis, 0, 1.0, -4.3, 10, 3.0, 0.6, SOLID | CLIMB, M_RUNGS);
		box(pelvis, 0, 2.6, 4.65, 12, 0.3, 0.1, 0, M_FLOW);
		box(pelvis, 0, 2.6, -5.4, 19, 0.8, 2.0, SOLID | CLIMB, M_FRAME);
		for (int s = -1; s <= 1; s += 2) box(pelvis, s * 8.2, 1.4, -1.5, 2.4, 3.2, 8, SOLID | CLIMB, M_ARMOR);

		// ── legs ──
		for (int s = 0; s < 2; s++) {
			int sg = s == 0 ? -1 : 1;
			int gT = s == 0 ? G_THIGH_L : G_THIGH_R, gS = s == 0 ? G_SHIN_L : G_SHIN_R, gF = s == 0 ? G_FOOT_L : G_FOOT_R;

			Vec3 foot = s == 0 ? new Vec3(p.lx, p.ly - p.sink, p.lz) : new Vec3(p.rx, p.ry - p.sink, p.rz);
			Vec3 hip = pelvis.point(sg * 6, 0, 0);
			Vec3 ankle = foot.m_82520_(0, ANKLE, 0);
			// The bend hint is forward plus a 0.22 splay toward the leg's own side, so each knee
			// bows forward and slightly outward.
			Vec3 bend = fwd.m_82520_(side[0] * sg * 0.22, 0, side[2] * sg * 0.22);
			Vec3 kn = knee(hip, ankle, bend);

			Frame th = bone(hip, kn, side), sh = bone(kn, ankle, side);
			// The angle between the thigh and shin directions, 0 for a straight leg.
			double kneeBend = Math.acos(Mth.m_14008_(kn.m_82546_(hip).m_82541_().m_82526_(ankle.m_82546_(kn).m_82541_()), -1, 1));

			grp = gT;
			box(th, 0, -4.75, 0, 4.6, THIGH - 2.5, 4.6, SOLID, M_ARMOR);
			box(th, 0, -2.8, 2.6, 3.6, 3.6, 0.6, SOLID, M_FRAME);
			// lower knee plate slides down as the knee bends
			box(th, 0, -6.6 - kneeBend * 0.2, 2.6, 3.6, 3.6, 0.6, SOLID, M_FRAME);
			box(th, sg * 2.5, -5.25, 0, 0.4, THIGH - 2.5, 3.6, SOLID | CLIMB, M_RUNGS);
			box(th, -sg * 2.33, -5, -1.2, 0.08, 8.0, 0.5, 0, M_FLOW);
			box(th, -sg * 2.75, -4.6, 0.9, 0.9, 1.2, 1.2, SOLID | JOINT, M_FRAME);

			grp = gS;
			int spot = s == 0 ? KNEE_L : KNEE_R;
			box(sh, 0, 0, 0, 3.6, 3.2, 3.6, SOLID | JOINT, M_FRAME);
			box(sh, 0, 1.25, 2.1, 4.2, 0.5, 0.6, SOLID, M_ARMOR);
			box(sh, 0, -1.25, 2.1, 4.2, 0.5, 0.6, SOLID, M_ARMOR);
			box(sh, -1.75, 0, 2.1, 0.7, 2.0, 0.6, SOLID, M_ARMOR);
			box(sh, 1.75, 0, 2.1, 0.7, 2.0, 0.6, SOLID, M_ARMOR);
			spotBoxes(sh, spot, 0, 0, 2.0, p, 3);
			box(sh, sg * 2.35, 0.2, 0, 0.7, 3.6, 3.6, SOLID | CLIMB | JOINT, M_RUNGS);
			box(sh, sg * 2.6, -2.1, 2.2, 1.2, 0.6, 2.6, SOLID | CLIMB, M_FRAME);

			box(sh, 0, -6.2, 0, 4.0, 7.6, 4.0, SOLID, M_FRAME);
			box(sh, 0, -3.9, 2.35, 4.4, 3.4, 0.7, SOLID, lost);
			box(sh, 0, -7.8, 2.35, 4.4, 2.8, 0.7, SOLID, lost);
			box(sh, sg * 2.35, -6.1, 0.75, 0.7, 8.6, 5.5, SOLID | CLIMB | JOINT, M_RUNGS);
			box(sh, -sg * 2.03, -6, -1.2, 0.08, 7, 0.5, 0, M_FLOW);
			box(sh, -sg * 2.6, -4.5, 0.9, 1.2, 1.2, 1.2, SOLID | JOINT, M_FRAME);
			// Knee piston: built in the thigh group and linked to the shin, so it reaches the shin
			// only through JOINT boxes.
			piston(th.point(-sg * 3.3, -4.6, 0.9), sh.point(-sg * 3.1, -4.5, 0.9), side, 1.1, gT, gS);

			// The foot keeps only the body's yaw, level whatever the leg does.
			Frame ft = new Frame(foot.f_82479_, foot.f_82480_, foot.f_82481_, yawM);
			// Built while grp is still the shin, so this collar belongs to the shin.
			box(sh, 0, -5, -2.6, 1.2, 1.2, 1.2, SOLID | JOINT, M_FRAME);
			piston(sh.point(0, -5, -3.3), ft.point(0, ANKLE + 0.4, -4.6), side, 1.0, gS, gF);

			grp = gF;
			box(ft, 0, 1.2, 1.0, 8.0, 2.4, 10.0, SOLID, M_ARMOR);
			box(ft, 0, 2.9, 0, 4.2, 1.0, 4.2, SOLID | JOINT, M_FRAME);
			box(ft, 0, 2.9, -4.4, 1.2, 1.0, 1.2, SOLID | JOINT, M_FRAME);
			for (int k = -1; k <= 1; k++) {
				box(ft, k * 2.8, 0.7, 6.9, 1.6, 1.4, 3.6, SOLID, M_ARMOR);
				box(ft, k * 2.8, 1.45, 6.0, 0.6, 0.1, 1.6, 0, M_FLOW);
			}
			box(ft, 0, 0.8, -4.7, 2.2, 1.6, 1.6, SOLID, M_ARMOR);
		}

		// ── torso ──
		grp = G_TORSO;
		// The rotation order is twist, then lean, then roll, so lean and roll act in the already
		// twisted torso's axes.
		Frame torso = pelvis.child(0, 3.0, 0, mul(rotY(-twist), mul(rotX(lean), rotZ(roll))));
		box(torso, 0, 6.0, 0, 16, 12, 8, SOLID, M_ARMOR);
		for (int s = -1; s <= 1; s += 2) {
			// The chest plates slide 2.6 outward at full chest weight, which only the cannon sets.
			box(torso, s * (4.0 + chest * 2.6), 6.5, 4.35, 7.6, 8, 0.7, SOLID, lost);
			box(torso, s * 8.25, 6, 0, 0.5, 10, 6, SOLID, lost);
			box(torso, s * 8.53, 6, 0, 0.06, 9, 0.5, 0, M_FLOW);
			box(torso, s * 7.3, 13.5, -3, 1.4, 3, 1.4, SOLID, M_FRAME);
			box(torso, s * 7.3, 15.1, -3, 0.5, 0.2, 0.5, 0, M_LIGHT);
			box(torso, s * 5.5, 6, -4.3, 2.0, 12, 0.6, SOLID | CLIMB, M_RUNGS);
			box(torso, s * 3, 11.9, -2.6, 3.0, 0.4, 2.2, SOLID, M_DARK);
			// vent flap, hinged at its rear edge and opened by vents
			Frame flap = torso.child(s * 3, 12.1, -1.5, rotX(-vents * 1.1));
			box(flap, 0, 0.15, -1.1, 3.0, 0.3, 2.2, 0, M_ARMOR);
		}
		box(torso, 0, 6.5, 4.15, 5, 5, 0.4, 0, M_GLOW);
		for (int r = 0; r < 2; r++) {
			// Two rings turn at rates of 1.0 and -1.3 times time × spin; changes to spin during an
			// act therefore change the ring angle directly.
			Frame ring = torso.child(0, 6.5, 4.2, rotZ((r == 0 ? 1.0 : -1.3) * time * spin));
			for (int k = 0; k < 4; k++) {
				// Each bar shares the ring's origin and is turned a further k × 90 degrees about
				// the ring's z axis.
				Frame bar = new Frame(ring.ox, ring.oy, ring.oz, mul(ring.m, rotZ(k * Math.PI / 2)));
				box(bar, 0, 1.6 + r * 0.6, 0, 1.6 - r * 0.4, 0.3, 0.2, 0, M_GLOW);
			}
		}
		Frame lip = torso.child(0, 11, 4.25, rotX(-0.6));
		box(lip, 0, 0, 0.5, 14, 0.5, 1.4, SOLID, M_ARMOR);
		box(torso, 0, 1.5, 4.3, 10, 0.8, 0.6, SOLID, M_FRAME);
		box(torso, 0, 2.9, 4.3, 10, 0.8, 0.6, SOLID, M_FRAME);
		box(torso, 0, 11.6, 0, 17, 0.8, 8.8, SOLID, M_ARMOR);
		box(torso, 0, 2.6, -6.1, 8, 0.8, 4.2, SOLID | CLIMB, M_FRAME);
		box(torso, 0, 6.5, -4.25, 4.4, 4.4, 0.5, SOLID, M_FRAME);
		spotBoxes(torso, CORE, 0, 6.5, -4.4, p, 2);

		// ── neck / head ──
		grp = G_NECK;
		Frame neck = torso.child(0, 12, 0.5, rotY(-p.head * 0.45));
		box(neck, 0, 1.0, 0, 4, 2.0, 4, SOLID | CLIMB, M_RUNGS);

		grp = G_HEAD;
		Frame head = neck.child(0, 2, 0, mul(rotY(-p.head * 0.25), rotX(0.12 + (a == A_CANNON ? 0.10 * chest : 0))));
		box(head, 0, 3.75, -0.4, 8, 6.5, 7.2, SOLID, M_ARMOR);
		box(head, 0, 4.3, 3.35, 6.5, 1.2, 0.3, 0, M_GLOW);
		for (int s = -1; s <= 1; s += 2) {
			Frame cheek = head.child(s * 4.0, 2.2, 1.6, rotZ(-s * 0.30));
			box(cheek, s * 0.2, 0, 0, 0.5, 2.8, 3.0, SOLID, M_ARMOR);
		}
		box(head, Math.sin(time * 0.08) * 2.6, 4.3, 3.55, 1.0, 1.4, 0.12, 0, M_LIGHT);
		// two sweeping searchlight beams from the visor
		for (int s = -1; s <= 1; s += 2) {
			// Each beam sways with time and is pitched 0.8 rad down from the visor; it is 56 long
			// and centred 28 ahead, so it starts at the visor and has no flags.
			Frame beam = head.child(s * 1.8, 4.3, 3.6, mul(rotY(s * 0.22 + Math.sin(time * 0.035 + s) * 0.40), rotX(0.8)));
			box(beam, 0, 0, 28, 1.0, 1.0, 56.0, 0, M_BEAM, -1);
		}
		box(head, 0, 3.5, -4.15, 3.0, 5.6, 0.6, SOLID | CLIMB, M_RUNGS);
		for (int s = -1; s <= 1; s += 2) box(head, s * 4.15, 2.65, -1.8, 0.6, 8.5, 3.6, SOLID | CLIMB, M_RUNGS);
		for (int s = -1; s <= 1; s += 2) {
			box(head, s * 3.4, 8.4, -1.0, 1.2, 3.0, 1.2, SOLID, M_ARMOR);
			box(head, s * 3.8, 10.6, -2.3, 0.9, 2.4, 0.9, SOLID, M_ARMOR);
			box(head, s * 3.8, 11.95, -2.3, 0.5, 0.3, 0.5, 0, M_LIGHT);
		}

		// ── jaw ──
		grp = G_JAW;
		Frame jawF = head.child(0, 1.8, 2.4, rotX(jaw));
		box(jawF, 0, -0.8, 0.6, 6.0, 1.6, 1.4, SOLID, M_FRAME);

		// ── neck pistons between torso and head ──
		grp = G_HEAD;
		// Each collar takes the group of the part it sits on, so the neck piston (torso, linked to
		// head) meets each side only through these JOINT boxes.
		for (int s = -1; s <= 1; s += 2) {
			grp = G_TORSO;
			box(torso, s * 5.8, 12.35, 2.4, 1.0, 0.7, 1.0, SOLID | JOINT, M_FRAME);
			grp = G_HEAD;
			box(head, s * 4.45, 1.5, 1.9, 0.9, 0.9, 0.9, SOLID | JOINT, M_FRAME);
			piston(torso.point(s * 5.8, 12.7, 2.4), head.point(s * 4.45, 1.5, 1.9), side, 0.7, G_TORSO, G_HEAD);
		}

		// crown weak spot
		grp = G_HEAD;
		// Face 1 puts the crown spot on the top of the head, with its beam pointing up.
		spotBoxes(head, CROWN, 0, 7.3, -0.4, p, 1);

		// ── arms ──
		for (int s = 0; s < 2; s++) {
			int sg = s == 0 ? -1 : 1;
			int gS = s == 0 ? G_SH_L : G_SH_R, gA = s == 0 ? G_ARM_L : G_ARM_R, gF = s == 0 ? G_FORE_L : G_FORE_R;

			grp = gS;
			// The shoulder base copies the torso's rotation by using I, so only the arm frames
			// below take pitch and roll.
			Frame base = torso.child(sg * 10.5, 9, 0, I);
			box(base, sg * 1.5, 1.5, 0, 8, 4, 8, SOLID, M_ARMOR);
			box(base, sg * 1.5, -0.3, 0, 8.6, 0.8, 8.6, SOLID, M_FRAME);
			box(base, sg * 1.4, -1.9, 0, 3.4, 2.4, 3.4, SOLID | JOINT, M_FRAME);
			for (int k = -1; k <= 1; k++) {
				double h = k == 0 ? 4 : 3;
				box(base, sg * 4.7, 3.5 + h / 2, k * 2.6, 0.9, h, 0.9, SOLID, lost);
				box(base, sg * 4.7, 3.65 + h, k * 2.6, 0.5, 0.3, 0.5, 0, p.stage >= 2 ? M_NONE : M_LIGHT);
			}
			// angled shoulder apron
			Frame skirt = base.child(sg * 5.8, 0.4, 0, rotZ(sg * 0.65));
			box(skirt, 0, -0.9, 0, 0.5, 2.2, 7.2, SOLID, lost);
			// missile pod flaps, opened by pods
			for (int k = -1; k <= 1; k += 2) {
				// Each flap hinges at its own origin and tips by pods × 1.2 rad.
				Frame flap = base.child(sg * 1.5 + k * 1.7, 3.5, 4.0, rotX(pods * 1.2));
				box(flap, 0, 0.15, -1.2, 3.2, 0.3, 2.4, 0, M_ARMOR);
			}
			box(base, sg * 1.5, 1.5, -4.25, 6, 3.6, 0.5, SOLID, M_FRAME);
			// rear fan, spinning with spin
			Frame fan = base.child(sg * 1.5, 1.5, -4.75, rotZ(time * spin * 3 * sg));
			for (int k = 0; k < 3; k++) {
				Frame blade = new Frame(fan.ox, fan.oy, fan.oz, mul(fan.m, rotZ(k * Math.PI * 2 / 3)));
				box(blade, 0, 0.75, 0, 0.5, 1.4, 0.4, 0, M_ROD);
			}
			box(base, sg * 1.5, 1.5, -4.75, 0.6, 0.6, 0.45, SOLID, M_FRAME);
			spotBoxes(base, s == 0 ? SHOULDER_L : SHOULDER_R, sg * 1.5, 3.6, -0.8, p, 1);

			grp = gA;
			// Pitch is applied before roll, so the roll acts in the already pitched arm frame.
			Frame arm = base.child(sg * 2.0, -3.1, 0, mul(rotX(pitch[s]), rotZ(sg * rollA[s])));
			box(arm, 0, -4.3, 0, 4, 7.6, 4, SOLID | CLIMB, M_RUNGS);
			box(arm, -sg * 2.04, -4.5, -1.2, 0.08, 7, 0.5, 0, M_FLOW);
			box(arm, sg * 2.5, -3, 0, 1.0, 1.2, 1.2, SOLID | JOINT, M_FRAME);

			grp = gF;
			Frame fore = arm.child(0, -10, 0, rotX(-elbow[s]));
			for (int k = 0; k < 3; k++) {
				// The segments spread as the elbow bends and the forearm extends; with ext 6.5 the
				// last segment (k = 2) moves a further 6.5.
				double y = -3.7 - k * 3.4 - elbow[s] * 0.2 * k - ext[s] * k / 2;
				box(fore, 0, y, 0.3, 5.0 - k * 0.2, 3.4, 5.0 - k * 0.2, SOLID, M_ARMOR);
			}
			box(fore, 0, 0, 0, 3.4, 3.4, 3.4, SOLID | JOINT, M_FRAME);
			box(fore, 0, -6.5, 2.95, 1.0, 8, 0.6, SOLID, M_FRAME);
			// The rod lengthens by ext and its centre moves by ext / 2, so its top stays put while
			// the fist moves by the full ext.
			box(fore, 0, -7.5 - ext[s] / 2, 0.3, 1.8, 9.0 + ext[s], 1.8, SOLID, M_ROD);
			box(fore, 0, -13.3 - ext[s], 0.3, 6, 5, 6, SOLID, M_ARMOR);
			box(fore, 0, -13.8 - ext[s], 3.35, 4.5, 1.0, 0.12, 0, M_GLOW);

			box(fore, sg * 2.95, -4.5, 0.3, 0.9, 1.2, 1.2, SOLID | JOINT, M_FRAME);
			piston(arm.point(sg * 3.4, -3.0, 0), fore.point(sg * 3.6, -4.5, 0.3), side, 0.9, gA, gF);
		}

		return out;
	}

	private static void spotBoxes(Frame f, int spot, double x, double y, double z, Pose p, int face) {
		// The face argument places the spot: 1 faces up, 2 faces local -z, and any other value
		// faces +z; every part carries the spot index, but only the core uses M_SPOT.
		int st = p.spot[spot];
		float o = p.open[spot];
		int coreMat = st == DESTROYED ? M_DARK : M_SPOT;
		int shut = st == DESTROYED ? M_NONE : M_SHUTTER;
		int halo = st == DESTROYED ? M_NONE : M_HALO;
		// The beam shows only on an OPEN spot whose open amount is above 0.02; otherwise it is an
		// M_NONE box of the same shape.
		int beam = o > 0.02f && st == OPEN ? M_BEAM : M_NONE;

		if (face == 1) {
			box(f, x, y, z, 2.6, 0.6, 2.6, SOLID, coreMat, spot);
			for (int s = -1; s <= 1; s += 2) {
				// Each shutter slides o × 1.4 away from the centre, uncovering the core as the
				// spot opens.
				box(f, x + s * (0.65 + o * 1.4), y + 0.4, z, 1.3, 0.35, 2.8, SOLID, shut, spot);
				box(f, x + s * 1.7, y + 0.33, z, 0.15, 0.06, 3.4, 0, halo, spot);
				box(f, x, y + 0.33, z + s * 1.7, 3.4, 0.06, 0.15, 0, halo, spot);
			}
			// The beam is 16 × o tall and centred 8 × o up, so its base stays at y + 0.30; the
			// added 0.01 keeps its width above zero at o = 0.
			box(f, x, y + 0.30 + 8f * o, z, 1.2 * o + 0.01, 16f * o, 1.2 * o + 0.01, 0, beam, spot);
		} else if (face == 2) {
			box(f, x, y, z, 2.6, 2.6, 0.4, SOLID, coreMat, spot);
			for (int s = -1; s <= 1; s += 2) {
				box(f, x + s * (0.65 + o * 1.4), y, z - 0.3, 1.3, 2.8, 0.2, SOLID, shut, spot);
				box(f, x + s * 1.7, y, z - 0.22, 0.15, 3.4, 0.04, 0, halo, spot);
				box(f, x, y + s * 1.7, z - 0.22, 3.4, 0.15, 0.04, 0, halo, spot);
			}
			box(f, x, y, z - 0.4 - 7f * o, 1.2 * o + 0.01, 1.2 * o + 0.01, 14f * o, 0, beam, spot);
		} else {
			box(f, x, y, z, 2.8, 2.0, 0.6, SOLID, coreMat, spot);
			for (int s = -1; s <= 1; s += 2) {
				box(f, x + s * (0.72 + o * 1.45), y, z + 0.50, 1.45, 2.1, 0.2, SOLID, shut, spot);
				box(f, x + s * 1.45, y, z + 0.42, 0.10, 2.2, 0.04, 0, halo, spot);
				box(f, x, y + s * 1.05, z + 0.42, 2.9, 0.10, 0.04, 0, halo, spot);
			}
			box(f, x, y, z + 0.60 + 7f * o, 1.0 * o + 0.01, 1.0 * o + 0.01, 14f * o, 0, beam, spot);
		}
	}

	/** Nearest solid box a ray pierces: [box index, entry fraction], or null. */
	public static double[] raycast(List<Box> boxes, Vec3 from, Vec3 to) {
		// Starting best at 2, above any valid fraction, lets the first hit always win; on equal
		// fractions the earlier box is kept.
		double best = 2; int idx = -1;
		Vec3 mid = from.m_82549_(to).m_82490_(0.5);
		double half = from.m_82554_(to) / 2;
		for (int i = 0; i < boxes.size(); i++) {
			Box b = boxes.get(i);
			// Skips a box whose enclosing sphere cannot reach the sphere around the segment's
			// midpoint.
			if (!b.solid() || b.center().m_82554_(mid) > half + b.radius()) continue;
			double f = b.ray(from, to);
			if (f >= 0 && f < best) { best = f; idx = i; }
		}
		// The index is returned as a double inside the pair.
		return idx < 0 ? null : new double[] { idx, best };
	}

	// ── indices of named boxes, found by building a neutral pose ──
	public static final int REACTOR;
	public static final int FIST_L, FIST_R, VENT_L, VENT_R, STACK_L, STACK_R, PAULDRON_L, PAULDRON_R;
	public static final int COUNT;
	/** The core box of each weak spot. */
	public static final int[] SPOT_BOX = new int[SPOTS];

	static {
		// Neutral pose: t is -1, every spot is CLOSED, stage is 0, and the feet sit at the hips' x
		// of ±6, 1 ahead, where the arm swing is zero.
		Pose p = new Pose();
		p.lx = -6; p.lz = 1; p.rx = 6; p.rz = 1;
		List<Box> b = build(p);
		int reactor = -1, dark = 0, stack = 0, paul = 0, fist = 0, vl = 0, vr = 0, sl = 0, sr = 0, pl = 0, pr = 0, fl = 0, fr = 0;
		for (int i = 0; i < b.size(); i++) {
			Box x = b.get(i);
			// The first torso glow box is the reactor plate, which is built before the ring bars.
			if (x.mat == M_GLOW && reactor < 0 && x.group == G_TORSO) reactor = i;
			// The two dark torso boxes are the vents, the left (negative x) one first.
			if (x.mat == M_DARK && x.group == G_TORSO && dark < 2) if (dark++ == 0) vl = i; else vr = i;
			// stacks, pauldrons and fists are told apart by their half-sizes
			if (x.mat == M_FRAME && x.group == G_TORSO && Math.abs(x.hx - 0.7) < 1e-3 && Math.abs(x.hy - 1.5) < 1e-3 && stack < 2) if (stack++ == 0) sl = i; else sr = i;
			// The only armor boxes with half-sizes 4, 2, 4 are the shoulder bases, and the left
			// arm is built first.
			if (x.mat == M_ARMOR && Math.abs(x.hx - 4) < 1e-3 && Math.abs(x.hy - 2) < 1e-3 && Math.abs(x.hz - 4) < 1e-3 && paul < 2) if (paul++ == 0) pl = i; else pr = i;
			// The fists are the only armor boxes with half-sizes 3 and 2.5.
			if (x.mat == M_ARMOR && Math.abs(x.hx - 3) < 1e-3 && Math.abs(x.hy - 2.5) < 1e-3 && fist < 2) if (fist++ == 0) fl = i; else fr = i;
			if (x.spot >= 0 && x.mat == M_SPOT) SPOT_BOX[x.spot] = i;
		}
		REACTOR = reactor; FIST_L = fl; FIST_R = fr; VENT_L = vl; VENT_R = vr; STACK_L = sl; STACK_R = sr; PAULDRON_L = pl; PAULDRON_R = pr;
		// build adds no box conditionally, so every list it returns has COUNT boxes in this order,
		// and these indices hold for any pose.
		COUNT = b.size();
	}

	private ColossusRig() {}
}
