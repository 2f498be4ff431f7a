// Stand-in for Minecraft's ParticleOptions: only what Jalvabex calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
