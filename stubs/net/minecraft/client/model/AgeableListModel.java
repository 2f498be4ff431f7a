// Stand-in for Minecraft's AgeableListModel: only what Jalvabex calls.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class AgeableListModel<E extends net.minecraft.world.entity.Entity> extends EntityModel<E> {
    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        // No baby scaling here; Minecraft's shrinks the parts of young models.
        for (ModelPart part : m_5607_()) part.m_104306_(pose, consumer, light, overlay, r, g, b, a);
        for (ModelPart part : m_5608_()) part.m_104306_(pose, consumer, light, overlay, r, g, b, a);
    }

    protected abstract Iterable<ModelPart> m_5607_();

    protected abstract Iterable<ModelPart> m_5608_();
}
