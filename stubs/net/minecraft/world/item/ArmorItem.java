// Stand-in for Minecraft's ArmorItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class ArmorItem extends Item {
}
