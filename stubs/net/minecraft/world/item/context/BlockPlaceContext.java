// Stand-in for Minecraft's BlockPlaceContext: only what Jalvabex calls.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
}
