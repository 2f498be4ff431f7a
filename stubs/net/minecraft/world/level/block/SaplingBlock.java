// Stand-in for Minecraft's SaplingBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.AbstractTreeGrower;

public class SaplingBlock extends BushBlock {

    public SaplingBlock(AbstractTreeGrower grower, Properties properties) { super(properties); }
}
