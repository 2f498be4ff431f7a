// Stand-in for Minecraft's ClientPacketListener: only what Jalvabex calls.
package net.minecraft.client.multiplayer;

import java.util.function.Consumer;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    private final Consumer<Packet<?>> connection;

    /** connection: where the packets the client sends go (the launcher hands them to the server). */
    public ClientPacketListener(Consumer<Packet<?>> connection) { this.connection = connection; }

    public void m_104955_(Packet<?> packet) { connection.accept(packet); }
}
