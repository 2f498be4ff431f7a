// Stand-in for Minecraft's BlockPlaceContext: only what Jalvabex calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;

    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_(), ctx.m_43722_(), ctx.m_43718_());
        this.relativePos = ctx.m_43718_().m_82425_().m_121945_(ctx.m_43718_().m_82434_());
    }

    /**
     * This is always the neighbour; Minecraft returns the clicked block when it can be replaced.
     */
    @Override public BlockPos m_8083_() { return relativePos; }
}
