// Stand-in for Minecraft's ClientboundSetSubtitleTextPacket: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public class ClientboundSetSubtitleTextPacket implements Packet<ClientGamePacketListener> {
    private final Component text;
    public ClientboundSetSubtitleTextPacket(Component text) { this.text = text; }
    public Component m_179385_() { return text; }
}
