// Stand-in for Minecraft's Frustum: only what Jalvabex calls.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
