/*
 * Makes an item that always reports true from m_5812_ and builds its tooltip key from its own
 * registry path.
 */
package com.jalvabex.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Fire-resistant, always-glinting relic; its tooltip key follows the item's registry path. */
public class RelicItem extends Item {
    /**
     * m_41486_ is applied to props before super, so every RelicItem gets it whatever props the
     * caller passes.
     */
    public RelicItem(Properties props) { super(props.m_41486_()); }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        // The path comes from looking this item up in the item registry; an item registered at
        // path x gets the key tooltip.jalvabex.x.
        String id = BuiltInRegistries.f_257033_.m_7981_(this).m_135815_();
        tip.add(Component.m_237115_("tooltip.jalvabex." + id).m_130940_(ChatFormatting.GOLD));
    }
}
