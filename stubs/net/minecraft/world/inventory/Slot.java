// Stand-in for Minecraft's Slot: only what Jalvabex calls.
package net.minecraft.world.inventory;

public class Slot {
}
