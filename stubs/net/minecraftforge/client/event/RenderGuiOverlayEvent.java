// Stand-in for Forge's RenderGuiOverlayEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public abstract class RenderGuiOverlayEvent extends net.minecraftforge.eventbus.api.Event {
}
