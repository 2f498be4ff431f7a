// Stand-in for Minecraft's RotatedPillarBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class RotatedPillarBlock extends Block {
}
