// Stand-in for Minecraft's Inventory: only what Jalvabex calls.
package net.minecraft.world.entity.player;

public class Inventory {
}
