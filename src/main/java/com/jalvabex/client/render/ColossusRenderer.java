/*
 * Renders the colossus from the list of oriented boxes the entity returns for each frame, drawing
 * each box as a subdivided cuboid placed relative to the interpolated entity position. Boxes go
 * out in three passes: one per material index with its own tint and light, a slightly grown
 * self-lit overlay on armor boxes, and a red highlight on the parts a winding-up move drives. The
 * light written by every vertex is held in the light field, so each pass sets it before calling
 * draw. While dying, draw scatters and tumbles boxes using a per-index hash.
 */
package com.jalvabex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.jalvabex.Jalvabex;
import com.jalvabex.entity.boss.ColossusRig;
import com.jalvabex.entity.boss.RiftColossus;

import java.util.List;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the colossus as the list of oriented boxes its rig supplies each frame,
 * one cuboid per box.
 */
public class ColossusRenderer extends EntityRenderer<RiftColossus> {

    private static final ResourceLocation GLOW =
            Jalvabex.id("textures/entity/colossus_glow.png");

    // One texture per material index (see ColossusRig.Box.mat); 7 and up glow
    private static final ResourceLocation[] TEX = {
            Jalvabex.id("textures/entity/colossus_armor.png"),
            Jalvabex.id("textures/entity/colossus_frame.png"),
            Jalvabex.id("textures/entity/colossus_rungs.png"),
            Jalvabex.id("textures/entity/colossus_piston.png"),
            Jalvabex.id("textures/entity/colossus_rod.png"),
            Jalvabex.id("textures/entity/colossus_shutter.png"),
            Jalvabex.id("textures/entity/colossus_dark.png"),
            GLOW, GLOW, GLOW, GLOW, GLOW, GLOW,
    };

    /**
     * Read by vert for every vertex; cuboid, face and vert take no light argument, so callers must
     * set this before each draw.
     */
    private int light;

    public ColossusRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(RiftColossus colossus) {
        return TEX[0];
    }

    // ----- which part groups each move highlights while it winds up

    private static boolean telegraph(int anim, float t, int group) {
        // A negative animation time never highlights anything.
        if (t < 0) return false;
        // Each move lights its groups only during its first ticks, e.g. A_STOMP_L at t = 20 lights
        // G_SHIN_L but at t = 35 nothing; A_SHAKE lights every group while t is below 25.
        return switch (anim) {
            case ColossusRig.A_STOMP_L -> t < 35 && (group == ColossusRig.G_THIGH_L || group == ColossusRig.G_SHIN_L || group == ColossusRig.G_FOOT_L);
            case ColossusRig.A_STOMP_R -> t < 35 && (group == ColossusRig.G_THIGH_R || group == ColossusRig.G_SHIN_R || group == ColossusRig.G_FOOT_R);
            case ColossusRig.A_SLAM_L, ColossusRig.A_SWEEP_L -> t < 38 && (group == ColossusRig.G_ARM_L || group == ColossusRig.G_FORE_L);
            case ColossusRig.A_SLAM_R, ColossusRig.A_SWEEP_R -> t < 38 && (group == ColossusRig.G_ARM_R || group == ColossusRig.G_FORE_R);
            case ColossusRig.A_CANNON -> t < 50 && group == ColossusRig.G_TORSO;
            case ColossusRig.A_SHAKE -> t < 25;
            case ColossusRig.A_STEAM -> t < 20 && group == ColossusRig.G_TORSO;
            case ColossusRig.A_MISSILES, ColossusRig.A_BOMBARD -> t < 14 && (group == ColossusRig.G_SH_L || group == ColossusRig.G_SH_R);
            case ColossusRig.A_STORM -> t < 18 && (group == ColossusRig.G_HEAD || group == ColossusRig.G_ARM_L || group == ColossusRig.G_ARM_R);
            default -> false;
        };
    }

    /** Deterministic per-index noise in [0,1]. */
    private static double hash(int index, int salt) {
        // The multiplications wrap in 64 bits, and the result takes the 16 bits above the low
        // eight, so 0 maps to 0.0 and 0xFFFF maps to 1.0.
        long x = index * 73856093L ^ salt * 19349663L ^ 0x5bd1e995L;
        x ^= x >>> 13;
        x *= 1540483477L;
        x ^= x >>> 15;
        return (x >>> 8 & 0xFFFF) / 65535.0;
    }

    @Override
    public void m_7392_(RiftColossus colossus, float yaw, float partial, PoseStack pose,
                        MultiBufferSource buffers, int packedLight) {
        // Nothing is drawn until the entity reports ready.
        if (!colossus.ready()) return;

        // Box centres are in world coordinates; ex, ey and ez interpolate between the previous and
        // current position so draw can place each box relative to the entity.
        List<ColossusRig.Box> boxes = colossus.boxes(partial);
        double ex = Mth.m_14139_(partial, colossus.f_19854_, colossus.m_20185_());
        double ey = Mth.m_14139_(partial, colossus.f_19855_, colossus.m_20186_());
        double ez = Mth.m_14139_(partial, colossus.f_19856_, colossus.m_20189_());
        float age = colossus.f_19797_ + partial;
        int stage = colossus.stage();
        // Swings between 0.4 and 1.0.
        float pulse = 0.7F + 0.3F * Mth.m_14031_(age * 0.15F);
        // -1 while alive; when dying, the death time past 70 ticks, capped at 4
        // (drives the debris scatter in draw)
        float debris = colossus.m_21224_() ? Math.min(4.0F, colossus.f_20919_ + partial - 70.0F) : -1.0F;
        float power = colossus.power(partial);
        float animT = colossus.animT(partial);

        // Per-box light: world sky light floored at 12, full block light.
        int[] lights = new int[boxes.size()];
        // Light is sampled once per box at its own centre; e.g. sky light 5 packs as 12 << 20 |
        // 0xF0, where 0xF0 is block light 15.
        for (int i = 0; i < boxes.size(); i++) {
            ColossusRig.Box b = boxes.get(i);
            int packed = LevelRenderer.m_109541_(colossus.m_9236_(),
                    BlockPos.m_274561_(b.cx, b.cy, b.cz));
            int sky = (packed >> 20) & 0xF;
            lights[i] = (Math.max(sky, 12) << 20) | 0xF0;
        }
        // Each material index gets one buffer; boxes whose mat lies outside 0 to TEX.length - 1
        // are never drawn.
        for (int mat = 0; mat < TEX.length; mat++) {
            boolean glow = mat >= ColossusRig.M_GLOW;
            VertexConsumer vc = buffers.m_6299_(glow
                    ? RenderType.m_110488_(TEX[mat]) : RenderType.m_110446_(TEX[mat]));
            for (int i = 0; i < boxes.size(); i++) {
                ColossusRig.Box b = boxes.get(i);
                if (b.mat != mat) continue;
                // Materials matched by none of the branches below draw untinted at the box's
                // sampled light.
                int r = 255, g = 255, bl = 255;
                light = lights[i];
                if (mat == ColossusRig.M_GLOW) {
                    // reactor: colour by stage, pulsing, scaled by power
                    r = (int) ((stage == 2 ? 255 : 225) * pulse * power);
                    g = (int) ((stage == 2 ? 90 : stage == 1 ? 80 : 130) * pulse * power);
                    bl = (int) ((stage == 2 ? 90 : 255) * pulse * power);
                    light = 0xF000F0;
                } else if (mat == ColossusRig.M_BEAM && b.spot < 0) {
                    // spotless parts of this material: dim pale-blue pulse
                    float k = (0.22F + 0.06F * Mth.m_14031_(age * 0.3F)) * power;
                    r = (int) (170 * k);
                    g = (int) (225 * k);
                    bl = (int) (255 * k);
                    light = 0xF000F0;
                } else if (mat == ColossusRig.M_SPOT || mat == ColossusRig.M_HALO || mat == ColossusRig.M_BEAM) {
                    // spot parts: colour and blink by spot state
                    int st = colossus.spotState(b.spot);
                    float k;
                    if (st == ColossusRig.OPEN) {
                        // Open spots breathe between half and full strength.
                        k = 0.75F + 0.25F * Mth.m_14031_(age * 0.6F);
                        r = 255; g = mat == ColossusRig.M_SPOT ? 200 : 120; bl = 255;
                    } else if (st == ColossusRig.CHARGING) {
                        // Charging spots blink, switching every 3 ticks between full and quarter
                        // strength.
                        k = ((int) (age / 3) % 2 == 0) ? 1.0F : 0.25F;
                        r = 255; g = 140; bl = 30;
                    } else {
                        k = mat == ColossusRig.M_SPOT ? 0.3F : 0.12F; r = 200; g = 40; bl = 60;
                    }
                    if (mat == ColossusRig.M_BEAM) k *= 0.55F;
                    // The compound assignments truncate back to int; e.g. a charging beam at full
                    // blink has k = 0.55, giving (140, 77, 16).
                    r *= k; g *= k; bl *= k;
                    light = 0xF000F0;
                } else if (mat == ColossusRig.M_FLOW) {
                    // wave running along the height, colour by stage
                    float k = (0.2F + 0.8F * Math.max(0,
                            Mth.m_14031_(age * 0.25F - (float) (b.cy - ey) * 0.35F))) * power;
                    r = (int) ((stage == 2 ? 255 : 120) * k);
                    g = (int) ((stage == 2 ? 80 : 230) * k);
                    bl = (int) (255 * k);
                    light = 0xF000F0;
                } else if (mat == ColossusRig.M_LIGHT) {
                    // red strobe, stays dim while power is low
                    boolean on = (((int) (age / 8.0F) + i) % 4 != 0) && power > 0.5F;
                    r = on ? 255 : 60;
                    g = on ? 60 : 10;
                    bl = on ? 60 : 10;
                    light = 0xF000F0;
                }
                draw(pose, vc, b, i, ex, ey, ez, debris, 0, r, g, bl);
            }
        }

        // ----- self-lit overlay on the armor boxes, grown slightly to avoid z-fighting

        VertexConsumer self = buffers.m_6299_(RenderType.m_110488_(GLOW));
        // Must be reset here because the material pass left the last box's value in the field.
        light = 0xF000F0;
        for (int i = 0; i < boxes.size(); i++) {
            ColossusRig.Box b = boxes.get(i);
            if (b.mat != ColossusRig.M_ARMOR) continue;
            // Each half extent grows by 0.02, tinted (34, 26, 58).
            draw(pose, self, b, i, ex, ey, ez, debris, 0.02F, 34, 26, 58);
        }

        // While a move winds up, highlight the parts it drives.
        if (colossus.animId != 0 && animT >= 0 && debris < 0) {
            // Strength ramps in over the first 8 ticks of the move (animT 4 gives half), then
            // pulses between 0 and 0.7 of that.
            float k = Math.min(1.0F, animT / 8.0F) * (0.35F + 0.35F * Mth.m_14031_(age * 0.9F));
            for (int i = 0; i < boxes.size(); i++) {
                ColossusRig.Box b = boxes.get(i);
                // Only solid boxes in highlighted groups are drawn, grown by 0.08 so they sit
                // outside the 0.02 overlay.
                if (!b.solid() || !telegraph(colossus.animId, animT, b.group)) continue;
                draw(pose, self, b, i, ex, ey, ez, debris, 0.08F, (int) (255 * k), (int) (70 * k), (int) (30 * k));
            }
        }

        super.m_7392_(colossus, yaw, partial, pose, buffers, packedLight);
    }

    private void draw(PoseStack pose, VertexConsumer vc, ColossusRig.Box b, int i,
                      double ex, double ey, double ez, float debris, float grow,
                      int r, int g, int bl) {
        // The push/pop pair makes each box's transform start again from the entity pose.
        pose.m_85836_();
        // Box centre relative to the entity position
        pose.m_85837_(b.cx - ex, b.cy - ey, b.cz - ez);
        if (debris > 0) {
            // Dying: each part drifts up and out under a little gravity and
            // tumbles, deterministically per part.
            double dx = (hash(i, 1) - 0.5) * 2.0;
            double dz = (hash(i, 2) - 0.5) * 2.0;
            double dy = 0.2 + hash(i, 3) * 0.8;
            // Rise minus a quadratic fall: at debris 4 with dy 1 the lift is 1.8 - 0.48 = 1.32.
            pose.m_85837_(dx * debris * 0.35, dy * debris * 0.45 - 0.03 * debris * debris, dz * debris * 0.35);
            // The tumble angle grows with debris, reaching at most 0.3 either way about each axis
            // at debris 4.
            pose.m_252781_(Axis.f_252529_.m_252961_((float) ((hash(i, 4) - 0.5) * debris * 0.15)));
            pose.m_252781_(Axis.f_252403_.m_252961_((float) ((hash(i, 5) - 0.5) * debris * 0.15)));
        }
        // Box orientation from its axis vectors
        pose.m_252931_(new Matrix4f(
                (float) b.ax[0], (float) b.ax[1], (float) b.ax[2], 0,
                (float) b.ay[0], (float) b.ay[1], (float) b.ay[2], 0,
                (float) b.az[0], (float) b.az[1], (float) b.az[2], 0,
                0, 0, 0, 1));
        // Normals are turned by the same basis, which matches the position transform when the
        // three axes are unit length and perpendicular.
        pose.m_85850_().m_252943_().mul(new Matrix3f(
                (float) b.ax[0], (float) b.ax[1], (float) b.ax[2],
                (float) b.ay[0], (float) b.ay[1], (float) b.ay[2],
                (float) b.az[0], (float) b.az[1], (float) b.az[2]));
        // These are half extents, so grow widens each box by twice grow along each axis.
        float hx = (float) b.hx + grow, hy = (float) b.hy + grow, hz = (float) b.hz + grow;
        cuboid(pose, vc, -hx, -hy, -hz, hx, hy, hz, r, g, bl);
        pose.m_85849_();
    }

    /** Six faces, each split into cells of at most one unit. */
    private void cuboid(PoseStack ps, VertexConsumer vc,
                        float x0, float y0, float z0, float x1, float y1, float z1,
                        int r, int g, int b) {
        // Each face call passes a corner, an in-plane u direction and length, a v direction and
        // length, and the outward normal; e.g. the +x face starts at (x1, y0, z1), runs toward z0
        // along u and rises along v.
        Matrix4f m = ps.m_85850_().m_252922_();
        Matrix3f n = ps.m_85850_().m_252943_();
        float dx = x1 - x0, dy = y1 - y0, dz = z1 - z0;
        // ox+ux*u+vx*v per face; UV runs along u,v in the same units
        face(vc, m, n, x1, y0, z1, 0, 0, -1, dz, 0, 1, 0, dy, 1, 0, 0, r, g, b);   // +x
        face(vc, m, n, x0, y0, z0, 0, 0, 1, dz, 0, 1, 0, dy, -1, 0, 0, r, g, b);   // -x
        face(vc, m, n, x0, y0, z1, 1, 0, 0, dx, 0, 1, 0, dy, 0, 0, 1, r, g, b);    // +z
        face(vc, m, n, x1, y0, z0, -1, 0, 0, dx, 0, 1, 0, dy, 0, 0, -1, r, g, b);  // -z
        face(vc, m, n, x0, y1, z1, 1, 0, 0, dx, 0, 0, -1, dz, 0, 1, 0, r, g, b);   // +y
        face(vc, m, n, x0, y0, z0, 1, 0, 0, dx, 0, 0, 1, dz, 0, -1, 0, r, g, b);   // -y
    }

    private void face(VertexConsumer vc, Matrix4f m, Matrix3f n,
                      float ox, float oy, float oz,
                      float ux, float uy, float uz, float ul,
                      float vx, float vy, float vz, float vl,
                      float nx, float ny, float nz,
                      int r, int g, int b) {
        // The 0.001 slack stops an exact length from adding a cell: 2.0 gives 2 cells, 2.5 gives 3
        // with the last 0.5 wide, and zero still gives one cell.
        int cu = Math.max(1, (int) Math.ceil(ul - 0.001F));
        int cv = Math.max(1, (int) Math.ceil(vl - 0.001F));
        for (int i = 0; i < cu; i++) {
            float a0 = i, a1 = Math.min(i + 1, ul);
            for (int j = 0; j < cv; j++) {
                float b0 = j, b1 = Math.min(j + 1, vl);
                // In u the UV runs from 0 to the cell width, and in v it runs down from 1 by the
                // cell height, so each full cell shows the whole texture once and a partial cell
                // shows part of it.
                vert(vc, m, n, ox + ux * a0 + vx * b0, oy + uy * a0 + vy * b0, oz + uz * a0 + vz * b0, 0, 1, nx, ny, nz, r, g, b);
                vert(vc, m, n, ox + ux * a1 + vx * b0, oy + uy * a1 + vy * b0, oz + uz * a1 + vz * b0, a1 - a0, 1, nx, ny, nz, r, g, b);
                vert(vc, m, n, ox + ux * a1 + vx * b1, oy + uy * a1 + vy * b1, oz + uz * a1 + vz * b1, a1 - a0, 1 - (b1 - b0), nx, ny, nz, r, g, b);
                vert(vc, m, n, ox + ux * a0 + vx * b1, oy + uy * a0 + vy * b1, oz + uz * a0 + vz * b1, 0, 1 - (b1 - b0), nx, ny, nz, r, g, b);
            }
        }
    }

    private void vert(VertexConsumer vc, Matrix4f m, Matrix3f n,
                      float x, float y, float z, float u, float v,
                      float nx, float ny, float nz, int r, int g, int b) {
        // Every vertex is opaque and takes its light from the light field.
        vc.m_252986_(m, x, y, z).m_6122_(r, g, b, 255).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(n, nx, ny, nz).m_5752_();
    }

    @Override
    public boolean m_5523_(RiftColossus colossus, Frustum frustum, double x, double y, double z) {
        // Drawn only when the entity's range check accepts the squared camera distance and the box
        // it supplies for culling lies in the frustum.
        return colossus.m_6783_(colossus.m_20275_(x, y, z))
                && frustum.m_113029_(colossus.m_6921_());
    }
}
