// Stand-in for Minecraft's BlockStateProperties: only what Jalvabex calls.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
}
