/*
 * Carries a beam's two endpoints, colour, width, lifetime and spiral flag from the server to
 * players near the beam, where the client adds the effect. send targets a 128-block radius around
 * the beam's midpoint in the level's dimension.
 */
package com.jalvabex.network;

import com.jalvabex.client.BeamFx;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server -> nearby clients: spawn a beam effect between two points.
 */
public record BeamPacket(Vec3 from, Vec3 to, int color, float width, int life, boolean spiral) {

    public static void send(ServerLevel level, Vec3 from, Vec3 to,
                            int color, float width, int life, boolean spiral) {
        // For example, from (0,64,0) to (10,64,20) gives a midpoint of (5,64,10).
        Vec3 mid = from.m_82549_(to).m_82490_(0.5);
        RiftNet.CHANNEL.send(
                PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(
                        mid.f_82479_, mid.f_82480_, mid.f_82481_, 128, level.m_46472_())),
                new BeamPacket(from, to, color, width, life, spiral));
    }

    /**
     * Writes six doubles, then colour, width, life and spiral; decode must read them back in
     * exactly this order.
     */
    public static void encode(BeamPacket p, FriendlyByteBuf buf) {
        buf.writeDouble(p.from.f_82479_).writeDouble(p.from.f_82480_).writeDouble(p.from.f_82481_);
        buf.writeDouble(p.to.f_82479_).writeDouble(p.to.f_82480_).writeDouble(p.to.f_82481_);
        buf.writeInt(p.color);
        buf.writeFloat(p.width);
        buf.m_130130_(p.life);
        buf.writeBoolean(p.spiral);
    }

    public static BeamPacket decode(FriendlyByteBuf buf) {
        return new BeamPacket(
                new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                buf.readInt(), buf.readFloat(), buf.m_130242_(), buf.readBoolean());
    }

    public static void handle(BeamPacket p, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued onto the main thread, and BeamFx is called only on the client
        // distribution.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                BeamFx.add(p.from, p.to, p.color, p.width, p.life, p.spiral)));
        ctx.get().setPacketHandled(true);
    }
}
