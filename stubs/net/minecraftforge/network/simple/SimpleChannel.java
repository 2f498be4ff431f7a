// Stand-in for Forge's SimpleChannel: only what Jalvabex calls.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** One registered message type. */
    public record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
    private BiConsumer<PacketDistributor.PacketTarget, Object> toClients;
    private Consumer<Object> toServer;

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
        if (byIndex.containsKey(index) || byType.containsKey(messageType))
            throw new IllegalArgumentException("Message " + messageType.getName() + " or index " + index + " already registered on " + name);
        Message<M> m = new Message<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byType.put(messageType, m);
        byIndex.put(index, m);
    }

    /** The launcher connects the two directions; until then a message is handled in this process. */
    public void connect(BiConsumer<PacketDistributor.PacketTarget, Object> toClients, Consumer<Object> toServer) {
        this.toClients = toClients;
        this.toServer = toServer;
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        message(message);
        // Without a connection the handler runs at once on this thread, while Forge hands the
        // message to the network for the other side to handle.
        if (toClients != null) toClients.accept(target, message);
        else receive(message, NetworkDirection.PLAY_TO_CLIENT, null, Runnable::run);
    }

    public <M> void sendToServer(M message) {
        message(message);
        // When the message is handled locally, getSender() gives null, while Forge on the server
        // would give the sending player.
        if (toServer != null) toServer.accept(message);
        else receive(message, NetworkDirection.PLAY_TO_SERVER, null, Runnable::run);
    }

    /** Delivers a message as the other side would: encoded, decoded, then its handler runs; returns whether it was marked handled. */
    @SuppressWarnings("unchecked")
    public <M> boolean receive(M message, NetworkDirection direction, ServerPlayer sender, java.util.concurrent.Executor mainThread) {
        Message<M> m = (Message<M>) message(message);
        if (m.direction().isPresent() && m.direction().get() != direction)
            throw new IllegalStateException("Message " + m.type().getName() + " sent the wrong way (" + direction + ")");
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder().accept(message, buf);
        M copy = m.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender, mainThread);
        m.handler().accept(copy, () -> ctx);
        return ctx.getPacketHandled();
    }

    private Message<?> message(Object message) {
        Message<?> m = byType.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
        return m;
    }
}
