// Stand-in for Minecraft's ClientboundSetTitlesAnimationPacket: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

public class ClientboundSetTitlesAnimationPacket {
}
