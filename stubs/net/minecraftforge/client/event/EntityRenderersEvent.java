// Stand-in for Forge's EntityRenderersEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public abstract class EntityRenderersEvent extends net.minecraftforge.eventbus.api.Event {
}
