/*
 * Renders armor items outside the world (inventory, item frames, hands, dropped items). It looks
 * up the stack's armor name and cached humanoid model through ArmorModels, picks the parts,
 * vertical offset and scale for the piece, and transforms the pose. Each part is then drawn twice:
 * once lit with the given light, then with its _glow texture at full brightness. get() creates one
 * shared instance on its first call.
 */
package com.jalvabex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalvabex.Jalvabex;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
	Item renderer for jalvabex armor items (inventory, item frames, hands,
	dropped items). Draws the matching humanoid armor model with a normal
	lit pass and the texture's glow-twin on top at full brightness,
	matching the in-world armor layers.
*/
public class ArmorItemRenderer extends BlockEntityWithoutLevelRenderer {
	private static ArmorItemRenderer INSTANCE;

	public ArmorItemRenderer() {
		super(
			Minecraft.m_91087_().m_167982_(),
			Minecraft.m_91087_().m_167973_()
		);
	}

	public static ArmorItemRenderer get() {
		// The instance is built on the first call, because the constructor reads renderers from
		// the running client.
		if (INSTANCE == null) INSTANCE = new ArmorItemRenderer();
		return INSTANCE;
	}

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack pose,
							 MultiBufferSource buffers, int light, int overlay) {
		String name = ArmorModels.name(stack);
		// Stacks that ArmorModels does not name produce no drawing.
		if (name == null) return;
		HumanoidModel<LivingEntity> model = ArmorModels.model(name);

		// Pick the parts this piece covers, then reset every part's pose
		List<ModelPart> parts;
		float yShift, scale;
		// Any name that does not end in helmet, chestplate or leggings takes the boots branch. For
		// example, a held chestplate is scaled by 0.72 × 0.60 = 0.432, but by 0.72 in the GUI.
		if (name.endsWith("helmet")) { parts = List.of(model.f_102808_); yShift = -4f; scale = 1.05f; }
		else if (name.endsWith("chestplate")) { parts = List.of(model.f_102810_, model.f_102811_, model.f_102812_); yShift = 5f; scale = 0.72f; }
		else if (name.endsWith("leggings")) { parts = List.of(model.f_102810_, model.f_102813_, model.f_102814_); yShift = 16f; scale = 0.82f; }
		else { parts = List.of(model.f_102813_, model.f_102814_); yShift = 22f; scale = 1f; }
		// The cached model is shared with ArmorModels.GlowLayer, which copies a wearer's pose into
		// it. All seven parts are therefore reset, not just the ones drawn here.
		for (ModelPart p : List.of(model.f_102808_, model.f_102809_, model.f_102810_,
				model.f_102811_, model.f_102812_, model.f_102813_, model.f_102814_)) {
			p.m_233569_();
		}

		pose.m_85836_();
		pose.m_85837_(0.5, 0.5, 0.5);
		if (ctx == ItemDisplayContext.GUI || ctx == ItemDisplayContext.FIXED) {
			// Turn the piece for GUI and item-frame display
			pose.m_252781_(Axis.f_252436_.m_252977_(
					name.endsWith("chestplate") && name.contains("jetpack") ? 150f : 200f));
			pose.m_252781_(Axis.f_252529_.m_252977_(-12f));
		}
		pose.m_85841_(ctx == ItemDisplayContext.GUI || ctx == ItemDisplayContext.FIXED ? scale : scale * 0.60f,
				ctx == ItemDisplayContext.GUI || ctx == ItemDisplayContext.FIXED ? scale : scale * 0.60f,
				ctx == ItemDisplayContext.GUI || ctx == ItemDisplayContext.FIXED ? scale : scale * 0.60f);
		pose.m_252781_(Axis.f_252403_.m_252977_(180f));
		// yShift is in model pixels, so it is divided by 16; leggings move by -1.0 on y in the
		// flipped frame.
		pose.m_252880_(0f, -yShift / 16f, 0f);

		ResourceLocation tex = Jalvabex.id("textures/entity/" + name + ".png");
		ResourceLocation glow = Jalvabex.id("textures/entity/" + name + "_glow.png");
		for (ModelPart p : parts) {
			p.m_104301_(pose, buffers.m_6299_(RenderType.m_110458_(tex)),
					light, OverlayTexture.f_118083_);
			// The glow pass comes after the lit pass so it lies on top. It uses a fixed packed
			// light value for full brightness, ignoring the incoming light.
			p.m_104301_(pose, buffers.m_6299_(RenderType.m_110488_(glow)),
					15728880, OverlayTexture.f_118083_);
		}
		// This pops the pose pushed before the transforms, so the caller's stack is left
		// unchanged.
		pose.m_85849_();
	}
}
