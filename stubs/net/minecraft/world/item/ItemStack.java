// Stand-in for Minecraft's ItemStack: only what Jalvabex calls.
package net.minecraft.world.item;

public final class ItemStack {
}
