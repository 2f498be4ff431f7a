// Stand-in for Forge's RenderGuiOverlayEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

public abstract class RenderGuiOverlayEvent extends net.minecraftforge.eventbus.api.Event {
    private final NamedGuiOverlay overlay;

    protected RenderGuiOverlayEvent(NamedGuiOverlay overlay) { this.overlay = overlay; }

    public NamedGuiOverlay getOverlay() { return overlay; }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(NamedGuiOverlay overlay) { super(overlay); }
    }
}
