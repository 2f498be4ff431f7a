// Stand-in for Forge's Event: only what Jalvabex calls.
package net.minecraftforge.eventbus.api;

public class Event {
}
