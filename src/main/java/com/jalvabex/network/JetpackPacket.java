/*
 * Carries no data, so decoding yields a fresh empty record. On the receiving side the handler
 * queues JetpackItem.thrust for the sender onto the main thread, one call per packet received.
 */
package com.jalvabex.network;

import com.jalvabex.item.JetpackItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client → server: one tick of jetpack thrust, sent every client tick while thrusting. */
public record JetpackPacket() {

    public static void encode(JetpackPacket p, FriendlyByteBuf buf) {}

    public static JetpackPacket decode(FriendlyByteBuf buf) {
        return new JetpackPacket();
    }

    public static void handle(JetpackPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender means the packet came from no player, so nothing thrusts.
            if (player != null) JetpackItem.thrust(player);
        });
        ctx.get().setPacketHandled(true);
    }
}
