package com.jalvabex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.jalvabex.Jalvabex;
import com.jalvabex.block.RiftPortalBlock;
import com.jalvabex.world.RiftDest;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * The portal face: an elliptical vortex turned toward the camera, made of a dark
 * core disc, spinning rings, spiral arms and a jagged rim. Moon portals use a
 * pale blue-white palette, the others violet and cyan. The face eases open as
 * the portal ages (see {@link RiftPortalBlock.Rift#age}).
 */
public class RiftPortalRenderer implements BlockEntityRenderer<RiftPortalBlock.Rift> {

    private static final ResourceLocation GLOW = Jalvabex.id("textures/entity/energy_bolt.png");
    private static final ResourceLocation CORE = Jalvabex.id("textures/entity/energy_core.png");
    private static final int SEG = 40;

    public RiftPortalRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void m_6922_(RiftPortalBlock.Rift be, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Only the base block draws, so a portal spanning several blocks renders once. The null
        // level check guards the time lookup below.
        if (be.m_58904_() == null || !be.isBase()) return;
        boolean moon = be.m_58900_().m_61143_(RiftPortalBlock.DEST) == RiftDest.MOON;
        int[] primary = moon ? new int[]{170, 210, 255} : new int[]{150, 60, 255};
        int[] secondary = moon ? new int[]{235, 245, 255} : new int[]{70, 230, 255};

        // Level game time plus partial gives a smooth clock that all the spins and pulses share.
        float t = be.m_58904_().m_46467_() + partial; // time in ticks
        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        double dx = cam.f_82479_ - (be.m_58899_().m_123341_() + 0.5);
        double dz = cam.f_82481_ - (be.m_58899_().m_123343_() + 0.5);
        // atan2(dx, dz) is the yaw from the block centre toward the camera. Only yaw is used, so
        // the face stays upright.
        float face = (float) Math.toDegrees(Math.atan2(dx, dz));
        // The face opens over 30 ticks. The ease-out maps age 15 (0.5) to 0.75, and age 30 onward
        // to 1.
        float open = Math.min(1f, be.age(partial) / 30f);
        open = 1f - (1f - open) * (1f - open); // ease-out bloom

        pose.m_85836_();
        // The vortex centre sits 1.25 above the block's base, centred in x and z.
        pose.m_85837_(0.5, 1.25, 0.5);
        // turn the face toward the camera
        pose.m_252781_(Axis.f_252436_.m_252977_(face));
        // The breathe factor varies the size by ±3%.
        float breathe = 1f + Mth.m_14031_(t * 0.08f) * 0.03f;
        float W = 1.15f * open * breathe;
        float H = 1.75f * open * breathe;

        // ---- dark core ----
        disc(pose, buffers.m_6299_(RenderType.m_110473_(CORE)), W * .92f, H * .92f, 4, 0, 14, 235, 0.002f);

        // ---- outer rings: wide, faded, spinning at different rates ----
        VertexConsumer glow = buffers.m_6299_(RenderType.m_110488_(GLOW));
        for (int k = 0; k < 6; k++) {
            // Scale drops 0.14 per ring (ring 5 is at 0.30) and fade drops from 0.55 to 0.25. Even
            // rings spin forward in the primary colour, odd rings backward in the secondary.
            float s = 1f - k * 0.14f;
            float spin = t * (0.6f + k * 0.35f) * (k % 2 == 0 ? 1 : -1);
            int[] c = (k % 2 == 0) ? primary : secondary;
            float fade = 0.55f - k * 0.06f;
            pose.m_85836_();
            // Each ring sits 0.004 further forward than the one before it, so overlapping bands
            // don't fight for depth.
            pose.m_85837_(0, 0, 0.01 + k * 0.004);
            ring(pose, glow, W * s, H * s, 0.18f, spin,
                (int) (c[0] * fade), (int) (c[1] * fade), (int) (c[2] * fade));
            pose.m_85849_();
        }

        // ---- spiral arms ----
        for (int arm = 0; arm < 3; arm++) {
            // The three arms are spaced 120° apart and turn at 1.4° per tick.
            spiral(pose, glow, W, H, t * 1.4f + arm * 120, secondary[0], secondary[1], secondary[2]);
        }

        // ---- the moving rim: jagged, breathing, electric ----
        rim(pose, glow, W, H, t, primary, secondary);

        pose.m_85849_();
    }

    /** A filled elliptical disc in one colour. */
    private static void disc(PoseStack pose, VertexConsumer vc, float w, float h, int r, int g, int b, int alpha, float z) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Matrix3f n = pose.m_85850_().m_252943_();
        for (int i = 0; i < SEG; i++) {
            float a0 = i * 6.2831855f / SEG;
            float a1 = (i + 1) * 6.2831855f / SEG;
            // Each wedge is written as four vertices with the centre repeated, forming a quad that
            // collapses to a triangle.
            v(vc, m, n, 0, 0, z, 0.5f, 0.5f, r, g, b, alpha);
            v(vc, m, n, Mth.m_14089_(a0) * w, Mth.m_14031_(a0) * h, z, 0.5f + Mth.m_14089_(a0) * 0.5f, 0.5f + Mth.m_14031_(a0) * 0.5f, r, g, b, alpha);
            v(vc, m, n, Mth.m_14089_(a1) * w, Mth.m_14031_(a1) * h, z, 0.5f + Mth.m_14089_(a1) * 0.5f, 0.5f + Mth.m_14031_(a1) * 0.5f, r, g, b, alpha);
            v(vc, m, n, 0, 0, z, 0.5f, 0.5f, r, g, b, alpha);
        }
    }

    /** An elliptical ring band, coloured on the inside and black on the outside, with three bright lobes turning with the spin. */
    private static void ring(PoseStack pose, VertexConsumer vc, float w, float h, float thick, float spinDeg, int r, int g, int b) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Matrix3f n = pose.m_85850_().m_252943_();
        // Degrees to radians, to match the angles a0 and a1.
        float spin = spinDeg * 0.017453292f;
        for (int i = 0; i < SEG; i++) {
            float a0 = i * 6.2831855f / SEG;
            float a1 = (i + 1) * 6.2831855f / SEG;
            // Multiplying the angle by 3 gives three lobes per turn. Brightness runs from 0.4
            // between lobes up to 1 at their peak.
            float k0 = 0.4f + 0.6f * Math.max(0f, Mth.m_14031_(a0 * 3f + spin));
            float k1 = 0.4f + 0.6f * Math.max(0f, Mth.m_14031_(a1 * 3f + spin));
            // The band is thick wide on each axis. A w or h below thick turns the inner edge
            // inside out.
            float ow = w, oh = h, iw = w - thick, ih = h - thick;
            v(vc, m, n, Mth.m_14089_(a0) * iw, Mth.m_14031_(a0) * ih, 0, 0.5f, 0.5f, (int) (r * k0), (int) (g * k0), (int) (b * k0), 255);
            v(vc, m, n, Mth.m_14089_(a0) * ow, Mth.m_14031_(a0) * oh, 0, 0f, 0.5f, 0, 0, 0, 255);
            v(vc, m, n, Mth.m_14089_(a1) * ow, Mth.m_14031_(a1) * oh, 0, 0f, 0.5f, 0, 0, 0, 255);
            v(vc, m, n, Mth.m_14089_(a1) * iw, Mth.m_14031_(a1) * ih, 0, 0.5f, 0.5f, (int) (r * k1), (int) (g * k1), (int) (b * k1), 255);
        }
    }

    /** One spiral arm: a ribbon winding from the rim in toward the centre, brightening as it goes. */
    private static void spiral(PoseStack pose, VertexConsumer vc, float w, float h, float rotDeg, int r, int g, int b) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Matrix3f n = pose.m_85850_().m_252943_();
        float rot = rotDeg * 0.017453292f;
        int steps = 24;
        for (int i = 0; i < steps; i++) {
            // Each arm sweeps 4.5 radians while its radius falls from 1 to 0.05 of the face size.
            float f0 = (float) i / steps, f1 = (float) (i + 1) / steps;
            float a0 = rot + f0 * 4.5f, a1 = rot + f1 * 4.5f;
            float s0 = 1f - f0 * 0.95f, s1 = 1f - f1 * 0.95f; // winds inward
            float wid = 0.07f * s0 + 0.01f;
            float x0 = Mth.m_14089_(a0) * w * s0, y0 = Mth.m_14031_(a0) * h * s0;
            float x1 = Mth.m_14089_(a1) * w * s1, y1 = Mth.m_14031_(a1) * h * s1;
            // offset perpendicular to the segment so it has width
            float nx = -(y1 - y0), ny = (x1 - x0);
            // The tiny added amount keeps the division finite when two points coincide.
            float len = Mth.m_14116_(nx * nx + ny * ny) + 0.0001f;
            nx = nx / len * wid;
            ny = ny / len * wid;
            float k = 0.3f + f0 * 0.7f; // dimmer at the outer end
            int cr = (int) (r * k), cg = (int) (g * k), cb = (int) (b * k);
            v(vc, m, n, x0 - nx, y0 - ny, 0.03f, 0f, 0.5f, cr, cg, cb, 255);
            v(vc, m, n, x0 + nx, y0 + ny, 0.03f, 1f, 0.5f, cr, cg, cb, 255);
            v(vc, m, n, x1 + nx, y1 + ny, 0.03f, 1f, 0.5f, cr, cg, cb, 255);
            v(vc, m, n, x1 - nx, y1 - ny, 0.03f, 0f, 0.5f, cr, cg, cb, 255);
        }
    }

    /** The jagged, breathing outer rim: white inner edge, dim spikes outward. */
    private static void rim(PoseStack pose, VertexConsumer vc, float w, float h, float t, int[] primary, int[] secondary) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Matrix3f n = pose.m_85850_().m_252943_();
        // The rim uses 56 segments, which matches the modulo in jag. As a result, i + 1 = 56
        // reuses index 0 and the seam closes.
        int seg = 56;
        for (int i = 0; i < seg; i++) {
            float a0 = i * 6.2831855f / seg;
            float a1 = (i + 1) * 6.2831855f / seg;
            float j0 = jag(i, t), j1 = jag(i + 1, t);
            float in = 0.06f, out = 0.22f; // rim band widths
            float x0 = Mth.m_14089_(a0), y0 = Mth.m_14031_(a0);
            float x1 = Mth.m_14089_(a1), y1 = Mth.m_14031_(a1);
            int r = (primary[0] + secondary[0]) / 2;
            int g = (primary[1] + secondary[1]) / 2;
            int b = (primary[2] + secondary[2]) / 2;
            // bright inner edge, dim outer spike tips
            v(vc, m, n, x0 * (w - in), y0 * (h - in), 0.02f, 0.5f, 0.5f, 255, 255, 255, 255);
            v(vc, m, n, x0 * (w + out * j0), y0 * (h + out * j0), 0.02f, 0f, 0.5f, r / 3, g / 3, b / 3, 255);
            v(vc, m, n, x1 * (w + out * j1), y1 * (h + out * j1), 0.02f, 0f, 0.5f, r / 3, g / 3, b / 3, 255);
            v(vc, m, n, x1 * (w - in), y1 * (h - in), 0.02f, 0.5f, 0.5f, 255, 255, 255, 255);
        }
    }

    /**
     * Per-segment spike length: a deterministic pseudo-random base (fixed by the
     * index, so the rim keeps its shape) times a slow sinusoid that breathes and
     * crawls around the rim.
     */
    private static float jag(int i, float t) {
        int k = i % 56;
        // The hashed index gives a value from 0 to 999, so base runs from 0.4 to about 1.0.
        float base = 0.4f + 0.6f * ((k * 2654435761L >>> 20) % 1000) / 1000f;
        // The sinusoid scales base by 0.4 to 1.0, so the spike length ranges from 0.16 to about
        // 1.0 of out.
        return base * (0.7f + 0.3f * Mth.m_14031_(t * 0.5f + k * 1.7f));
    }

    private static void v(VertexConsumer vc, Matrix4f m, Matrix3f n, float x, float y, float z,
                          float u, float vCoord, int r, int g, int b, int a) {
        vc.m_252986_(m, x, y, z).m_6122_(r, g, b, a).m_7421_(u, vCoord)
            .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880)
            .m_252939_(n, 0f, 0f, 1f).m_5752_();
    }

    @Override
    public boolean m_5932_(RiftPortalBlock.Rift be) {
        return true;
    }

    public int m_142163_() {
        return 96;
    }
}
