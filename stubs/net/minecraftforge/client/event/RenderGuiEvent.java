// Stand-in for Forge's RenderGuiEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public abstract class RenderGuiEvent extends net.minecraftforge.eventbus.api.Event {
}
