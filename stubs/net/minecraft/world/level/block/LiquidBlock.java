// Stand-in for Minecraft's LiquidBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock(Properties properties) { super(properties); }
}
