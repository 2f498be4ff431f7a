// Stand-in for Minecraft's ClientboundSetTitlesAnimationPacket: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundSetTitlesAnimationPacket implements Packet<ClientGamePacketListener> {
    /**
     * No getters, unlike the game's packet.
     */
    private final int fadeIn, stay, fadeOut;
    public ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) { this.fadeIn = fadeIn; this.stay = stay; this.fadeOut = fadeOut; }
}
