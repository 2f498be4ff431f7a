// Stand-in for Forge's RegisterGuiOverlaysEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

public class RegisterGuiOverlaysEvent extends net.minecraftforge.eventbus.api.Event {
    private final String namespace;
    private final List<NamedGuiOverlay> aboveAll = new ArrayList<>();

    /** namespace: the mod id the overlay ids are made in. */
    public RegisterGuiOverlaysEvent(String namespace) { this.namespace = namespace; }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(namespace, id);
        // Forge rejects a duplicate id with IllegalArgumentException; this stub throws
        // IllegalStateException instead.
        if (aboveAll.stream().anyMatch(o -> o.id().equals(key))) throw new IllegalStateException("Overlay already registered: " + key);
        aboveAll.add(new NamedGuiOverlay(key, overlay));
    }

    public List<NamedGuiOverlay> getAboveAll() { return aboveAll; }
}
