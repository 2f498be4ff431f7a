// Stand-in for Minecraft's PathfinderMob: only what Jalvabex calls.
package net.minecraft.world.entity;

public abstract class PathfinderMob extends Mob {
}
