// Stand-in for Minecraft's SynchedEntityData: only what Jalvabex calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();

    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** Ids are numbered per class after the ids of its superclasses, as the engine does. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        synchronized (ID_POOL) {
            int id;
            if (ID_POOL.containsKey(owner)) id = ID_POOL.get(owner) + 1;
            else {
                int base = 0;
                for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass())
                    if (ID_POOL.containsKey(c)) { base = ID_POOL.get(c) + 1; break; }
                id = base;
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            ID_POOL.put(owner, id);
            return serializer.m_135021_(id);
        }
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key " + key + " for " + entity);
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key " + key + " for " + entity);
        Object old = values.put(key, value);
        // Unlike the game, nothing is marked dirty for sending, so a client's copy changes only
        // through syncTo.
        if (!java.util.Objects.equals(old, value)) entity.m_7350_(key);
    }

    /** In place of the data packets: the client's copy of the entity takes each value, hearing of those that changed. */
    @SuppressWarnings("unchecked")
    public void syncTo(SynchedEntityData client) {
        values.forEach((key, value) -> client.m_135381_((EntityDataAccessor<Object>) key, value));
    }
}
