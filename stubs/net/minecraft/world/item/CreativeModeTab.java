// Stand-in for Minecraft's CreativeModeTab: only what Jalvabex calls.
package net.minecraft.world.item;

public class CreativeModeTab {
}
