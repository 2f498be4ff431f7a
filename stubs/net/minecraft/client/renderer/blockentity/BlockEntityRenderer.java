// Stand-in for Minecraft's BlockEntityRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity> {
}
