// Stand-in for Minecraft's RenderType: only what Jalvabex calls.
package net.minecraft.client.renderer;

public abstract class RenderType {
}
