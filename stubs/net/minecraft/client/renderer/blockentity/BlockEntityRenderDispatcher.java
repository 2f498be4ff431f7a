// Stand-in for Minecraft's BlockEntityRenderDispatcher: only what Jalvabex calls.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
