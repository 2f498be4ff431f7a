// Stand-in for Minecraft's BlockState: only what Jalvabex calls.
package net.minecraft.world.level.block.state;

public class BlockState {
}
