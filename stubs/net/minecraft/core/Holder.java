// Stand-in for Minecraft's Holder: only what Jalvabex calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();
    default Optional<ResourceKey<T>> m_203543_() { return Optional.empty(); }
    default boolean m_203565_(ResourceKey<T> key) { return m_203543_().map(k -> k == key).orElse(false); }

    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        @Override public T m_203334_() { return value; }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        @Override public T m_203334_() { return value; }
        public ResourceKey<T> m_205785_() { return key; }
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
