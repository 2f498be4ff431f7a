// Stand-in for Minecraft's OverlayTexture: only what Jalvabex calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
