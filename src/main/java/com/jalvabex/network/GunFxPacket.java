/*
 * Delivers a single recoil strength as a float to the client, which applies it through
 * ClientHooks.
 */
package com.jalvabex.network;

import com.jalvabex.client.ClientHooks;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: apply first-person gun recoil of the given strength. */
public record GunFxPacket(float recoil) {

    public static void encode(GunFxPacket p, FriendlyByteBuf buf) { buf.writeFloat(p.recoil); }

    public static GunFxPacket decode(FriendlyByteBuf buf) { return new GunFxPacket(buf.readFloat()); }

    public static void handle(GunFxPacket p, Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the main thread and run only on the client distribution.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientHooks.recoil(p.recoil)));
        ctx.get().setPacketHandled(true);
    }
}
