package com.jalvabex.client.gun;

import com.mojang.blaze3d.vertex.PoseStack;
import com.jalvabex.Jalvabex;
import com.jalvabex.client.model.ModelSpecs;
import com.jalvabex.client.model.RiftModel;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Shared cache and drawing for weapon models. Each model is drawn in a base
 * pass and a full-bright glow pass, each with its own texture.
 */
public final class GunModels {

    /**
     * Keyed by model name and shared by every gun and melee renderer, so a bone pose set by one
     * caller stays until resetPose.
     */
    private static final Map<String, RiftModel<Entity>> CACHE = new HashMap<>();

    private GunModels() {}

    public static RiftModel<Entity> get(String name) {
        // Built once per name from the "main" layer for that id. The animation callback does
        // nothing, so bones move only when callers set them.
        return CACHE.computeIfAbsent(name, n -> new RiftModel<>(
                Minecraft.m_91087_().m_167973_().m_171103_(
                        new ModelLayerLocation(Jalvabex.id(n), "main")),
                ModelSpecs.BONES.get(n),
                (m, e, ls, lsa, age, yaw, pitch) -> {}));
    }

    /**
     * Later get() calls rebuild models from the current layer data.
     */
    public static void clear() { CACHE.clear(); }

    /** Resets every bone to its authored bind pose (models are shared/cached). */
    public static void resetPose(RiftModel<Entity> model) {
        model.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
    }

    /** Draws the model's base pass and its full-bright glow pass. */
    public static void draw(RiftModel<Entity> model, String name, PoseStack pose,
                            MultiBufferSource buffers, int light, float glow) {
        // Both textures are derived from the model name, e.g. "gun_plasma_pistol" reads
        // gun_plasma_pistol.png and gun_plasma_pistol_glow.png.
        ResourceLocation tex = Jalvabex.id("textures/entity/" + name + ".png");
        ResourceLocation gtex = Jalvabex.id("textures/entity/" + name + "_glow.png");
        model.m_142109_().m_104301_(pose,
                buffers.m_6299_(RenderType.m_110458_(tex)),
                light, OverlayTexture.f_118083_);
        // The glow pass ignores the light argument and uses a fixed packed light. glow tints RGB
        // equally with alpha fixed at 1.
        model.m_142109_().m_104306_(pose,
                buffers.m_6299_(RenderType.m_110488_(gtex)),
                15728880, OverlayTexture.f_118083_, glow, glow, glow, 1f);
    }
}
