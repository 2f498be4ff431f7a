// Stand-in for Minecraft's ServerboundUseItemPacket: the item use the stand-in client's game mode sends.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.InteractionHand;

public class ServerboundUseItemPacket implements Packet<ServerGamePacketListener> {
    private final InteractionHand hand;

    public ServerboundUseItemPacket(InteractionHand hand, int sequence) { this.hand = hand; }

    public InteractionHand m_134712_() { return hand; }
}
