// Stand-in for Minecraft's LivingEntityRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public abstract class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends EntityRenderer<T> implements net.minecraft.client.renderer.entity.RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }

    @Override public M m_7200_() { return f_115290_; }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        // Uses current rotations; Minecraft's interpolates body and head between ticks by
        // partialTick.
        float bodyRot = entity.f_20883_;
        float headYaw = entity.f_20885_ - bodyRot;
        float headPitch = entity.m_146909_();
        float age = entity.f_19797_ + partialTick;
        pose.m_252781_(Axis.f_252436_.m_252977_(180F - bodyRot));
        pose.m_85841_(-1F, -1F, 1F);
        m_7546_(entity, pose, partialTick);
        pose.m_252880_(0F, -1.501F, 0F);
        // Limb swing is zero here; Minecraft's passes the entity's walk animation.
        f_115290_.m_6973_(entity, 0F, 0F, age, headYaw, headPitch);
        // See-through and glowing are always false here; Minecraft's checks them against the local
        // player and the entity.
        RenderType type = m_7225_(entity, !entity.m_20145_(), false, false);
        if (type != null) {
            int overlay = OverlayTexture.m_118093_(0, entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10);
            f_115290_.m_7695_(pose, buffers.m_6299_(type), light, overlay, 1F, 1F, 1F, 1F);
        }
        if (!entity.m_5833_())
            for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(pose, buffers, light, entity, 0F, 0F, partialTick, age, headYaw, headPitch);
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) {}

    @Nullable
    protected RenderType m_7225_(T entity, boolean visible, boolean seeThrough, boolean glowing) {
        ResourceLocation texture = m_5478_(entity);
        if (seeThrough) return RenderType.m_110473_(texture);
        return visible ? f_115290_.m_103119_(texture) : null;
    }
}
