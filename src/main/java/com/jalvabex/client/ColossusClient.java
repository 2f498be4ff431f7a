package com.jalvabex.client;

import com.jalvabex.Jalvabex;
import com.jalvabex.entity.boss.ColossusCollision;
import com.jalvabex.entity.boss.ColossusRig;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.network.ColossusHitPacket;
import com.jalvabex.network.RiftNet;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lets the player walk on, cling to and climb the Colossus's collision boxes
 * on the client, and carries them along as those boxes move. Attacks aimed
 * at a box are sent to the server as a {@link ColossusHitPacket}.
 */
@Mod.EventBusSubscriber(modid = "jalvabex", value = Dist.CLIENT)
public final class ColossusClient {

    /**
     * Entity id of the ridden Colossus, or -1 when not riding. rideBox indexes that entity's box
     * list and is checked against the list's size before use.
     */
    private static int rideId = -1;
    private static int rideBox = -1;
    /**
     * Grip starts full at 100 and changes only through grip().
     */
    private static float gripV = 100;
    private static boolean gripShow;
    /** Player tick count until which the grip meter reads as slipping. */
    private static int slipUntil;

    /** Grip value 0..100, whether the meter is shown, and whether a slip starts now. */
    public static void grip(float g, boolean show, boolean slip) {
        gripV = g;
        gripShow = show;
        Player p = Minecraft.m_91087_().f_91074_;
        // A slip lasts 40 of the player's ticks. slipping() stays true until then, and that also
        // blocks climbing.
        if (slip && p != null) slipUntil = p.f_19797_ + 40;
    }
    public static float gripValue() { return gripV; }
    public static boolean gripShown() { return gripShow; }
    public static boolean slipping() {
        Player p = Minecraft.m_91087_().f_91074_;
        return p != null && p.f_19797_ < slipUntil;
    }
    /**
     * Ride point in the ridden box's local frame, so the carry can recompute its world position as
     * the box moves. rideYaw is that box's heading in radians when it was last read.
     */
    private static double[] rideLocal;
    private static double rideYaw;
    /** Ticks since the player last stood on the ridden box; after more than
     * 20 the ride ends. */
    private static int rideAir;
    /** World position of the ride point last tick; the air carry is measured from it. */
    private static Vec3 rideAnchor;

    /** Player position at the start of this tick, after the carry; the
     * collision sweep runs from here to the end-of-tick position. */
    private static Vec3 startPos;

    private ColossusClient() {}

    /**
     * Returns the first ready Colossus within 64 blocks horizontally and 70 vertically, not
     * necessarily the closest. Returns null if there is none.
     */
    private static RiftColossus nearest(Player p) {
        for (RiftColossus c : p.m_9236_().m_45976_(RiftColossus.class,
                p.m_20191_().m_82377_(64, 70, 64))) {
            if (c.ready()) return c;
        }
        return null;
    }

    // ---- walking on the collision mesh ----

    /** Set -Djalvabex.photo=true to trace ride behavior. */
    private static final boolean DEBUG = Boolean.getBoolean("jalvabex.photo");

    private static void dbg(String fmt, Object... args) {
        if (DEBUG) Jalvabex.LOG.info("[ride] " + String.format(fmt, args));
    }

    /**
     * Collide the move in substeps of at most 0.25 blocks (no more than 80),
     * so a long move can't pass through thin boxes. Without a start, or for
     * a move under 0.3 blocks, only the destination is resolved.
     */
    private static ColossusCollision.Result stepped(List<ColossusRig.Box> boxes, Vec3 from, Vec3 to, double height) {
        // 0.09 is 0.3 squared, because the distance compared here is squared.
        if (from == null || from.m_82557_(to) < 0.09) {
            return ColossusCollision.resolve(boxes, to.f_82479_, to.f_82480_, to.f_82481_, height);
        }
        Vec3 d = to.m_82546_(from);
        // A 2-block move gives ceil(2 / 0.25) = 8 slices of 0.25. A 30-block move would need 120
        // and is capped at 80, so each slice is 0.375. n is at least 1 because the move is at
        // least 0.3.
        int n = Math.min(80, (int) Math.ceil(d.m_82553_() / 0.25));
        double sx = d.f_82479_ / n, sy = d.f_82480_ / n, sz = d.f_82481_ / n;
        ColossusCollision.Result acc = new ColossusCollision.Result();
        // The start is resolved first so the sweep begins outside any box.
        ColossusCollision.Result r0 = ColossusCollision.resolve(boxes, from.f_82479_, from.f_82480_, from.f_82481_, height);
        merge(acc, r0);
        double x = r0.x, y = r0.y, z = r0.z;
        for (int i = 0; i < n; i++) {
            x += sx; y += sy; z += sz;
            ColossusCollision.Result r = ColossusCollision.resolve(boxes, x, y, z, height);
            if (r.moved) {
                merge(acc, r);
                // A floor hit while descending, or a ceiling hit while
                // rising, stops the vertical part of the remaining slices.
                if ((r.ground && sy < 0) || (r.ceiling && sy > 0)) sy = 0;
                // Walls remove only the part of the step pointing into them,
                // so the rest slides along the wall.
                if (r.wall) {
                    double nl = Math.hypot(r.nx, r.nz);
                    if (nl > 1e-6) {
                        double nx = r.nx / nl, nz = r.nz / nl;
                        double into = sx * nx + sz * nz;
                        if (into < 0) { sx -= into * nx; sz -= into * nz; }
                    }
                }
            }
            // Continue from the resolved position rather than the unpushed one, so pushes add up
            // across slices.
            x = r.x; y = r.y; z = r.z;
        }
        // Ground is taken from a probe just below the final position.
        ColossusCollision.Result probe = ColossusCollision.resolve(boxes, x, y - 0.06, z, height);
        // The probe replaces any ground merged during the sweep, so a floor crossed mid-move does
        // not count as standing now.
        acc.ground = probe.ground;
        acc.groundBox = probe.groundBox;
        acc.x = x; acc.y = y; acc.z = z;
        // moved is forced true so the caller always applies the swept position.
        acc.moved = true;
        return acc;
    }

    /**
     * Ground and wall boxes keep the last hit's index. Wall normals are summed, so users normalize
     * them first.
     */
    private static void merge(ColossusCollision.Result a, ColossusCollision.Result r) {
        if (r.moved) a.moved = true;
        if (r.ground) { a.ground = true; a.groundBox = r.groundBox; }
        if (r.wall) { a.wall = true; a.wallBox = r.wallBox; a.nx += r.nx; a.nz += r.nz; }
        if (r.climb) a.climb = true;
        if (r.ceiling) a.ceiling = true;
    }

    /** Horizontal heading of a box's first axis, in radians. */
    private static double boxYaw(ColossusRig.Box b) {
        return Math.atan2(b.ax[2], b.ax[0]);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        Player p = event.player;
        if (p != mc.f_91074_) return; // another player's tick (the server's, or a remote one) leaves this rider alone
        // Any failed condition drops the ride, so a later tick starts unattached.
        if (!p.m_9236_().f_46443_ || p != mc.f_91074_ || p.m_5833_() || p.m_150110_().f_35935_) {
            rideId = -1;
            return;
        }

        if (event.phase == TickEvent.Phase.START) {
            // 1) CARRY. Before this tick's movement runs, move the player
            // with the box they ride and turn them with it.
            if (rideId >= 0 && p.m_9236_().m_6815_(rideId) instanceof RiftColossus c) {
                // Partial 1 is the current tick's pose.
                List<ColossusRig.Box> boxes = c.boxes(1);
                // The box list can shrink, and an index past its end skips the carry.
                if (rideBox < boxes.size()) {
                    ColossusRig.Box b = boxes.get(rideBox);
                    Vec3 now = b.toWorld(rideLocal[0], rideLocal[1], rideLocal[2]);
                    // On the ground the offset is taken from the player. In the air it is the
                    // box's own motion since last tick, taken from rideAnchor.
                    Vec3 d = rideAir == 0 ? now.m_82546_(p.m_20182_())
                            : now.m_82546_(rideAnchor);
                    // The anchor is updated even when the carry below is skipped, so the next tick
                    // measures from the new spot.
                    rideAnchor = now;
                    // A jump of 3 blocks or more means the box teleported;
                    // the carry is skipped for this tick.
                    if (d.m_82556_() >= 9.0) dbg("carry skipped: jump %.2f (air %d)", Math.sqrt(d.m_82556_()), rideAir);
                    // 9.0 is 3 squared.
                    if (d.m_82556_() < 9.0) {
                        // On the ground the player is pinned to the ride
                        // point; in the air the box's motion is added, but
                        // never pulls the player down.
                        if (rideAir == 0) p.m_6034_(now.f_82479_, now.f_82480_, now.f_82481_);
                        else p.m_6034_(p.m_20185_() + d.f_82479_, p.m_20186_() + Math.max(0, d.f_82480_), p.m_20189_() + d.f_82481_);
                        // Turn with the box unless it spun 20 degrees or more in one tick.
                        double dyaw = Math.toDegrees(boxYaw(b) - rideYaw);
                        if (Math.abs(dyaw) < 20) {
                            p.m_146922_(p.m_146908_() + (float) dyaw);
                            p.f_19859_ += (float) dyaw;
                        }
                        // The heading is refreshed even after a skipped turn, so a large spin is
                        // not applied on a later tick either.
                        rideYaw = boxYaw(b);
                    }
                }
            }
            // Recorded after the carry, so the sweep covers only this tick's own movement.
            startPos = p.m_20182_();
            return;
        }

        RiftColossus c = nearest(p);
        if (c == null) { rideId = -1; return; }
        List<ColossusRig.Box> boxes = c.boxes(1);

        // A move of 0.3 blocks or more this tick is exempt from the push clamp below.
        boolean fast = startPos != null && startPos.m_82557_(p.m_20182_()) >= 0.09;

        // 2) COLLIDE. Sweep this tick's move against the boxes.
        ColossusCollision.Result r = stepped(boxes, startPos, p.m_20182_(), p.m_20206_());
        // Drop box indices that fall outside the current box list.
        if (r.ground && (r.groundBox < 0 || r.groundBox >= boxes.size())) r.ground = false;
        // An out-of-range wall index keeps the wall push but is not ridden.
        if (r.wall && (r.wallBox < 0 || r.wallBox >= boxes.size())) r.wallBox = -1;

        if (DEBUG) {
            double pm = Math.sqrt((r.x - p.m_20185_()) * (r.x - p.m_20185_())
                    + (r.y - p.m_20186_()) * (r.y - p.m_20186_()) + (r.z - p.m_20189_()) * (r.z - p.m_20189_()));
            if (pm > 0.6) dbg("big push %.2f: (%.2f %.2f %.2f) -> (%.2f %.2f %.2f) ground=%b wall=%b ceil=%b",
                    pm, p.m_20185_(), p.m_20186_(), p.m_20189_(), r.x, r.y, r.z, r.ground, r.wall, r.ceiling);
            if (rideId >= 0 && rideAir == 0 && !r.ground) dbg("lost ground at (%.2f %.2f %.2f) v=%s moved=%b",
                    p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_20184_(), r.moved);
            if (p.f_19797_ % 10 == 0) {
                double[] l = boxes.get(0).toLocal(p.m_20185_(), p.m_20186_(), p.m_20189_());
                dbg("t%d pos (%.2f %.2f %.2f) rel-pelvis (%.2f %.2f %.2f) ride=%d box=%d air=%d yaw=%.1f",
                        p.f_19797_, p.m_20185_(), p.m_20186_(), p.m_20189_(), l[0], l[1], l[2], rideId, rideBox, rideAir, c.m_146908_());
            }
        }
        // More than 20 airborne ticks ends the ride.
        if (!r.ground && rideId >= 0) { if (++rideAir > 20) rideId = -1; }

        // Airborne and not clinging to a wall: ride whatever box lies below.
        if (!r.ground && (!r.wall || r.wallBox < 0)) {
            // Casts 48 blocks straight down from the resolved position. below[0] is the index of
            // the box hit.
            double[] below = ColossusRig.raycast(boxes, new Vec3(r.x, r.y, r.z), new Vec3(r.x, r.y - 48, r.z));
            if (below != null) {
                ColossusRig.Box b = boxes.get((int) below[0]);
                rideId = c.m_19879_(); rideBox = (int) below[0]; rideLocal = b.toLocal(r.x, r.y, r.z);
                // rideAir 1 makes the next carry add the box's motion instead of pinning the
                // player.
                rideYaw = boxYaw(b); rideAir = 1; rideAnchor = new Vec3(r.x, r.y, r.z);
            }
        }
        // With no push, position and velocity stay as they are. Any ride picked up above is kept.
        if (!r.moved) return;
        // A slow move takes at most 1.5 blocks of push per tick; a clamped
        // push no longer counts as a landing.
        double mx = r.x - p.m_20185_(), my = r.y - p.m_20186_(), mz = r.z - p.m_20189_();
        double ml = Math.sqrt(mx * mx + my * my + mz * mz);
        // A 3-block push is scaled by 0.5 down to 1.5 blocks.
        if (ml > 1.5 && !fast) {
            double k = 1.5 / ml;
            r.x = p.m_20185_() + mx * k; r.y = p.m_20186_() + my * k; r.z = p.m_20189_() + mz * k;
            r.ground = false;
        }
        p.m_6034_(r.x, r.y, r.z);
        Vec3 v = p.m_20184_();
        double vx = v.f_82479_, vy = v.f_82480_, vz = v.f_82481_;
        if (r.ground) {
            // Landing resets falling speed to a small fixed downward value. Upward speed from a
            // jump is kept.
            if (vy <= 0) vy = -0.0784;
            p.m_6853_(true);
            p.f_19789_ = 0;
            ColossusRig.Box b = boxes.get(r.groundBox);
            // Standing re-anchors the ride at the current point every tick. With rideAir 0, the
            // next START pins the player there.
            rideId = c.m_19879_(); rideBox = r.groundBox; rideLocal = b.toLocal(r.x, r.y, r.z);
            rideYaw = boxYaw(b); rideAir = 0; rideAnchor = new Vec3(r.x, r.y, r.z);
        } else if (r.wall && r.wallBox >= 0) {
            // Clinging to a wall rides that box as if airborne.
            ColossusRig.Box b = boxes.get(r.wallBox);
            rideId = c.m_19879_(); rideBox = r.wallBox; rideLocal = b.toLocal(r.x, r.y, r.z);
            rideYaw = boxYaw(b); rideAir = 1; rideAnchor = new Vec3(r.x, r.y, r.z);
        }
        if (r.ceiling && vy > 0) vy = 0;
        // Velocity loses its into-wall part the same way the sweep's slices do, using the summed
        // normals.
        if (r.wall) {
            double nl = Math.hypot(r.nx, r.nz);
            if (nl > 1e-6) {
                double nx = r.nx / nl, nz = r.nz / nl;
                double into = vx * nx + vz * nz;
                if (into < 0) { vx -= into * nx; vz -= into * nz; }
            }
            p.f_19862_ = true;
        }
        // 3) CLIMB. Forward or jump climbs, otherwise the player slides down
        // no faster than 0.12 blocks per tick; no climbing while slipping.
        if (r.climb && !r.ground && !slipping()) {
            boolean up = p.f_20902_ > 0 || mc.f_91066_.f_92089_.m_90857_();
            // The first check holds the player in place. Otherwise climbing rises at 0.24 per
            // tick, and sliding is capped at 0.12 per tick.
            vy = p.m_6144_() ? 0 : up ? 0.24 : Math.max(vy, -0.12);
            p.f_19789_ = 0;
        }
        p.m_20334_(vx, vy, vz);
    }

    // ---- click ----

    @SubscribeEvent
    public static void onClick(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.m_91087_();
        Player p = mc.f_91074_;
        if (!event.isAttack() || p == null || p.m_5833_()) return;

        RiftColossus c = nearest(p);
        if (c == null) return;

        Vec3 eye = p.m_146892_();
        // Reach is 6.0 or 4.5 blocks depending on a player check.
        double reach = p.m_7500_() ? 6.0 : 4.5;
        Vec3 end = eye.m_82549_(p.m_20154_().m_82490_(reach));
        double[] hit = ColossusRig.raycast(c.boxes(1), eye, end);
        if (hit == null) return;

        // A vanilla target closer than the box keeps the click.
        double dist = reach * hit[1];
        HitResult vanilla = mc.f_91077_;
        if (vanilla != null && vanilla.m_6662_() != HitResult.Type.MISS
                && vanilla.m_82450_().m_82554_(eye) < dist) return;

        // Take the click and report the hit to the server.
        event.setCanceled(true);
        event.setSwingHand(true);
        p.m_6674_(InteractionHand.MAIN_HAND);
        // The packet carries only the Colossus's entity id, not which box was hit.
        RiftNet.toServer(new ColossusHitPacket(c.m_19879_()));
    }

}
