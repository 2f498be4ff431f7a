/*
 * Sends grip strength plus show and slip flags to the client, which hands them to ColossusClient
 * on the main thread.
 */
package com.jalvabex.network;

import com.jalvabex.client.ColossusClient;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: update the Colossus grip state (grip strength, whether it is shown,
 *  and a slip flag). */
public record ColossusGripPacket(float grip, boolean show, boolean slip) {

    /**
     * The float comes first, then the two booleans. Swapping show and slip on only one side would
     * swap their meaning.
     */
    public static void encode(ColossusGripPacket p, FriendlyByteBuf buf) {
        buf.writeFloat(p.grip); buf.writeBoolean(p.show); buf.writeBoolean(p.slip);
    }

    public static ColossusGripPacket decode(FriendlyByteBuf buf) {
        return new ColossusGripPacket(buf.readFloat(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(ColossusGripPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ColossusClient.grip(p.grip, p.show, p.slip));
        ctx.get().setPacketHandled(true);
    }
}
