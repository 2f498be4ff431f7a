// Stand-in for Minecraft's ClientboundSetSubtitleTextPacket: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

public class ClientboundSetSubtitleTextPacket {
}
