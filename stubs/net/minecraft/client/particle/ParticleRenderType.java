// Stand-in for Minecraft's ParticleRenderType: only what Jalvabex calls.
package net.minecraft.client.particle;

public interface ParticleRenderType {
}
