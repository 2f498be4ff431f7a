// Stand-in for Forge's CustomizeGuiOverlayEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public abstract class CustomizeGuiOverlayEvent extends net.minecraftforge.eventbus.api.Event {
}
