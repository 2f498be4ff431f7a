// Stand-in for Minecraft's Tier: only what Jalvabex calls.
package net.minecraft.world.item;

public interface Tier {
}
