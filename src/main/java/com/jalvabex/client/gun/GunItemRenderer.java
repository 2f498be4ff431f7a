/*
 * Draws gun items outside first person. It looks up the GunRig for the item's GunType and fetches
 * the shared cached model from GunModels, then resets the model's bones. It centers the model in
 * the unit block and applies a pose for the display context before drawing the base and glow
 * passes. Third-person hands return early from their own branch; every other context falls through
 * to a shared upright flip and offset.
 */
package com.jalvabex.client.gun;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalvabex.client.model.RiftModel;
import com.jalvabex.item.GunItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Renders gun models as items (GUI, hand, ground, item-frame). */
public class GunItemRenderer extends BlockEntityWithoutLevelRenderer {

    public static GunItemRenderer INSTANCE;

    public GunItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
    }

    public static GunItemRenderer get() {
        if (INSTANCE == null) INSTANCE = new GunItemRenderer();
        return INSTANCE;
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack pose,
                          MultiBufferSource buffers, int light, int overlay) {
        // Stacks whose item is not a GunItem draw nothing.
        if (!(stack.m_41720_() instanceof GunItem gun)) return;
        GunRig rig = GunRig.of(gun.type);
        RiftModel<Entity> model = GunModels.get(rig.model());
        // Cached models are shared, so bones left posed by another draw are reset first.
        GunModels.resetPose(model);

        pose.m_85836_();
        // center in the unit cube
        pose.m_85837_(0.5, 0.5, 0.5);

        switch (ctx) {
            case GUI -> {
                pose.m_252781_(Axis.f_252436_.m_252977_(-90));
                pose.m_252781_(Axis.f_252529_.m_252977_(-8));
                pose.m_85837_(0, 0.08, 0.08);
                float s = rig.guiScale();
                pose.m_85841_(s, s, s);
            }
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> {
                pose.m_85837_(0, -0.12, 0.02);
                pose.m_85841_(0.75f, 0.75f, 0.75f);
                // Flip upright.
                pose.m_252781_(Axis.f_252403_.m_252977_(180));
                GunModels.draw(model, rig.model(), pose, buffers, light, 0.9f);
                // Pops here because the early return skips the pop at the end; leaving the stack
                // unbalanced would skew later renders.
                pose.m_85849_();
                return;
            }
            case GROUND -> {
                pose.m_252781_(Axis.f_252436_.m_252977_(-90));
                pose.m_85841_(0.5f, 0.5f, 0.5f);
            }
            case FIXED -> {
                pose.m_252781_(Axis.f_252436_.m_252977_(90));
                // Item frames reuse the GUI scale but turn the model +90 degrees, the opposite way
                // from the GUI and ground cases.
                pose.m_85841_(rig.guiScale(), rig.guiScale(), rig.guiScale());
            }
            default -> {
                pose.m_252781_(Axis.f_252436_.m_252977_(-90));
                pose.m_85841_(0.6f, 0.6f, 0.6f);
            }
        }
        // Flip upright.
        pose.m_252781_(Axis.f_252403_.m_252977_(180));
        // Applied after the scale, so this offset is in scaled units: 0.15625 and 0.1875 are
        // 2.5/16 and 3/16.
        pose.m_85837_(0, 0.15625, 0.1875);
        GunModels.draw(model, rig.model(), pose, buffers, light, 0.9f);

        pose.m_85849_();
    }
}
