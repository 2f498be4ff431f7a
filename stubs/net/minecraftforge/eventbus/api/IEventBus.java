// Stand-in for Forge's IEventBus: only what Jalvabex calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    void unregister(Object target);

    /** Returns true when a listener canceled the event. */
    boolean post(Event event);

    /** The event type is read from the listener's parameter, as Forge reads it from the lambda. */
    <T extends Event> void addListener(Listener<T> listener);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** A listener whose event type can be read back (method references and lambdas become serializable). */
    interface Listener<T> extends Consumer<T>, java.io.Serializable {
    }
}
