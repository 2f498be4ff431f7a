/*
 * Carries no data. The queued handler checks the sender and, when the stack in its m_21205_ slot
 * holds a GunItem, calls startReload with that player and stack.
 */
package com.jalvabex.network;

import com.jalvabex.item.GunItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Client → server: reload the held gun (R key, or a dry trigger press). */
public record ReloadPacket() {

    public static void encode(ReloadPacket p, FriendlyByteBuf buf) {}

    public static ReloadPacket decode(FriendlyByteBuf buf) {
        return new ReloadPacket();
    }

    public static void handle(ReloadPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || player.m_5833_()) return;
            // The stack is read only when the queued work runs on the main thread, so switching
            // items before then reloads whatever is held at that moment.
            ItemStack held = player.m_21205_();
            if (held.m_41720_() instanceof GunItem gun) {
                gun.startReload(player, held);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
