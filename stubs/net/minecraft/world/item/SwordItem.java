// Stand-in for Minecraft's SwordItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
}
