// Stand-in for Minecraft's TextureSheetParticle: only what Jalvabex calls.
package net.minecraft.client.particle;

public abstract class TextureSheetParticle extends SingleQuadParticle {
}
