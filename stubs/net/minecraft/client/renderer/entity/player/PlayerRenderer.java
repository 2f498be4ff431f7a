// Stand-in for Minecraft's PlayerRenderer: the renderer of a player skin, drawing the player with its skin's texture and its layers.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, HumanoidModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context) { super(context, new HumanoidModel<>(HumanoidModel.bare()), 0.5F); }

    @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return player.m_108560_(); }
}
