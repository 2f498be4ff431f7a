/*
 * Sends a cinematic start, made of an entity id, a cinematic type and a tick length, to clients.
 * The client queues it onto the main thread and runs ColossusCine only on the client side.
 */
package com.jalvabex.network;

import com.jalvabex.client.ColossusCine;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: start Colossus cinematic {@code type} for entity {@code entity}
 *  lasting {@code ticks}. */
public record ColossusCinePacket(int entity, int type, int ticks) {

    /**
     * All three values are written and read in the same order with paired methods, so changing one
     * side alone shifts the others.
     */
    public static void encode(ColossusCinePacket p, FriendlyByteBuf buf) {
        buf.m_130130_(p.entity);
        buf.m_130130_(p.type);
        buf.m_130130_(p.ticks);
    }

    public static ColossusCinePacket decode(FriendlyByteBuf buf) {
        return new ColossusCinePacket(buf.m_130242_(), buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(ColossusCinePacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ColossusCine.start(p.entity, p.type, p.ticks)));
        ctx.get().setPacketHandled(true);
    }
}
