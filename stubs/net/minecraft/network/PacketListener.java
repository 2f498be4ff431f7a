// Stand-in for Minecraft's PacketListener: only what Jalvabex calls.
package net.minecraft.network;

public interface PacketListener {
}
