// Stand-in for Minecraft's EntityHitResult: only what Jalvabex calls.
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
}
