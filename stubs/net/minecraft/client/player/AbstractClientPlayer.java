// Stand-in for Minecraft's AbstractClientPlayer: only what Jalvabex calls.
package net.minecraft.client.player;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
}
