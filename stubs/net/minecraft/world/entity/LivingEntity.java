// Stand-in for Minecraft's LivingEntity: only what Jalvabex calls.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
}
