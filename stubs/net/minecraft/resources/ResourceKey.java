// Stand-in for Minecraft's ResourceKey: only what Jalvabex calls.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName, location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> create(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + "/" + location, k -> new ResourceKey<>(registryName, location));
    }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) { return create(registry.location, location); }
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> m_135788_(ResourceLocation location) { return create(new ResourceLocation("minecraft", "root"), location); }

    public ResourceLocation m_135782_() { return location; }
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
