// Stand-in for Minecraft's ClientGamePacketListener: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener extends net.minecraft.network.PacketListener {
}
