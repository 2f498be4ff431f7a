// Stand-in for Forge's TickEvent: only what Jalvabex calls.
package net.minecraftforge.event;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
}
