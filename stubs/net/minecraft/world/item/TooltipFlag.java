// Stand-in for Minecraft's TooltipFlag: only what Jalvabex calls.
package net.minecraft.world.item;

public interface TooltipFlag {
}
