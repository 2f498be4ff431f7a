// Stand-in for Minecraft's ThrowableItemProjectile: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
}
