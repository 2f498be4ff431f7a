// Stand-in for Minecraft's LivingEntityRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer.entity;

public abstract class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends EntityRenderer<T> implements net.minecraft.client.renderer.entity.RenderLayerParent<T, M> {
}
