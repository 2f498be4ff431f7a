// Stand-in for Forge's RegisterEvent: only what Jalvabex calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Fired on the mod bus once per registry; each DeferredRegister of that registry fills itself. */
public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
    /** The engine's registry order (vanilla's creation order) for the registries a mod may fill. */
    public static final List<String> ORDER = List.of("sound_event", "fluid", "mob_effect", "block", "enchantment",
            "entity_type", "item", "potion", "particle_type", "block_entity_type", "menu", "recipe_type",
            "recipe_serializer", "attribute", "worldgen/feature", "worldgen/structure_piece",
            "worldgen/structure_type", "creative_mode_tab");

    /** Receives each created object: its registry, its id, the object. */
    public interface Sink {
        void accept(ResourceKey<?> registry, ResourceLocation id, Object value);
    }

    private static final Map<IEventBus, Set<ResourceKey<?>>> KEYS = new WeakHashMap<>();

    private final ResourceKey<?> registryKey;
    private final Sink sink;

    public RegisterEvent(ResourceKey<?> registryKey, Sink sink) {
        this.registryKey = registryKey;
        this.sink = sink;
    }

    public ResourceKey<?> getRegistryKey() { return registryKey; }

    public void register(ResourceLocation id, Object value) { sink.accept(registryKey, id, value); }

    static synchronized void bound(IEventBus bus, ResourceKey<?> key) {
        KEYS.computeIfAbsent(bus, b -> new LinkedHashSet<>()).add(key);
    }

    /** Fires registration on the bus for every registry a DeferredRegister was bound for, in the engine's order. */
    public static void postAll(IEventBus bus, Sink sink) {
        List<ResourceKey<?>> keys;
        synchronized (RegisterEvent.class) {
            keys = new ArrayList<>(KEYS.getOrDefault(bus, Set.of()));
        }
        keys.sort(Comparator.comparingInt(RegisterEvent::rank).thenComparing(k -> k.m_135782_().toString()));
        for (ResourceKey<?> key : keys) bus.post(new RegisterEvent(key, sink));
    }

    private static int rank(ResourceKey<?> key) {
        int i = ORDER.indexOf(key.m_135782_().m_135815_());
        return i < 0 ? ORDER.size() : i;
    }
}
