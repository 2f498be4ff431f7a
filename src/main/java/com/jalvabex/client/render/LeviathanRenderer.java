package com.jalvabex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalvabex.Jalvabex;
import com.jalvabex.client.model.RiftModel;
import com.jalvabex.entity.boss.VoidLeviathan;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Void Leviathan — the head is drawn by the base model pass, then twelve
 * trailing segments (the last one the tail) follow the entity's segment
 * positions, each with a body pass and a fullbright glow pass.
 */
public class LeviathanRenderer extends RiftMobRenderer<VoidLeviathan> {

    /** Model scale of the leviathan. */
    private static final float SCALE = 2.0f;

    private final RenderType body = RenderType.m_110458_(Jalvabex.id("textures/entity/void_leviathan.png"));
    private final RenderType glow = RenderType.m_110488_(Jalvabex.id("textures/entity/void_leviathan_glow.png"));

    public LeviathanRenderer(EntityRendererProvider.Context ctx, RiftModel<VoidLeviathan> model) {
        super(ctx, model, "void_leviathan", SCALE, 3.0f, false);
    }

    @Override
    public void m_7392_(VoidLeviathan entity, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
        // Hide the segment and tail parts for the main pass; they are drawn per segment below.
        ModelPart segment = f_115290_.bone("segment");
        ModelPart tail = f_115290_.bone("tail");
        segment.f_104207_ = false;
        tail.f_104207_ = false;
        super.m_7392_(entity, yaw, partial, pose, buffers, light);
        // The head is hidden for the per-segment draws below, because every segment draw reuses
        // the whole model and would otherwise repeat the head. The last line of the method shows
        // it again so the next base pass draws it.
        segment.f_104207_ = true;
        tail.f_104207_ = true;
        f_115290_.bone("head").f_104207_ = false;

        Vec3 here = entity.m_20318_(partial);
        // The first segment aims at a point raised 0.4 × m_20206_() above the interpolated
        // position, not at the position itself.
        Vec3 prev = here.m_82520_(0, entity.m_20206_() * 0.4, 0);

        float age = entity.f_19797_ + partial;
        int overlay = OverlayTexture.m_118093_(0, entity.f_20916_ > 0 ? 3 : 10);

        for (int i = 0; i < VoidLeviathan.SEGMENTS; i++) {
            Vec3 p = entity.segAt(i, partial);
            Vec3 dir = prev.m_82546_(p);
            // A segment sitting almost on the previous point gives a near-zero direction (m_82556_
            // below 1e-5) and meaningless angles, so the entity's m_146908_() is used instead.
            if (dir.m_82556_() < 1e-5) dir = Vec3.m_82498_(0, entity.m_146908_());

            // Undulating lateral sway so the body whips side to side.
            Vec3 side = new Vec3(-dir.f_82481_, 0, dir.f_82479_).m_82541_();
            // The sway amplitude grows 0.03 per segment: up to 0.15 at segment 0 and up to 0.48 at
            // segment 11. The phase lags 0.75 per segment, so the wave runs toward the tail.
            double wave = Mth.m_14031_(age * 0.18f - i * 0.75f) * (0.15 + i * 0.03);
            Vec3 at = p.m_82549_(side.m_82490_(wave));

            // 57.2957763671875 converts radians to degrees. The same phase term drives the roll
            // below, so sway and roll stay in step.
            float segYaw = (float) (Mth.m_14136_(dir.f_82481_, dir.f_82479_) * 57.2957763671875) - 90f;
            float segPitch = (float) (-Mth.m_14136_(dir.f_82480_, Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)) * 57.2957763671875);

            boolean isTail = (i == VoidLeviathan.SEGMENTS - 1);
            // Each segment slightly smaller than the one before it.
            float shrink = 1.0f - i * 0.045f;

            pose.m_85836_();
            pose.m_85837_(at.f_82479_ - here.f_82479_, at.f_82480_ - here.f_82480_, at.f_82481_ - here.f_82481_);
            // Aim the part's nose down the travel direction.
            pose.m_252781_(Axis.f_252436_.m_252977_(180.0f - segYaw));
            pose.m_252781_(Axis.f_252529_.m_252977_(-segPitch));
            // Flip into model space and scale.
            pose.m_85841_(-SCALE * shrink, -SCALE * shrink, SCALE * shrink);
            pose.m_85837_(0.0, -1.0, 0.0); // shift to the model origin

            // Roll each segment along with the wave, travelling head to tail.
            pose.m_252781_(Axis.f_252403_.m_252961_(Mth.m_14031_(age * 0.18f - i * 0.75f) * 0.18f));

            ModelPart part = isTail ? tail : segment;
            if (isTail) {
                // Flap the tail flukes, the second one lagging behind the first.
                f_115290_.bone("fluke").f_104203_ = Mth.m_14031_(age * 0.20f) * 0.35f;
                f_115290_.bone("fluke2").f_104203_ = Mth.m_14031_(age * 0.20f - 0.8f) * 0.5f;
            } else {
                // Flutter the side fins in opposite directions.
                float fin = Mth.m_14031_(age * 0.30f - i * 0.60f) * 0.40f;
                // The fin angles live on the shared model, so each segment overwrites them just
                // before it is drawn.
                f_115290_.bone("sfin_l").f_104205_ = fin;
                f_115290_.bone("sfin_r").f_104205_ = -fin;
            }
            part.m_104301_(pose, buffers.m_6299_(body), light, overlay);
            // Fullbright glow pass.
            part.m_104301_(pose, buffers.m_6299_(glow), 15728880, OverlayTexture.f_118083_);
            pose.m_85849_();
            // The next direction is taken from the unswayed position, so the sway never feeds back
            // into the aim of the chain.
            prev = p;
        }
        f_115290_.bone("head").f_104207_ = true;
    }
}
