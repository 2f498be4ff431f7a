// Stand-in for Minecraft's AbstractTreeGrower: only what Jalvabex calls.
package net.minecraft.world.level.block.grower;

public abstract class AbstractTreeGrower {
}
