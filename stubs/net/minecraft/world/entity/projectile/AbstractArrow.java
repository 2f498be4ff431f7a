// Stand-in for Minecraft's AbstractArrow: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

public abstract class AbstractArrow extends Projectile {
}
