package com.jalvabex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.jalvabex.Jalvabex;
import com.jalvabex.item.JetpackItem;
import com.jalvabex.item.RiftArmorItem;
import com.jalvabex.registry.RArmor;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
	Per-set wearable models - one humanoid per (set, piece), baked from
	its own model layer, with a texture and its glow-twin. Shared by the
	in-world {@link GlowLayer} and the inventory / item-frame
	{@link ArmorItemRenderer}.
*/
public final class ArmorModels {
	/**
	 * Keyed by "armor_<set>_<piece>". Each model is baked on first use and kept until clear(). The
	 * same instance is shared by every wearer and by the item renderer.
	 */
	private static final Map<String, HumanoidModel<LivingEntity>> CACHE = new HashMap<>();
	private ArmorModels() {}

	// "armor_<set>_<piece>", or null for non-jalvabex gear.
	public static String name(ItemStack stack) {
		// Checked before RiftArmorItem. The jetpack is named as the chestplate of a "jetpack" set,
		// which ArmorItemRenderer matches for its turn.
		if (stack.m_41720_() instanceof JetpackItem)
			return "armor_jetpack_chestplate";
		if (stack.m_41720_() instanceof RiftArmorItem armor) {
			// The material must be an RArmor or this cast throws ClassCastException. A constant
			// NOVA with BOOTS gives "armor_nova_boots".
			String set = ((RArmor) armor.m_40401_()).name().toLowerCase();
			String piece = switch (armor.m_266204_()) {
				case HELMET -> "helmet";
				case CHESTPLATE -> "chestplate";
				case LEGGINGS -> "leggings";
				case BOOTS -> "boots";
			};
			return "armor_" + set + "_" + piece;
		}
		return null;
	}

	public static HumanoidModel<LivingEntity> model(String name) {
		// The layer location is the mod id plus the full name, layer "main", so a layer must exist
		// under exactly that name.
		return CACHE.computeIfAbsent(name, model -> new HumanoidModel<>(
			Minecraft.m_91087_().m_167973_()
				.m_171103_(new ModelLayerLocation(Jalvabex.id(model), "main"))));
	}

	/** Drop cached armor models so they are baked again on next use. */
	public static void clear() {
		CACHE.clear();
	}

	/** The per-piece texture for an item, or null if it has no custom armor. */
	public static String texture(ItemStack stack) {
		String model = name(stack);
		return model == null ? null : "jalvabex:textures/entity/" + model + ".png";
	}

	/**
		Draws each worn piece's glow pass at full brightness.
	*/
	public static class GlowLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
		public GlowLayer(RenderLayerParent<T, M> parent) {
			super(parent);
		}

		@Override
		public void m_6494_(PoseStack pose, MultiBufferSource buffer, int light, T entity,
						   float limbSwing, float limbSwingAmount, float partialTicks,
						   float ageInTicks, float netHeadYaw, float headPitch) {
			if (entity.m_20145_()) return;
			for (EquipmentSlot slot : new EquipmentSlot[] {
					EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
				ItemStack stack = entity.m_6844_(slot);
				String model = ArmorModels.name(stack);
				if (model == null) continue;

				HumanoidModel<LivingEntity> armorModel = ArmorModels.model(model);
				// The shared model takes the parent's current pose before every draw, since its
				// last pose belongs to whichever entity or item drew it before.
				copy(m_117386_(), armorModel);
				armorModel.m_8009_(false);
				// After the model-wide call above, only the parts this slot covers are flagged.
				// LEGS flags the body part as CHEST does.
				switch (slot) {
					case HEAD -> { armorModel.f_102808_.f_104207_ = true; armorModel.f_102809_.f_104207_ = true; }
					case CHEST -> { armorModel.f_102810_.f_104207_ = true; armorModel.f_102811_.f_104207_ = true; armorModel.f_102812_.f_104207_ = true; }
					case LEGS -> { armorModel.f_102810_.f_104207_ = true; armorModel.f_102813_.f_104207_ = true; armorModel.f_102814_.f_104207_ = true; }
					// Only FEET reaches here, given the four-slot array above.
					default -> { armorModel.f_102813_.f_104207_ = true; armorModel.f_102814_.f_104207_ = true; }
				}
				// Only the glow texture is drawn here, so every worn piece needs its _glow file.
				ResourceLocation glow = new ResourceLocation("jalvabex", "textures/entity/" + model + "_glow.png");
				armorModel.m_7695_(pose,
					buffer.m_6299_(RenderType.m_110488_(glow)),
					15728880, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
			}
		}

		private static void copy(HumanoidModel from, HumanoidModel to) {
			from.m_102872_(to);
		}
	}

	/** The vanilla name of an armor piece type. */
	public static String piece(ArmorItem.Type type) {
		return type.m_266355_();
	}
}
