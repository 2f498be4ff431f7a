// Stand-in for Minecraft's VoxelShape: only what Jalvabex calls.
package net.minecraft.world.phys.shapes;

public abstract class VoxelShape {
}
