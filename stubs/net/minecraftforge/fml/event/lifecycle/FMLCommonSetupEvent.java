// Stand-in for Forge's FMLCommonSetupEvent: only what Jalvabex calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
