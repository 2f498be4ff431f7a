package com.jalvabex.network;

import com.jalvabex.entity.boss.RiftColossus;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/** Client → server: a melee swing landed on a Colossus. Re-validated server-side
 *  (distance, player alive) before it resolves — the client only sends the intent. */
public record ColossusHitPacket(int id) {

    public static void encode(ColossusHitPacket p, FriendlyByteBuf buf) {
        buf.m_130130_(p.id);
    }

    public static ColossusHitPacket decode(FriendlyByteBuf buf) {
        return new ColossusHitPacket(buf.m_130242_());
    }

    public static void handle(ColossusHitPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            // The id is looked up in the sender's own level, and anything that is not a
            // RiftColossus is ignored.
            Entity e = sp.m_9236_().m_6815_(p.id);
            // Distance must be under 80 and the sender must pass the m_6084_ check before the hit
            // resolves.
            if (e instanceof RiftColossus c && c.m_20270_(sp) < 80.0F && sp.m_6084_()) {
                c.meleeFrom(sp);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
