// Stand-in for Minecraft's TieredItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class TieredItem extends Item {
}
