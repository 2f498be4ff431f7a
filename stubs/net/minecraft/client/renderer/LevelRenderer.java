// Stand-in for Minecraft's LevelRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer;

public class LevelRenderer {
}
