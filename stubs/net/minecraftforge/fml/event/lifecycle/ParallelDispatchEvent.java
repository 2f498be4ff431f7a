// Stand-in for Forge's ParallelDispatchEvent: only what Jalvabex calls.
package net.minecraftforge.fml.event.lifecycle;

public abstract class ParallelDispatchEvent extends net.minecraftforge.eventbus.api.Event {
}
