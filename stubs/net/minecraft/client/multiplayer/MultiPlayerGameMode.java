// Stand-in for Minecraft's MultiPlayerGameMode: only what Jalvabex calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        return player.m_21120_(hand).m_41682_(player.m_9236_(), player, hand).m_19089_();
    }
}
