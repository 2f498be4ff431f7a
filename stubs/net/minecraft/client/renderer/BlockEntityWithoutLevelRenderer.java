// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
