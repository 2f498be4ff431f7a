// Stand-in for Minecraft's SimpleParticleType: only what Jalvabex calls.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
