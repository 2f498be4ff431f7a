/*
 * Draws melee items outside first person with the same cached model and GunModels passes as the
 * first-person view. It centers the model in the unit block, then poses it for the display
 * context.
 */
package com.jalvabex.client.melee;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalvabex.client.gun.GunModels;
import com.jalvabex.client.model.RiftModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Melee weapon world/GUI/hands rendering - same model as first-person. */
public class MeleeItemRenderer extends BlockEntityWithoutLevelRenderer {

    private static MeleeItemRenderer instance;

    public MeleeItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    public static MeleeItemRenderer get() {
        if (instance == null) instance = new MeleeItemRenderer();
        return instance;
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack pose,
                          MultiBufferSource buffers, int light, int overlay) {
        MeleeRig rig = MeleeRig.of(stack.m_41720_());
        // Items without a MeleeRig draw nothing.
        if (rig == null) return;
        RiftModel<Entity> model = GunModels.get(rig.model());
        GunModels.resetPose(model);

        pose.m_85836_();
        pose.m_85837_(0.5, 0.5, 0.5);
        switch (ctx) {
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> {
                pose.m_85837_(0, -0.05, 0.05);
                // Heavy rigs tilt further in third person, 60 degrees instead of 45.
                pose.m_252781_(Axis.f_252529_.m_252977_(rig.heavy() ? 60f : 45f));
                pose.m_85841_(0.85f, 0.85f, 0.85f);
            }
            case GROUND -> pose.m_85841_(0.5f, 0.5f, 0.5f);
            default -> {
                pose.m_252781_(Axis.f_252403_.m_252977_(-45));
                pose.m_85837_(0, -0.05, 0);
                float s = rig.guiScale();
                pose.m_85841_(s, s, s);
                // This shift comes after the scale, so it moves by half the rig's guiScale; e.g. a
                // guiScale of 0.62 gives 0.31.
                pose.m_85837_(0, -0.5, 0);
            }
        }

        // Every context ends with the same 180-degree flip before drawing.
        pose.m_252781_(Axis.f_252403_.m_252977_(180));
        GunModels.draw(model, rig.model(), pose, buffers, light, 0.9f);
        pose.m_85849_();
    }
}
