package com.jalvabex.network;

import com.jalvabex.item.GunItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → server action intent for the held gun. The server checks the held
 * item before passing the action on — the client only declares intent.
 */
public record FirePacket(int action, boolean aiming) {

    public static void encode(FirePacket p, FriendlyByteBuf buf) {
        // Only the low 8 bits of action are sent and read back signed, so values above 127 arrive
        // negative: 200 arrives as -56.
        buf.writeByte(p.action);
        buf.writeBoolean(p.aiming);
    }

    public static FirePacket decode(FriendlyByteBuf buf) {
        return new FirePacket(buf.readByte(), buf.readBoolean());
    }

    public static void handle(FirePacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender, or one failing m_5833_, is dropped without acting.
            if (player == null || player.m_5833_()) return;
            ItemStack held = player.m_21205_();
            // Only the stack from m_21205_ is checked; any other held gun is ignored.
            if (held.m_41720_() instanceof GunItem gun) {
                gun.trigger(player, held, p.action, p.aiming);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
