// Stand-in for Minecraft's BlockHitResult: only what Jalvabex calls.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
}
