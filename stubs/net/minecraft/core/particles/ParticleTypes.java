// Stand-in for Minecraft's ParticleTypes: only what Jalvabex calls.
package net.minecraft.core.particles;

public class ParticleTypes {
}
