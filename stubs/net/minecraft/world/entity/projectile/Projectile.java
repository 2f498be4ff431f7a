// Stand-in for Minecraft's Projectile: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

public abstract class Projectile extends net.minecraft.world.entity.Entity {
}
