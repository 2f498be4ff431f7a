// Stand-in for Minecraft's BlockItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class BlockItem extends Item {
}
