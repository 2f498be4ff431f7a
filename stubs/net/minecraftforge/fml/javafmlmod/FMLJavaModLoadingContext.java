// Stand-in for Forge's FMLJavaModLoadingContext: only what Jalvabex calls.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
