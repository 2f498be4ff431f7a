// Stand-in for Forge's RenderHandEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public class RenderHandEvent extends net.minecraftforge.eventbus.api.Event {
}
