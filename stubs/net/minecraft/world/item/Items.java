// Stand-in for Minecraft's Items: only what Jalvabex calls.
package net.minecraft.world.item;

public class Items {
}
