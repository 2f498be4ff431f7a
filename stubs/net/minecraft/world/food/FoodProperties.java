// Stand-in for Minecraft's FoodProperties: only what Jalvabex calls.
package net.minecraft.world.food;

public class FoodProperties {
}
