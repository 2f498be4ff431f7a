// Stand-in for Minecraft's ShaderInstance: only what Jalvabex calls.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
