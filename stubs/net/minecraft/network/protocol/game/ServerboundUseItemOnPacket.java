// Stand-in for Minecraft's ServerboundUseItemOnPacket: the use of a clicked block that the stand-in client's game mode sends.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;

public class ServerboundUseItemOnPacket implements Packet<ServerGamePacketListener> {
    private final InteractionHand hand;
    private final BlockHitResult hit;

    public ServerboundUseItemOnPacket(InteractionHand hand, BlockHitResult hit, int sequence) {
        this.hand = hand;
        this.hit = hit;
    }

    public InteractionHand m_134703_() { return hand; }

    public BlockHitResult m_134706_() { return hit; }
}
