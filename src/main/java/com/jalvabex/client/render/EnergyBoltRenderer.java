/*
 * Draws an energy bolt as camera-facing spinning squares. In flight, non-orb kinds also get a
 * two-layer ribbon trail behind them along their velocity. The kind supplies the colour and base
 * size, and every colour, the trail included, is scaled by a fade factor from camera distance. A
 * non-zero collapse value suppresses the trail and replaces the normal size with a growth curve.
 */
package com.jalvabex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.jalvabex.Jalvabex;
import com.jalvabex.entity.projectile.EnergyBolt;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Lit always at full brightness, with a short additive trail in flight. */
public class EnergyBoltRenderer extends EntityRenderer<EnergyBolt> {

    private static final ResourceLocation TEX = Jalvabex.id("textures/entity/energy_bolt.png");
    private static final ResourceLocation CORE = Jalvabex.id("textures/entity/energy_core.png");
    private static final ResourceLocation BEAM = Jalvabex.id("textures/entity/beam.png");

    public EnergyBoltRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(EnergyBolt bolt, float yaw, float partial, PoseStack pose,
                        MultiBufferSource buffers, int light) {
        EnergyBolt.Kind kind = bolt.kind();
        // Fade out as the bolt nears the camera; hidden within 0.8 blocks.
        double camDist = this.f_114476_.f_114358_.m_90583_()
                .m_82554_(bolt.m_20318_(partial));
        // The fade is linear over 2.5 blocks: 0.8 blocks gives 0, 2.05 gives 0.5, and 3.3 or more
        // gives 1.
        float near = (float) Mth.m_14008_((camDist - 0.8) / 2.5, 0, 1);
        if (near <= 0) return;
        // The colour is unpacked as 0xRRGGBB per channel, then faded.
        int r = (int) (((kind.color >> 16) & 0xFF) * near);
        int g = (int) (((kind.color >> 8) & 0xFF) * near);
        int b = (int) ((kind.color & 0xFF) * near);
        int white = (int) (255 * near);
        // Orb kinds get no trail, full size, and a dark core inside an outer shell.
        boolean orb = kind == EnergyBolt.Kind.SINGULARITY
                || kind == EnergyBolt.Kind.VOID
                || kind == EnergyBolt.Kind.CHRONO;
        float halfHeight = bolt.m_20206_() / 2.0F;

        Vec3 velocity = bolt.m_20184_();
        // A trail needs measurable motion (squared speed above 1e-4) and no collapse.
        if (!orb && velocity.m_82556_() > 1.0E-4 && bolt.collapse() == 0) {
            // Length follows speed, capped at 2.2: speed 2 gives 1.7, or 1.2 for SCATTER.
            float len = (float) Math.min(2.2, velocity.m_82553_()
                    * (kind == EnergyBolt.Kind.SCATTER ? 0.6 : 0.85));
            Vec3 dir = velocity.m_82541_();
            // Trail ribbon behind the bolt, faced to the camera about the
            // segment's midpoint.
            Vec3 me = new Vec3(
                    Mth.m_14139_(partial, bolt.f_19854_, bolt.m_20185_()),
                    Mth.m_14139_(partial, bolt.f_19855_, bolt.m_20186_()) + halfHeight,
                    Mth.m_14139_(partial, bolt.f_19856_, bolt.m_20189_()));
            Vec3 cam = this.f_114476_.f_114358_.m_90583_();
            // Head and tail are in the pose frame, whose origin is the entity position; the head
            // sits at the bolt's centre height.
            Vec3 head = new Vec3(0, halfHeight, 0);
            Vec3 tail = head.m_82546_(dir.m_82490_(len));
            // Subtracting the raised position and adding halfHeight back leaves the camera
            // relative to the entity position, the same frame as head and tail.
            Vec3 camRel = cam.m_82546_(me).m_82520_(0, halfHeight, 0);
            VertexConsumer vc = buffers.m_6299_(RenderType.m_110488_(BEAM));
            Matrix4f matrix = pose.m_85850_().m_252922_();
            Matrix3f normal = pose.m_85850_().m_252943_();
            // A wide coloured layer is drawn first, then a narrow white core along the same line.
            strip(vc, matrix, normal, camRel, head, tail, kind.size * 0.55F, r, g, b);
            strip(vc, matrix, normal, camRel, head, tail, kind.size * 0.18F, white, white, white);
        }

        float size = orb ? kind.size : kind.size * 0.7F;
        if (bolt.collapse() > 0) {
            // Collapsing: grow over 50 ticks
            size = 1.0F + Math.min(1.0F, (bolt.collapse() + partial) / 50.0F) * 2.5F;
        }
        // The size wobbles by up to 8% either way.
        float pulse = 1.0F + Mth.m_14031_((bolt.f_19797_ + partial) * 0.8F) * 0.08F;

        pose.m_85836_();
        // Billboard: move to centre height, turn by the orientation the dispatcher returns and by
        // 180 about Y so the square faces the viewer, then spin about Z at 12 per tick.
        pose.m_252880_(0.0F, halfHeight, 0.0F);
        pose.m_252781_(this.f_114476_.m_253208_());
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        pose.m_252781_(Axis.f_252403_.m_252977_((bolt.f_19797_ + partial) * 12.0F));

        quad(pose, buffers.m_6299_(RenderType.m_110488_(TEX)),
                size * pulse, r, g, b, 255);
        if (orb) {
            // Orbs: dark core inside a faint outer shell
            quad(pose, buffers.m_6299_(RenderType.m_110473_(CORE)),
                    size * 0.55F, 10, 0, 20, 255);
            quad(pose, buffers.m_6299_(RenderType.m_110488_(TEX)),
                    size * 1.6F * pulse, r / 3, g / 3, b / 3, 255);
        } else {
            quad(pose, buffers.m_6299_(RenderType.m_110488_(CORE)),
                    size * 0.45F, white, white, white, 255);
        }
        pose.m_85849_();

        super.m_7392_(bolt, yaw, partial, pose, buffers, light);
    }

    /**
     * Camera-facing ribbon from {@code from} to {@code to}; the tail vertices are
     * black so the trail fades out toward its end. Takes camera-relative
     * coordinates.
     */
    private static void strip(VertexConsumer vc, Matrix4f matrix, Matrix3f normal,
                              Vec3 cam, Vec3 from, Vec3 to, float w,
                              int r, int g, int bl) {
        // side is perpendicular to both the segment and the line from its midpoint to the camera,
        // so the ribbon's flat face turns toward the viewer.
        Vec3 side = to.m_82546_(from).m_82537_(cam.m_82546_(from.m_82549_(to).m_82490_(0.5)));
        // Seen straight along the segment the cross product vanishes, and nothing is drawn.
        if (side.m_82556_() < 1.0E-8) return;
        // Scaled to half the width so the ribbon spans w across.
        side = side.m_82541_().m_82490_(w / 2.0F);
        vertex(vc, matrix, normal, from.m_82546_(side), 0, 0, r, g, bl, 255);
        vertex(vc, matrix, normal, from.m_82549_(side), 1, 0, r, g, bl, 255);
        vertex(vc, matrix, normal, to.m_82549_(side), 1, 1, 0, 0, 0, 255);
        vertex(vc, matrix, normal, to.m_82546_(side), 0, 1, 0, 0, 0, 255);
    }

    private static void vertex(VertexConsumer vc, Matrix4f matrix, Matrix3f normal,
                               Vec3 p, float u, float v, int r, int g, int b, int a) {
        vc.m_252986_(matrix, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_252939_(normal, 0, 1, 0)
                .m_5752_();
    }

    // Full-bright square of the given side length, centred on the current pose.
    private static void quad(PoseStack pose, VertexConsumer vc, float size,
                             int r, int g, int b, int a) {
        Matrix4f matrix = pose.m_85850_().m_252922_();
        Matrix3f normal = pose.m_85850_().m_252943_();
        float half = size / 2.0F;
        // Corners run counter-clockwise from bottom-left; v is 1 at the bottom so the texture
        // stands upright.
        vc.m_252986_(matrix, -half, -half, 0).m_6122_(r, g, b, a).m_7421_(0, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880)
                .m_252939_(normal, 0, 1, 0).m_5752_();
        vc.m_252986_(matrix, half, -half, 0).m_6122_(r, g, b, a).m_7421_(1, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880)
                .m_252939_(normal, 0, 1, 0).m_5752_();
        vc.m_252986_(matrix, half, half, 0).m_6122_(r, g, b, a).m_7421_(1, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880)
                .m_252939_(normal, 0, 1, 0).m_5752_();
        vc.m_252986_(matrix, -half, half, 0).m_6122_(r, g, b, a).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880)
                .m_252939_(normal, 0, 1, 0).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(EnergyBolt bolt) {
        return TEX;
    }
}
