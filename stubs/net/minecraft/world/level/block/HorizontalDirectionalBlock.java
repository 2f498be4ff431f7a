// Stand-in for Minecraft's HorizontalDirectionalBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public abstract class HorizontalDirectionalBlock extends Block {
}
