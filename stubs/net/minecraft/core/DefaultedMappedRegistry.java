// Stand-in for Minecraft's DefaultedMappedRegistry: only what Jalvabex calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) { super(key); this.defaultKey = new ResourceLocation(defaultKey); }

    @Override public ResourceLocation m_7981_(T value) { ResourceLocation k = super.m_7981_(value); return k == null ? defaultKey : k; }
    @Override public T m_7745_(ResourceLocation id) { T v = id == null ? null : super.m_7745_(id); return v != null ? v : super.m_7745_(defaultKey); }
}
