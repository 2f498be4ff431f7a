/*
 * Renders mobs that use a RiftModel from one name-based texture at a fixed scale, and adds two
 * layers that draw after the base model and reuse its posed parts. Glow redraws every mob
 * fullbright with the matching "_glow" texture. BossTint adds a coloured fullbright pass only for
 * RiftBoss entities. Layers run in the order added, so the tint is drawn over the glow.
 */
package com.jalvabex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.jalvabex.Jalvabex;
import com.jalvabex.client.model.RiftModel;
import com.jalvabex.entity.boss.RiftBoss;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ambient.Bat;

/**
 * {@link MobRenderer} for the Rift's custom models: every mob gets a glow
 * overlay sharing the base model's pose, and bosses get a colour tint from
 * {@link BossTint}.
 */
public class RiftMobRenderer<T extends Mob> extends MobRenderer<T, RiftModel<T>> {

    /**
     * Built as textures/entity/<name>.png; used by both the default and the translucent base pass.
     */
    private final ResourceLocation texture;
    private final float scale;
    private final boolean translucent;

    public RiftMobRenderer(EntityRendererProvider.Context ctx, RiftModel<T> model, String name, float scale, float shadow, boolean translucent) {
        super(ctx, model, shadow);
        this.texture = Jalvabex.id("textures/entity/" + name + ".png");
        this.scale = scale;
        this.translucent = translucent;
        m_115326_(new Glow<>(this, Jalvabex.id("textures/entity/" + name + "_glow.png")));
        m_115326_(new BossTint<>(this));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }

    @Override
    protected void m_7546_(T entity, PoseStack pose, float partial) {
        // When m_6162_ is true the model is drawn at 0.55 of the scale, so a scale of 2.0 becomes
        // 1.1.
        float s = entity.m_6162_() ? scale * 0.55f : scale;
        pose.m_85841_(s, s, s);
        // resting bats hang upside down
        if (entity instanceof Bat bat && bat.m_27452_()) {
            // After the 180° flip about X the later -1.6 moves up, so the model ends up inverted
            // and 2.2 model units higher, times s.
            pose.m_85837_(0, 0.6, 0);
            pose.m_252781_(Axis.f_252529_.m_252977_(180f));
            pose.m_85837_(0, -1.6, 0);
        }
    }

    @Override
    @Nullable
    protected RenderType m_7225_(T entity, boolean visible, boolean seeThrough, boolean glowing) {
        // The translucent type is chosen only when visible; otherwise the superclass picks the
        // type, which may be null.
        if (translucent && visible) return RenderType.m_110473_(texture);
        return super.m_7225_(entity, visible, seeThrough, glowing);
    }

    /** Tints bosses: a violet wash on echoes and a pulsing warm flash while telegraphing. */
    public static class BossTint<T extends Mob> extends RenderLayer<T, RiftModel<T>> {
        private static final RenderType WHITE = RenderType.m_110488_(Jalvabex.id("textures/entity/colossus_glow.png"));

        public BossTint(RenderLayerParent<T, RiftModel<T>> parent) {
            super(parent);
        }

        @Override
        public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing,
                            float limbAmount, float partial, float age, float headYaw, float headPitch) {
            // Non-bosses and entities with m_20145_ set get no tint.
            if (!(entity instanceof RiftBoss b) || entity.m_20145_()) return;
            float tg = b.telegraph(partial);
            float r = 0, g = 0, bl = 0;
            if (b.isEcho()) {
                // Echoes get a soft, breathing violet wash.
                float k = 0.22f + 0.08f * Mth.m_14031_(age * 0.2f);
                // k swings between 0.14 and 0.30, so red peaks near 0.165 and blue near 0.27.
                r = 0.55f * k; g = 0.20f * k; bl = 0.90f * k;
            }
            if (tg > 0) {
                // The pulse factor runs from 0.2 to 1.0 of tg, and red gets the full amount: tg =
                // 1 at the peak adds 1.0 red, 0.25 green and 0.1 blue.
                float k = tg * (0.6f + 0.4f * Mth.m_14031_(age * 1.2f));
                r += k; g += 0.25f * k; bl += 0.10f * k;
            }
            // The echo wash and the telegraph both start at zero, so with neither active the layer
            // draws nothing.
            if (r + g + bl <= 0.001f) return;
            // Echo and telegraph add together and can pass 1, so each channel is clamped.
            m_117386_().m_7695_(pose, buffers.m_6299_(WHITE), 15728880, OverlayTexture.f_118083_,
                Math.min(1f, r), Math.min(1f, g), Math.min(1f, bl), 1f);
        }
    }

    /**
     * Redraws the posed model fullbright with an untinted glow texture.
     */
    public static class Glow<T extends Mob> extends RenderLayer<T, RiftModel<T>> {
        private final RenderType type;

        public Glow(RenderLayerParent<T, RiftModel<T>> parent, ResourceLocation glow) {
            super(parent);
            this.type = RenderType.m_110488_(glow);
        }

        @Override
        public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing,
                            float limbAmount, float partial, float age, float headYaw, float headPitch) {
            if (entity.m_20145_()) return; // no glow while invisible
            VertexConsumer vc = buffers.m_6299_(type);
            // 15728880 is full block and sky light, so the glow ignores world lighting.
            m_117386_().m_7695_(pose, vc, 15728880, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
    }
}
