/*
 * Runs a scripted client camera around a Rift Colossus for its intro or its death. start records
 * the target entity id, the kind of cutscene, its length and the world game time at the start.
 * Every handler first calls active(), which ends the scene by resetting entity to -1. This happens
 * once the elapsed time reaches the length, or once the id no longer resolves to a RiftColossus.
 * While the scene runs, onCamera places and aims the camera for the current time segment. The hand
 * and the vanilla overlays are cancelled, movement input is zeroed, and onGui draws letterbox
 * bars, a fade-in and captions. All state is static, so a new start replaces whatever cutscene is
 * running.
 */
package com.jalvabex.client;

import com.jalvabex.entity.boss.ColossusRig;
import com.jalvabex.entity.boss.RiftColossus;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Client cinematic cameras for the Colossus intro and death. The camera is pulled in front of
 * any blocks between it and its look target. */
@Mod.EventBusSubscriber(modid = "jalvabex", value = Dist.CLIENT)
public final class ColossusCine {
    private ColossusCine() {}

    // type 0 is the intro, 1 the death sequence
    private static int entity = -1;
    /**
     * An entity value of -1 means no cutscene is running. ticks is the scene length, and start is
     * the world game time when the scene began.
     */
    private static int type;
    private static int ticks;
    private static long start;
    /**
     * The camera position method, looked up once by place() and then reused.
     */
    private static Method setPosition;

    /** Starts a cutscene focused on the entity with the given id. */
    public static void start(int id, int kind, int duration) {
        Minecraft mc = Minecraft.m_91087_();
        // Without a loaded world the call is ignored and any previous state is kept.
        if (mc.f_91073_ == null) return;
        entity = id;
        type = kind;
        ticks = duration;
        start = mc.f_91073_.m_46467_();
    }

    /**
     * Elapsed ticks since start, plus the partial-tick fraction. For example, start 1000, game
     * time 1050 and partial 0.5 give 50.5. With no world it returns 1e9, so any length check sees
     * the scene as finished.
     */
    private static float t(float partial) {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91073_ == null ? 1.0e9F : (float) (mc.f_91073_.m_46467_() - start + partial);
    }

    public static boolean active() {
        Minecraft mc = Minecraft.m_91087_();
        if (entity < 0 || mc.f_91073_ == null) return false;
        // Either ending condition clears entity, so later calls return false at once without
        // looking up the world.
        if (t(0.0F) >= ticks || !(mc.f_91073_.m_6815_(entity) instanceof RiftColossus)) {
            entity = -1;
            return false;
        }
        return true;
    }

    /**
     * Smoothstep interpolation. k is clamped to 0..1 and then eased as 3k² − 2k³, so motion starts
     * and stops with zero slope. For example, k = 0.25 eases to 0.15625, while k = 0.5 stays 0.5.
     */
    private static double smooth(double a, double b, double k) {
        k = Mth.m_14008_(k, 0.0, 1.0);
        k = k * k * (3.0 - 2.0 * k);
        return a + (b - a) * k;
    }

    @SubscribeEvent
    public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
        if (!active()) return;
        Minecraft mc = Minecraft.m_91087_();
        Entity e = mc.f_91073_.m_6815_(entity);
        // If the entity is not ready, the vanilla camera is left untouched for this frame.
        if (!(e instanceof RiftColossus c) || !c.ready()) return;
        float partial = (float) event.getPartialTick();
        float t = t(partial);
        double yaw = Math.toRadians(c.m_146908_());
        // These are horizontal unit vectors from the Colossus yaw. At yaw 0, fwd is (0,0,1) and
        // side is (1,0,0).
        Vec3 fwd = new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));
        Vec3 side = new Vec3(Math.cos(yaw), 0.0, Math.sin(yaw));
        // The position is interpolated between the last two ticks, so the camera does not step
        // once per tick.
        Vec3 base = new Vec3(Mth.m_14139_(partial, c.f_19854_, c.m_20185_()),
                Mth.m_14139_(partial, c.f_19855_, c.m_20186_()),
                Mth.m_14139_(partial, c.f_19856_, c.m_20189_()));
        // The crown and core box centres for this partial tick become the head and back look
        // targets, selected through the SPOT_BOX index table.
        List<ColossusRig.Box> b = c.boxes(partial);
        ColossusRig.Box crown = b.get(ColossusRig.SPOT_BOX[ColossusRig.CROWN]);
        ColossusRig.Box core = b.get(ColossusRig.SPOT_BOX[ColossusRig.CORE]);
        Vec3 head = new Vec3(crown.cx, crown.cy, crown.cz);
        Vec3 back = new Vec3(core.cx, core.cy, core.cz);

        Vec3 cam;
        Vec3 look;
        // The intro has three segments. The first is an orbit of radius 40 around a point 24
        // blocks ahead, turning 0.006 rad per tick and rising from height 12 by 0.03 per tick
        // (14.4 at t = 80). The second is a 90-tick climb, where t = 125 gives k = 0.5 and a
        // height of 14. The third is a 30-tick approach; past t = 200, smooth clamps it and the
        // camera holds 28 blocks forward.
        if (type == RiftColossus.CINE_WAKE) {
            Vec3 body = base.m_82549_(fwd.m_82490_(24.0));
            if (t < 80) { // rising orbit around the body
                double a = yaw + Math.PI * 0.30 + t * 0.006;
                cam = body.m_82520_(Math.cos(a) * 40.0, 12.0 + t * 0.03, Math.sin(a) * 40.0);
                look = body.m_82520_(0.0, 3.0, 0.0);
            } else if (t < 170) { // climb in front, looking up at the head
                double k = (t - 80) / 90.0;
                cam = base.m_82549_(fwd.m_82490_(34.0)).m_82549_(side.m_82490_(16.0))
                        .m_82520_(0.0, smooth(4.0, 24.0, k), 0.0);
                look = head.m_82520_(0.0, -4.0, 0.0);
            } else { // close in on the head
                double k = (t - 170) / 30.0;
                cam = base.m_82549_(fwd.m_82490_(smooth(34.0, 28.0, k))).m_82549_(side.m_82490_(5.0))
                        .m_82520_(0.0, 32.0, 0.0);
                look = head;
            }
        } else {
            // The death scene is a slow orbit of radius 44 at height 24 around the body, then a
            // fixed low side view of the point 26 blocks ahead, then a 45-tick rise and widening
            // while looking at the core.
            Vec3 impact = base.m_82549_(fwd.m_82490_(26.0));
            if (t < 75) { // high orbit around the body
                double a = yaw + Math.PI * 0.25 + t * 0.004;
                cam = base.m_82520_(Math.cos(a) * 44.0, 24.0, Math.sin(a) * 44.0);
                look = head.m_82520_(0.0, -6.0, 0.0);
            } else if (t < 125) { // low side view of the impact point
                cam = impact.m_82549_(side.m_82490_(24.0)).m_82549_(fwd.m_82490_(-4.0))
                        .m_82520_(0.0, 3.0, 0.0);
                look = impact.m_82520_(0.0, 4.0, 0.0);
            } else { // rise while looking at the core
                double k = (t - 125) / 45.0;
                cam = base.m_82549_(fwd.m_82490_(12.0)).m_82549_(side.m_82490_(smooth(24.0, 34.0, k)))
                        .m_82520_(0.0, smooth(12.0, 40.0, k), 0.0);
                look = back;
            }
        }
        double floor = c.m_20186_() + 1.5;
        // The camera is never allowed below 1.5 blocks above the Colossus's feet.
        if (cam.f_82480_ < floor) cam = new Vec3(cam.f_82479_, floor, cam.f_82481_);
        // A ray is cast from the look target out to the camera against visual block shapes,
        // ignoring fluids. On a hit, the camera moves to the hit point and then 1.2 blocks back
        // toward the target, so no wall sits between the camera and what it looks at.
        net.minecraft.world.phys.BlockHitResult hit = mc.f_91073_.m_45547_(
                new net.minecraft.world.level.ClipContext(look, cam,
                        net.minecraft.world.level.ClipContext.Block.VISUAL,
                        net.minecraft.world.level.ClipContext.Fluid.NONE, mc.f_91074_));
        if (hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.MISS) {
            Vec3 dir = cam.m_82546_(look).m_82541_();
            cam = hit.m_82450_().m_82546_(dir.m_82490_(1.2));
        }

        place(event.getCamera(), cam);
        Vec3 d = look.m_82546_(cam);
        // Yaw uses the same convention as fwd, and pitch is negative when the target is higher.
        // For example, d = (0,1,1) gives yaw 0 and pitch −45.
        event.setYaw((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        event.setPitch((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_))));
        event.setRoll(0.0F);
    }

    /**
     * The method is looked up by name with three double parameters, only on the first call. Any
     * failure logs a warning and clears entity, so the cutscene ends on the next active() check
     * instead of failing every frame.
     */
    private static void place(Camera camera, Vec3 at) {
        try {
            if (setPosition == null) {
                setPosition = net.minecraftforge.fml.util.ObfuscationReflectionHelper.findMethod(Camera.class,
                        "m_90584_", double.class, double.class, double.class);
            }
            setPosition.invoke(camera, at.f_82479_, at.f_82480_, at.f_82481_);
        } catch (Exception ex) {
            com.jalvabex.Jalvabex.LOG.warn("Colossus cutscene camera unavailable: {}", ex.toString());
            entity = -1;
        }
    }

    @SubscribeEvent
    public static void onHand(net.minecraftforge.client.event.RenderHandEvent event) {
        if (active()) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onOverlay(net.minecraftforge.client.event.RenderGuiOverlayEvent.Pre event) {
        // While the scene runs, each overlay's pre-render event is cancelled, hiding the normal
        // HUD behind the letterbox.
        if (active()) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onInput(net.minecraftforge.client.event.MovementInputUpdateEvent event) {
        if (!active()) return;
        event.getInput().f_108567_ = 0.0F;   // freeze player movement during the cutscene
        event.getInput().f_108566_ = 0.0F;
        event.getInput().f_108572_ = false;
        event.getInput().f_108573_ = false;
        event.getInput().f_108568_ = event.getInput().f_108569_ = event.getInput().f_108570_ = event.getInput().f_108571_ = false;
    }

    @SubscribeEvent
    public static void onGui(net.minecraftforge.client.event.RenderGuiEvent.Post event) {
        if (!active()) return;
        Minecraft mc = Minecraft.m_91087_();
        net.minecraft.client.gui.GuiGraphics g = event.getGuiGraphics();
        float t = t(event.getPartialTick());
        int w = g.m_280182_();
        int h = g.m_280206_();
        // The bar factor is the product of a 15-tick ramp-in and a 15-tick ramp-out. For example,
        // with h = 480, t = 7.5 and a length of 200, the factor is 0.5 and each bar is 31 px tall,
        // up to a maximum of 13% of the screen.
        float in = Mth.m_14036_(t / 15.0F, 0, 1) * Mth.m_14036_((ticks - t) / 15.0F, 0, 1);
        int bar = (int) (h * 0.13F * in);
        g.m_280509_(0, 0, w, bar, 0xFF000000);
        g.m_280509_(0, h - bar, w, h, 0xFF000000);
        // Over the first 10 ticks, a full-screen black layer fades from alpha 255 to 0; at t = 5
        // its alpha is 127, shifted into the top byte.
        if (t < 10) g.m_280509_(0, 0, w, h, (int) ((1.0F - t / 10.0F) * 255) << 24);

        String title = null;
        String sub = null;
        int color = 0xFFB070FF;
        // Captions depend on the cutscene kind and on time windows. The intro shows its title
        // after tick 172, plus a pale teaser line only between ticks 20 and 70. The death scene
        // shows its gold title after tick 128.
        if (type == RiftColossus.CINE_WAKE && t > 172) {
            title = "THE RIFT COLOSSUS"; sub = "The last guardian of the Rift has woken.";
        } else if (type == RiftColossus.CINE_WAKE && t < 70 && t > 20) {
            sub = "Something enormous stirs...";
            color = 0xFFC0B8D0;
        } else if (type == RiftColossus.CINE_DEATH && t > 128) {
            title = "THE COLOSSUS FALLS"; sub = "The Rift is quiet at last.";
            color = 0xFFFFC040;
        }
        if (title != null) {
            // The title is drawn at double size and centred on its own width inside the lower bar.
            // The transform is pushed before drawing and popped after, so it does not leak into
            // later drawing.
            g.m_280168_().m_85836_();
            g.m_280168_().m_252880_(w / 2.0F, h - bar / 2.0F - 9.0F, 0.0F);
            g.m_280168_().m_85841_(2.0F, 2.0F, 1.0F);
            g.m_280614_(mc.f_91062_, net.minecraft.network.chat.Component.m_237113_(title),
                    -mc.f_91062_.m_92895_(title) / 2, -4, color, true);
            g.m_280168_().m_85849_();
        }
        if (sub != null) {
            // When a title is shown, the subtitle sits below it in a fixed pale color. Otherwise
            // the subtitle takes the caption color and is placed 4 px above the middle of the bar.
            g.m_280056_(mc.f_91062_, sub, w / 2 - mc.f_91062_.m_92895_(sub) / 2,
                    h - bar / 2 + (title != null ? 6 : -4), title != null ? 0xFFE0D8F0 : color, true);
        }
    }
}
