// Stand-in for Minecraft's Particle: only what Jalvabex calls.
package net.minecraft.client.particle;

public abstract class Particle {
}
