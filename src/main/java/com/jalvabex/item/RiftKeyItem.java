/*
 * Makes a key item tied to one fixed RiftDest, which it exposes through dest(). The item always
 * reports true from m_5812_ and builds its tooltip key from the destination.
 */
package com.jalvabex.item;

import com.jalvabex.world.RiftDest;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Key bound to a rift destination; always shows the enchantment glint.
 */
public class RiftKeyItem extends Item {
    /**
     * Set once in the constructor and never changed, so each key instance stands for exactly one
     * destination.
     */
    private final RiftDest dest;

    public RiftKeyItem(RiftDest dest, Properties props) {
        super(props);
        this.dest = dest;
    }

    public RiftDest dest() { return dest; }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        // The key is tooltip.jalvabex.key. followed by the destination's m_7912_() value.
        tip.add(Component.m_237115_("tooltip.jalvabex.key." + dest.m_7912_())
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
