// Stand-in for Forge's NetworkEvent: only what Jalvabex calls.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private final Executor mainThread;
        private boolean packetHandled;

        /** sender: the player a client packet came from (null for server packets); mainThread runs enqueued work. */
        public Context(NetworkDirection direction, ServerPlayer sender, Executor mainThread) {
            this.direction = direction;
            this.sender = sender;
            this.mainThread = mainThread;
        }

        public NetworkDirection getDirection() { return direction; }

        public ServerPlayer getSender() { return sender; }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            mainThread.execute(() -> {
                try {
                    work.run();
                    done.complete(null);
                } catch (RuntimeException | Error ex) {
                    done.completeExceptionally(ex);
                    // The failure also escapes into the executor, so with Runnable::run it reaches
                    // the caller. Forge's main-thread queue only completes the future
                    // exceptionally.
                    throw ex;
                }
            });
            return done;
        }

        public void setPacketHandled(boolean handled) { packetHandled = handled; }

        public boolean getPacketHandled() { return packetHandled; }
    }
}
