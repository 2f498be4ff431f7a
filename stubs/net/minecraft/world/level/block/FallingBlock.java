// Stand-in for Minecraft's FallingBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }
}
