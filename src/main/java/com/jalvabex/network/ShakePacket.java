/*
 * Carries a camera shake from server to client, and the handler starts CameraShake with the
 * packet's strength and ticks on the main thread.
 */
package com.jalvabex.network;

import com.jalvabex.client.CameraShake;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: shake the camera with the given strength for {@code ticks}. */
public record ShakePacket(float strength, int ticks) {

    public static void encode(ShakePacket p, FriendlyByteBuf buf) {
        buf.writeFloat(p.strength);
        buf.m_130130_(p.ticks);
    }

    public static ShakePacket decode(FriendlyByteBuf buf) {
        // The fields are read in the order encode writes them, float first, so a mismatch on
        // either side misreads the bytes.
        return new ShakePacket(buf.readFloat(), buf.m_130242_());
    }

    public static void handle(ShakePacket p, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor runs the inner supplier only on the client dist, so CameraShake is never
        // loaded on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                CameraShake.start(p.strength, p.ticks)));
        ctx.get().setPacketHandled(true);
    }
}
