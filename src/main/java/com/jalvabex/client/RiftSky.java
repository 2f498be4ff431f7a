/*
 * Supplies the client sky for two dimensions. The two DimensionSpecialEffects subclasses set cloud
 * height, fog tint and sunrise handling, while renderBodies draws textured quads chosen by the
 * current level's dimension key. renderBodies returns early when no level is loaded, and derives a
 * slowly growing angle t from game time plus the partial tick, so bodies drift smoothly between
 * ticks. body pushes the pose, rotates it, and draws one quad with blending on, depth writes off
 * and culling off. It then sets cull on, depth writes on, blending off and the shader colour back
 * to white, and pops the pose.
 */
package com.jalvabex.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;
import com.jalvabex.Jalvabex;
import com.jalvabex.world.RDims;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Client sky visuals: dimension special effects for the Riftlands and the moon, and textured
 * celestial bodies drawn as quads at a fixed height in the sky.
 */
public final class RiftSky {

    private RiftSky() { }

    /** Riftlands sky: fog colour dims with brightness but never below a tenth. */
    public static class RiftlandsEffects extends DimensionSpecialEffects {
        public RiftlandsEffects() {
            super(220.0f /*cloud level*/, true /*has ground*/, SkyType.NORMAL, false /*forceBrightLightmap*/, false /*constantAmbientLight*/);
        }
        @Override public Vec3 m_5927_(Vec3 fogColor, float sunHeight) {
            // Each channel is scaled by sunHeight * 0.9 + 0.1, e.g. sunHeight 0 gives 0.1 and
            // sunHeight 1 gives 1.0.
            return fogColor.m_82542_(sunHeight * 0.9 + 0.1, sunHeight * 0.9 + 0.1, sunHeight * 0.9 + 0.1); // never fully dark
        }
        @Override public boolean m_5781_(int x, int z) { return false; }
    }

    /** Moon sky: no clouds, fog colour unaffected by brightness, no fog. */
    public static class MoonEffects extends DimensionSpecialEffects {
        public MoonEffects() {
            super(Float.NaN /*no clouds*/, false, SkyType.NORMAL, false, false);
        }
        @Override public Vec3 m_5927_(Vec3 fogColor, float sunHeight) { return fogColor; }
        @Override public boolean m_5781_(int x, int z) { return false; }
        @Override public @Nullable float[] m_7518_(float timeOfDay, float partial) { return null; } // no sunrise colours
    }

    private static final ResourceLocation RINGED =
        Jalvabex.id("textures/environment/ringed_planet.png");
    private static final ResourceLocation SMALL_MOON =
        Jalvabex.id("textures/environment/small_moon.png");
    private static final ResourceLocation RIFT_WORLD =
        Jalvabex.id("textures/environment/rift_world.png");
    private static final ResourceLocation TEAR =
        Jalvabex.id("textures/environment/rift_tear.png");

    public static void renderBodies(PoseStack pose, float partial) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            return;
        }
        // t grows by 0.002 degrees per tick, so 1000 ticks add 2 degrees to the ringed planet's
        // yaw and subtract 4 from the small moon's, which therefore moves twice as fast in the
        // other direction.
        float t = (mc.f_91073_.m_46467_() + partial) * 0.002f;
        if (mc.f_91073_.m_46472_() == RDims.RIFTLANDS) {
            body(pose, RINGED, 35 + t, -50, 34, 1f);
            body(pose, SMALL_MOON, 200 - t * 2, -30, 8, 1f);
        } else if (mc.f_91073_.m_46472_() == RDims.MOON) {
            body(pose, RIFT_WORLD, -25, -35, 70, 1f);
            // The alpha swings between 0.8 and 1.0; t * 40 equals game time * 0.08, so one pulse
            // lasts about 2π / 0.08 ≈ 79 ticks.
            body(pose, TEAR, 140, -65, 26, 0.9f + 0.1f * (float) Math.sin(t * 40));
        }
    }

    private static void body(PoseStack pose, ResourceLocation tex, float yaw, float pitch,
                             float size, float alpha) {
        pose.m_85836_();
        // Yaw is applied before pitch, so the pitch tilts the body inside the already yaw-rotated
        // frame; swapping the two calls would move bodies to other sky positions.
        pose.m_252781_(Axis.f_252436_.m_252977_(yaw));
        pose.m_252781_(Axis.f_252529_.m_252977_(pitch));
        Matrix4f m = pose.m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // With depth writes off the translucent quad hides nothing drawn after it, and with
        // culling off it shows whichever way its winding faces the camera.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, tex);
        RenderSystem.setShaderColor(1, 1, 1, alpha);
        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // One quad at height 100 spans ±size on both axes with UVs 0..1, mapping the whole
        // texture; size 34 gives a 68-unit-wide square.
        bb.m_252986_(m, -size, 100, -size).m_7421_(0, 0).m_5752_();
        bb.m_252986_(m, size, 100, -size).m_7421_(1, 0).m_5752_();
        bb.m_252986_(m, size, 100, size).m_7421_(1, 1).m_5752_();
        bb.m_252986_(m, -size, 100, size).m_7421_(0, 1).m_5752_();
        BufferUploader.m_231202_(bb.m_231175_());
        // The colour and GL flags are set back here so that later drawing is not tinted by this
        // body's alpha and runs with cull, depth writes on and blending off.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        pose.m_85849_();
    }
}
