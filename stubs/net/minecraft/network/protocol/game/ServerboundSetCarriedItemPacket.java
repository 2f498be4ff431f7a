// Stand-in for Minecraft's ServerboundSetCarriedItemPacket: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundSetCarriedItemPacket implements Packet<ServerGamePacketListener> {
    private final int slot;
    public ServerboundSetCarriedItemPacket(int slot) { this.slot = slot; }

    public int m_134491_() { return slot; }
}
