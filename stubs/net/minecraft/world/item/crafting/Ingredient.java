// Stand-in for Minecraft's Ingredient: only what Jalvabex calls.
package net.minecraft.world.item.crafting;

public class Ingredient {
}
