/*
 * Makes armor pieces keyed by an RArmor material. The texture path, model name and tooltip key are
 * all built from the material's lowercased enum name and the piece type's m_266355_() name.
 * fullSet lets other code test whether a player wears all four pieces of one material, with a
 * JetpackItem accepted in the EXO chest slot. On the client each piece supplies an ArmorModels
 * model and ArmorItemRenderer.
 */
package com.jalvabex.item;

import com.jalvabex.client.ArmorItemRenderer;
import com.jalvabex.client.ArmorModels;
import com.jalvabex.registry.RArmor;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Variant armor reads its texture from assets/jalvabex/textures/entity/armor_<mat>_<type>.png. */
public class RiftArmorItem extends ArmorItem {
    public RiftArmorItem(RArmor mat, Type type, Properties props) {
        // Only the VOID material gets m_41486_ added to its props; other materials pass props
        // through unchanged.
        super(mat, type, mat == RArmor.VOID ? props.m_41486_() : props);
    }

    /** True if player is wearing the full set of {@code mat} pieces (a jetpack may stand in for the exo chestplate). */
    public static boolean fullSet(Player p, RArmor mat) {
        // Checks the slots in the fixed order head, chest, legs, feet and stops at the first one
        // that fails.
        for (EquipmentSlot s : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack st = p.m_6844_(s);
            // Empty slots and non-armor items fail the instanceof test, as does armor of any other
            // material.
            boolean ok = st.m_41720_() instanceof ArmorItem ai && ai.m_40401_() == mat;
            // This fallback applies only to EXO in the chest slot; a jetpack in any other case
            // still fails.
            if (!ok && mat == RArmor.EXO && s == EquipmentSlot.CHEST
                    && st.m_41720_() instanceof JetpackItem) ok = true;
            if (!ok) return false;
        }
        return true;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity,
                                   EquipmentSlot slot, String type) {
        // The cast assumes the material is an RArmor, which the constructor enforces; VOID with
        // type name t gives jalvabex:textures/entity/armor_void_t.png.
        return "jalvabex:textures/entity/armor_" + ((RArmor) m_40401_()).name().toLowerCase() + "_" + m_266204_().m_266355_() + ".png";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity,
                    ItemStack stack, EquipmentSlot slot,
                    HumanoidModel<?> original) {
                // Uses the same armor_<mat>_<type> name as the texture, without its folder and
                // extension.
                return ArmorModels.model("armor_" + ((RArmor) m_40401_()).name().toLowerCase() + "_" + m_266204_().m_266355_());
            }
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return ArmorItemRenderer.get();
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tip, TooltipFlag flag) {
        // All pieces of one material share a key; EXO gives tooltip.jalvabex.set.exo.
        String mat = ((RArmor) m_40401_()).name().toLowerCase();
        tip.add(Component.m_237115_("tooltip.jalvabex.set." + mat).m_130940_(ChatFormatting.DARK_AQUA));
    }
}
