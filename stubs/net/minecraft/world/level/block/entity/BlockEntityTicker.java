// Stand-in for Minecraft's BlockEntityTicker: only what Jalvabex calls.
package net.minecraft.world.level.block.entity;

public interface BlockEntityTicker<T extends BlockEntity> {
}
