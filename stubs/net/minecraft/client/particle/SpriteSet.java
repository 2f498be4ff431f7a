// Stand-in for Minecraft's SpriteSet: only what Jalvabex calls.
package net.minecraft.client.particle;

public interface SpriteSet {
}
