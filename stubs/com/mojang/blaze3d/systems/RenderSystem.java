// Stand-in for Mojang's RenderSystem: only what Jalvabex calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Every method here is empty and sets no render state, unlike the game's, which changes OpenGL
 * state.
 */
public class RenderSystem {
    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {}

    public static void depthMask(boolean mask) {}

    public static void enableCull() {}

    public static void disableCull() {}

    public static void enableDepthTest() {}

    public static void disableDepthTest() {}

    public static void lineWidth(float width) {}

    public static void setShader(Supplier<ShaderInstance> shader) {}

    public static void setShaderTexture(int unit, ResourceLocation texture) {}

    public static void setShaderColor(float r, float g, float b, float a) {}
}
