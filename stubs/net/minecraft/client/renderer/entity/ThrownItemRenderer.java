// Stand-in for Minecraft's ThrownItemRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;

public class ThrownItemRenderer<T extends net.minecraft.world.entity.Entity & net.minecraft.world.entity.projectile.ItemSupplier> extends EntityRenderer<T> {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    /**
     * This stub ignores scale and fullBright, which Minecraft's renderer keeps.
     */
    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
    }

    @Override public ResourceLocation m_5478_(T entity) { return BLOCK_ATLAS; }
}
