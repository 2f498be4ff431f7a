// Stand-in for Minecraft's BlockParticleOption: only what Jalvabex calls.
package net.minecraft.core.particles;

public class BlockParticleOption implements ParticleOptions {
}
