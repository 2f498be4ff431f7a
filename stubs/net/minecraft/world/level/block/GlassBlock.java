// Stand-in for Minecraft's GlassBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class GlassBlock extends AbstractGlassBlock {
    public GlassBlock(Properties properties) { super(properties); }
}
