// Stand-in for Minecraft's BlockPos: only what Jalvabex calls.
package net.minecraft.core;

public class BlockPos extends net.minecraft.core.Vec3i {
}
