// Stand-in for Forge's FMLClientSetupEvent: only what Jalvabex calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
