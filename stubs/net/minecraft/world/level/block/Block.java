// Stand-in for Minecraft's Block: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
}
