// Stand-in for Minecraft's ServerGamePacketListenerImpl: only what Jalvabex calls.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
}
