// Stand-in for Minecraft's ServerGamePacketListenerImpl: only what Jalvabex calls.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** No client connection in the stand-in: packets sent to the player go nowhere. */
public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public ServerPlayer f_9743_;
    private int f_9737_;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.f_9743_ = player;
    }

    public void m_9829_(Packet<?> packet) {}
}
