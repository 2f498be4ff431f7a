// Stand-in for Minecraft's Registry: only what Jalvabex calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();
    ResourceLocation m_7981_(T value);
    Optional<ResourceKey<T>> m_7854_(T value);
    T m_7745_(ResourceLocation id);
    boolean m_7804_(ResourceLocation id);
    java.util.Set<ResourceLocation> m_6566_();
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);
    default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key));
    }
    Holder<T> m_263177_(T value);

    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).m_255290_(ResourceKey.m_135785_(registry.m_123023_(), id), value);
        return value;
    }
    static <V, T extends V> T m_194579_(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).m_255290_(key, value);
        return value;
    }
}
