// Stand-in for Minecraft's HitResult: only what Jalvabex calls.
package net.minecraft.world.phys;

public abstract class HitResult {
}
