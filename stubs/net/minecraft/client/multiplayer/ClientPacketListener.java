// Stand-in for Minecraft's ClientPacketListener: only what Jalvabex calls.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void m_104955_(net.minecraft.network.protocol.Packet<?> packet) {}
}
