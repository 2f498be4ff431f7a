// Stand-in for Forge's RegisterKeyMappingsEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {
    private final List<KeyMapping> mappings = new ArrayList<>();

    /**
     * Forge adds the key to the game options' key mappings; this stub only collects it in a list.
     */
    public void register(KeyMapping key) { mappings.add(key); }

    public List<KeyMapping> getMappings() { return mappings; }
}
