// Stand-in for Forge's InputEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public abstract class InputEvent extends net.minecraftforge.eventbus.api.Event {
}
