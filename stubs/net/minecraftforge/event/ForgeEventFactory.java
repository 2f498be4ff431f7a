// Stand-in for Forge's ForgeEventFactory: only what Jalvabex calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

/**
 * onProjectileImpact posts nothing here, while Forge posts a ProjectileImpactEvent.
 */
public class ForgeEventFactory {
    /** True when a listener canceled the impact; nothing in the stand-in listens for it. */
    public static boolean onProjectileImpact(Projectile projectile, HitResult ray) { return false; }
}
