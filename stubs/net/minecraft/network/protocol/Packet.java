// Stand-in for Minecraft's Packet: only what Jalvabex calls.
package net.minecraft.network.protocol;

public interface Packet<T extends net.minecraft.network.PacketListener> {
}
