// Stand-in for Forge's EventBus: only what Jalvabex calls.
package net.minecraftforge.eventbus;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Entry(Object owner, Consumer<Event> call) {}

    private final Map<Class<?>, List<Entry>> listeners = new ConcurrentHashMap<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method m : type.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            add(params[0], target, e -> invoke(m, receiver, e));
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void unregister(Object target) {
        for (List<Entry> list : listeners.values()) list.removeIf(en -> en.owner == target);
    }

    @Override
    public boolean post(Event event) {
        List<Entry> calls = new ArrayList<>();
        for (Class<?> c = event.getClass(); c != null && Event.class.isAssignableFrom(c); c = c.getSuperclass()) {
            List<Entry> list = listeners.get(c);
            if (list != null) calls.addAll(list);
        }
        // Listeners run in this order: first those for the event's own class, then those for each
        // superclass in turn, each group in the order it was added. The loop stops at the first
        // cancel. Forge's bus instead orders listeners by priority, and still hands a canceled
        // event to listeners that set receiveCanceled.
        for (Entry en : calls) {
            if (event.isCanceled()) break;
            en.call.accept(event);
        }
        return event.isCanceled();
    }

    @Override
    public <T extends Event> void addListener(Listener<T> listener) {
        addListener(eventType(listener), listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        add(type, listener, e -> listener.accept((T) e));
    }

    private void add(Class<?> type, Object owner, Consumer<Event> call) {
        listeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(new Entry(owner, call));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Class<T> eventType(Listener<T> listener) {
        try {
            Method replace = listener.getClass().getDeclaredMethod("writeReplace");
            replace.setAccessible(true);
            SerializedLambda lambda = (SerializedLambda) replace.invoke(listener);
            String sig = lambda.getInstantiatedMethodType();
            String name = sig.substring(sig.indexOf("(L") + 2, sig.indexOf(';')).replace('/', '.');
            return (Class<T>) Class.forName(name, false, listener.getClass().getClassLoader());
        } catch (ReflectiveOperationException | RuntimeException ex) {
            throw new IllegalArgumentException("Cannot tell the event type of listener " + listener, ex);
        }
    }
}
