// Stand-in for Minecraft's LocalPlayer: only what Jalvabex calls.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
}
