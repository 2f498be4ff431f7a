// Stand-in for Minecraft's Mob: only what Jalvabex calls.
package net.minecraft.world.entity;

public abstract class Mob extends LivingEntity {
}
