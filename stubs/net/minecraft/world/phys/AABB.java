// Stand-in for Minecraft's AABB: only what Jalvabex calls.
package net.minecraft.world.phys;

public class AABB {
}
