/*
 * Draws a client HUD overlay with two parts. While ColossusClient reports grip as shown, a bar
 * sits below the crosshair; its width and colour follow the grip value, and its label reads as
 * slipping or gripping. Then, for each ready, living RiftColossus within 160 by 120 by 160 blocks,
 * the centre of every box tied to an OPEN spot gets a marker. A marker projects the point using
 * the player's interpolated eye and view angles, and shows the distance in whole blocks, rounded
 * down.
 */
package com.jalvabex.client;

import com.jalvabex.entity.boss.ColossusRig;
import com.jalvabex.entity.boss.RiftColossus;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * HUD overlay: the grip meter, and markers pointing at the Colossus's
 * weak spots that are in state 1.
 */
public class ColossusHud implements IGuiOverlay {

    @Override
    public void render(ForgeGui gui, GuiGraphics g, float partial, int w, int h) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (p == null || mc.f_91066_.f_92062_) return;

        // Grip meter below the crosshair; it flashes when grip is low.
        if (ColossusClient.gripShown()) {
            float gr = ColossusClient.gripValue() / 100f;
            int bw = 82, bx = w / 2 - bw / 2, by = h / 2 + 14;
            // Above 0.5 the bar is green and above 0.25 yellow; below that it swaps between two
            // reds every 4 player ticks. For example, grip 30 gives 0.3, which is yellow.
            int col = gr > .5f ? 0xFF7DFF5A : gr > .25f ? 0xFFFFCC33
                    : (p.f_19797_ / 4) % 2 == 0 ? 0xFFFF4040 : 0xFF801818;
            g.m_280509_(bx - 1, by - 1, bx + bw + 1, by + 6, 0xC0101018);
            // The filled width is the 82-pixel bar scaled by grip and truncated, so grip 50 fills
            // 41 pixels.
            g.m_280509_(bx, by, bx + (int) (bw * gr), by + 5, col);
            g.m_280137_(mc.f_91062_, ColossusClient.slipping() ? "SLIPPING!" : "GRIP",
                    w / 2, by + 8, ColossusClient.slipping() ? 0xFFFF5050 : 0xFFD0D0D0);
        }

        for (RiftColossus c : p.m_9236_().m_45976_(RiftColossus.class,
                p.m_20191_().m_82377_(160, 120, 160))) {
            if (!c.ready() || !c.m_6084_()) continue;
            List<ColossusRig.Box> boxes = c.boxes(partial);
            // Field of view in radians, taken from the option value times a player factor;
            // marker() uses it to scale the projection.
            double fov = Math.toRadians(mc.f_91066_.m_231837_().m_231551_() * p.m_108565_());
            for (int i = 0; i < ColossusRig.SPOTS; i++) {
                if (c.spotState(i) != ColossusRig.OPEN) continue; // only open spots are marked
                ColossusRig.Box b = boxes.get(ColossusRig.SPOT_BOX[i]);
                marker(g, mc, p, new Vec3(b.cx, b.cy, b.cz), w, h, partial, c.f_19797_, fov);
            }
        }
    }

    /** Screen-space ping on a world point: bracket on screen, arrow off it. */
    private static void marker(GuiGraphics g, Minecraft mc, LocalPlayer p, Vec3 at,
                               int w, int h, float partial, int age, double fov) {
        Vec3 eye = p.m_20299_(partial);
        Vec3 d = at.m_82546_(eye);
        double dist = d.m_82553_();
        float yaw = p.m_5675_(partial) * 0.017453292F;
        float pitch = p.m_5686_(partial) * 0.017453292F;
        // Camera basis: forward, right and up vectors.
        double fx = -Math.sin(yaw) * Math.cos(pitch), fy = -Math.sin(pitch), fz = Math.cos(yaw) * Math.cos(pitch);
        double rx = -Math.cos(yaw), rz = -Math.sin(yaw);
        double ux = -Math.sin(yaw) * Math.sin(pitch), uy = Math.cos(pitch), uz = Math.cos(yaw) * Math.sin(pitch);
        // These are the spot's offset from the eye along the camera's forward, right and up
        // vectors.
        double cf = d.f_82479_ * fx + d.f_82480_ * fy + d.f_82481_ * fz, cr = d.f_82479_ * rx + d.f_82481_ * rz, cu = d.f_82479_ * ux + d.f_82480_ * uy + d.f_82481_ * uz;
        double t = Math.tan(fov / 2);

        double sx = w / 2.0, sy = h / 2.0;
        boolean onScreen = false;
        // Only points more than 0.1 blocks ahead are projected. Both axes use half the screen
        // height as scale, so at depth 10, 1 block right, a 70 degree view and height 480, sx is
        // about w/2 + 34.
        if (cf > .1) {
            sx = w / 2.0 + (cr / cf) / t * (h / 2.0);
            sy = h / 2.0 - (cu / cf) / t * (h / 2.0);
            // A point within 12 pixels of any edge counts as off screen and gets an arrow instead.
            onScreen = sx > 12 && sx < w - 12 && sy > 12 && sy < h - 12;
        }

        // The colour swaps every 4 ticks of the Colossus's age.
        int pulse = (age / 4) % 2 == 0 ? 0xFFFF70E0 : 0xFFFFFFFF;
        String label = (int) dist + "m";
        if (onScreen) {
            int x = (int) sx, y = (int) sy;
            for (int k = 0; k <= 5; k++) {
                g.m_280509_(x - k, y - 5 + k, x + k + 1, y - 4 + k, pulse);
                g.m_280509_(x - k, y + 5 - k, x + k + 1, y + 6 - k, pulse);
            }
            g.m_280137_(mc.f_91062_, label, x, y + 8, 0xFFFFD0F8);
            return;
        }
        // Off-screen: pin an arrow near the screen edge along the
        // camera-space bearing.
        double ang = Math.atan2(-cu, cr);
        // A spot straight ahead or behind has no bearing, so the arrow falls back to pointing
        // below centre.
        if (Math.abs(cr) < .01 && Math.abs(cu) < .01) ang = Math.PI / 2;
        int x = (int) (w / 2.0 + Math.cos(ang) * (w / 2.0 - 22));
        int y = (int) (h / 2.0 + Math.sin(ang) * (h / 2.0 - 22));
        // The arrow is seven squares shrinking from 6 pixels to 1, stepping outward along the
        // bearing so it tapers toward the edge.
        for (int k = 0; k < 7; k++) {
            int ox = (int) Math.round(Math.cos(ang) * k), oy = (int) Math.round(Math.sin(ang) * k);
            int sz = 6 - k;
            g.m_280509_(x + ox - sz / 2, y + oy - sz / 2, x + ox + sz / 2 + 1, y + oy + sz / 2 + 1, pulse);
        }
        g.m_280137_(mc.f_91062_, label, x, y + 8, 0xFFFFD0F8);
    }
}
