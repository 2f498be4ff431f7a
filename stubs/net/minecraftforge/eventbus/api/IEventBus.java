// Stand-in for Forge's IEventBus: only what Jalvabex calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
