// Stand-in for Forge's DeferredRegister: only what Jalvabex calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends net.minecraft.core.Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean filled;

    private DeferredRegister(ResourceKey<? extends net.minecraft.core.Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends net.minecraft.core.Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (filled) throw new IllegalStateException("Cannot register new entries to DeferredRegister after registration has fired");
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        if (entries.keySet().stream().anyMatch(o -> o.getId().equals(ro.getId())))
            throw new IllegalArgumentException("Duplicate registration " + name);
        entries.put((RegistryObject<T>) ro, sup);
        return ro;
    }

    /** Fills this register when the bus fires registration for its registry. */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
        // This records the registry with the bus so that RegisterEvent.postAll fires it. Forge
        // fires registration for every registry, whether or not a register is bound.
        RegisterEvent.bound(bus, registryKey);
    }

    private void onRegister(RegisterEvent event) {
        if (event.getRegistryKey() == registryKey) registerAll(event::register);
    }

    /** Creates every entry in registration order, handing each to the sink (id, object); runs once. */
    public void registerAll(BiConsumer<ResourceLocation, Object> sink) {
        if (filled) return;
        filled = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            if (value == null) throw new NullPointerException("Registry object " + e.getKey().getId() + " supplied null");
            // The holder takes the supplier's result directly, while Forge's RegistryObject reads
            // its value back from the registry after the event.
            e.getKey().set(value);
            sink.accept(e.getKey().getId(), value);
        }
    }

    public ResourceKey<? extends net.minecraft.core.Registry<T>> getRegistryKey() { return registryKey; }

    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableCollection(new ArrayList<>(entries.keySet())); }
}
