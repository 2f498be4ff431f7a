// Stand-in for Forge's ComputeFovModifierEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public class ComputeFovModifierEvent extends net.minecraftforge.eventbus.api.Event {
}
