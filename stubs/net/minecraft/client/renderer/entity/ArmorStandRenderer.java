// Stand-in for Minecraft's ArmorStandRenderer: draws the armour stand with its layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.ArmorStand;

public class ArmorStandRenderer extends LivingEntityRenderer<ArmorStand, HumanoidModel<ArmorStand>> {
    private static final ResourceLocation WOOD = new ResourceLocation("minecraft", "textures/entity/armorstand/wood.png");

    /**
     * Adds no layers; Minecraft's adds armour, held-item, elytra and head layers.
     */
    public ArmorStandRenderer(EntityRendererProvider.Context context) { super(context, new HumanoidModel<>(HumanoidModel.bare()), 0F); }

    @Override public ResourceLocation m_5478_(ArmorStand stand) { return WOOD; }
}
