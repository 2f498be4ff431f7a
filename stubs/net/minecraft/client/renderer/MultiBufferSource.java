// Stand-in for Minecraft's MultiBufferSource: only what Jalvabex calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
