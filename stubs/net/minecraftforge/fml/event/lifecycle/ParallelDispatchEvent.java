// Stand-in for Forge's ParallelDispatchEvent: only what Jalvabex calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class ParallelDispatchEvent extends net.minecraftforge.eventbus.api.Event {
    private final List<Runnable> work = new ArrayList<>();

    /** Kept until the loader runs it, after every listener has seen the event. */
    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            try {
                task.run();
                done.complete(null);
            } catch (RuntimeException | Error ex) {
                done.completeExceptionally(ex);
                throw ex;
            }
        });
        return done;
    }

    /** Runs the queued work in order; the loader calls it after posting the event. */
    public void runEnqueuedWork() {
        List<Runnable> todo = new ArrayList<>(work);
        work.clear();
        todo.forEach(Runnable::run);
    }
}
