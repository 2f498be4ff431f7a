// Stand-in for Minecraft's ItemSupplier: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {
}
