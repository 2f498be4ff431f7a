/*
 * Creates the mod's one SimpleChannel and registers its ten packet types, five server-to-client
 * and five client-to-server, each with its encoder, decoder and handler. register must run before
 * any of them is sent, and toPlayer and toServer wrap the two send directions.
 */
package com.jalvabex.network;

import com.jalvabex.Jalvabex;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's packet channel: every packet is registered here, in a fixed order. */
public final class RiftNet {

    /**
     * Both the client and server acceptance checks compare a peer's version string to this one, so
     * changing it refuses peers that still report the old value.
     */
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            Jalvabex.id("main"), () -> VERSION, VERSION::equals, VERSION::equals);

    private RiftNet() {}

    public static void register() {
        // Ids follow call order: BeamPacket gets 0, ShakePacket 4, ColossusHitPacket 5 and
        // JetpackPacket 9. Both sides must therefore register the same list in the same order, and
        // inserting a line shifts every id after it.
        int id = 0;
        Optional<NetworkDirection> toClient = Optional.of(NetworkDirection.PLAY_TO_CLIENT);
        Optional<NetworkDirection> toServer = Optional.of(NetworkDirection.PLAY_TO_SERVER);
        // server → client
        CHANNEL.registerMessage(id++, BeamPacket.class, BeamPacket::encode, BeamPacket::decode, BeamPacket::handle, toClient);
        CHANNEL.registerMessage(id++, ColossusCinePacket.class, ColossusCinePacket::encode, ColossusCinePacket::decode, ColossusCinePacket::handle, toClient);
        CHANNEL.registerMessage(id++, ColossusGripPacket.class, ColossusGripPacket::encode, ColossusGripPacket::decode, ColossusGripPacket::handle, toClient);
        CHANNEL.registerMessage(id++, GunFxPacket.class, GunFxPacket::encode, GunFxPacket::decode, GunFxPacket::handle, toClient);
        CHANNEL.registerMessage(id++, ShakePacket.class, ShakePacket::encode, ShakePacket::decode, ShakePacket::handle, toClient);
        // client → server
        CHANNEL.registerMessage(id++, ColossusHitPacket.class, ColossusHitPacket::encode, ColossusHitPacket::decode, ColossusHitPacket::handle, toServer);
        CHANNEL.registerMessage(id++, FirePacket.class, FirePacket::encode, FirePacket::decode, FirePacket::handle, toServer);
        CHANNEL.registerMessage(id++, PhotoPacket.class, PhotoPacket::encode, PhotoPacket::decode, PhotoPacket::handle, toServer);
        CHANNEL.registerMessage(id++, ReloadPacket.class, ReloadPacket::encode, ReloadPacket::decode, ReloadPacket::handle, toServer);
        CHANNEL.registerMessage(id++, JetpackPacket.class, JetpackPacket::encode, JetpackPacket::decode, JetpackPacket::handle, toServer);
    }

    public static void toPlayer(ServerPlayer player, Object msg) {
        // PacketDistributor.PLAYER delivers the message to that one player's connection only.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static void toServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }
}
