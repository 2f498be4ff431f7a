// Stand-in for Minecraft's ServerGamePacketListener: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

public interface ServerGamePacketListener extends net.minecraft.network.PacketListener {
}
