// Stand-in for Minecraft's ChestBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class ChestBlock extends BaseEntityBlock {
}
