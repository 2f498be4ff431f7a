// Stand-in for Minecraft's ParticleProvider: only what Jalvabex calls.
package net.minecraft.client.particle;

public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions> {
}
