// Stand-in for Minecraft's PickaxeItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
}
