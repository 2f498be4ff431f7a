// Stand-in for Minecraft's Item: only what Jalvabex calls.
package net.minecraft.world.item;

public class Item implements net.minecraft.world.level.ItemLike {
}
