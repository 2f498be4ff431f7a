// Stand-in for Minecraft's ThrowableProjectile: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

public abstract class ThrowableProjectile extends Projectile {
}
