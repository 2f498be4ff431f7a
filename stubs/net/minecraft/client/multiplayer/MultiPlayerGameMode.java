// Stand-in for Minecraft's MultiPlayerGameMode: only what Jalvabex and the stand-in client call.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    private final ClientPacketListener connection;

    public MultiPlayerGameMode(Minecraft minecraft, ClientPacketListener connection) { this.connection = connection; }

    /** The server is told of the attack, and the player strikes on the client too. */
    public void m_105223_(Player player, Entity target) {
        connection.m_104955_(ServerboundInteractPacket.m_179605_(target, player.m_6144_()));
        player.m_5706_(target);
    }

    /** Refused while the item cools down; else the server is told and the client uses it too. */
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        connection.m_104955_(new ServerboundUseItemPacket(hand, 0));
        InteractionResultHolder<ItemStack> result = stack.m_41682_(player.m_9236_(), player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }
}
