// Stand-in for Minecraft's RegistryAccess: only what Jalvabex calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> r = net.minecraft.core.registries.BuiltInRegistries.f_257047_.m_7745_(key.m_135782_());
        if (r != null) return (Registry<E>) r;
        // An unknown key gets a new empty registry here, where Minecraft throws instead.
        return (Registry<E>) registries.computeIfAbsent(key, k -> new MappedRegistry<>((ResourceKey<Registry<E>>) k));
    }
}
