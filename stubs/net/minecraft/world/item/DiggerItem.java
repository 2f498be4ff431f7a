// Stand-in for Minecraft's DiggerItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
}
