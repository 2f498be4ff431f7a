// Stand-in for Minecraft's BlockBehaviour: only what Jalvabex calls.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
}
