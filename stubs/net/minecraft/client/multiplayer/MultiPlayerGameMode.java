// Stand-in for Minecraft's MultiPlayerGameMode: only what Jalvabex and the stand-in client call.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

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

    /** The server is told of the click on the block, and the client uses the block too, unless the player sneaks holding an item (no Jalvabex item acts on a block itself). */
    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        connection.m_104955_(new ServerboundUseItemOnPacket(hand, hit, 0));
        if (player.m_6144_() && !(player.m_21205_().m_41619_() && player.m_21206_().m_41619_())) return InteractionResult.PASS;
        BlockState state = player.m_9236_().m_8055_(hit.m_82425_());
        return state.m_60734_().m_6227_(state, player.m_9236_(), hit.m_82425_(), player, hand, hit);
    }

    /** The server is told that the held use is let go, and the client player lets it go too. */
    public void m_105277_(Player player) {
        connection.m_104955_(new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.RELEASE_USE_ITEM, BlockPos.f_121853_, Direction.DOWN));
        player.m_21253_();
    }
}
