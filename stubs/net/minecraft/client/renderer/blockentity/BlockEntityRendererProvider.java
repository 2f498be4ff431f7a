// Stand-in for Minecraft's BlockEntityRendererProvider: only what Jalvabex calls.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity> {
}
