// Stand-in for Minecraft's ProjectileUtil: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

public class ProjectileUtil {
}
