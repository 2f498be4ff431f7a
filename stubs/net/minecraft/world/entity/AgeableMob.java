// Stand-in for Minecraft's AgeableMob: only what Jalvabex calls.
package net.minecraft.world.entity;

public abstract class AgeableMob extends PathfinderMob {
}
