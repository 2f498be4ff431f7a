// Stand-in for Minecraft's ClientboundSetTitleTextPacket: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

public class ClientboundSetTitleTextPacket {
}
