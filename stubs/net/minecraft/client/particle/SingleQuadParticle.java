// Stand-in for Minecraft's SingleQuadParticle: only what Jalvabex calls.
package net.minecraft.client.particle;

public abstract class SingleQuadParticle extends Particle {
}
