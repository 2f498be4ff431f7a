// Stand-in for Minecraft's GameRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer;

public class GameRenderer {
}
