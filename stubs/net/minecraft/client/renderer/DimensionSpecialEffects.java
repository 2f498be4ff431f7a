// Stand-in for Minecraft's DimensionSpecialEffects: only what Jalvabex calls.
package net.minecraft.client.renderer;

public abstract class DimensionSpecialEffects {
}
