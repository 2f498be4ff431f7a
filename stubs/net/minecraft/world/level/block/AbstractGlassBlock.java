// Stand-in for Minecraft's AbstractGlassBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public abstract class AbstractGlassBlock extends Block {
    protected AbstractGlassBlock(Properties properties) { super(properties); }
}
