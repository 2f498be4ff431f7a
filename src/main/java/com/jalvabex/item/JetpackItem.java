/*
 * Turns a chestplate into a fuel-limited thrust source. The server calls thrust once per tick of
 * flight. Each call reads fuel from the worn stack's NBT, refuels from an energy cell when empty,
 * spends one unit, writes fuel back and emits exhaust. The same fuel value drives the item bar and
 * the tooltip percentage.
 */
package com.jalvabex.item;

import com.jalvabex.client.ArmorItemRenderer;
import com.jalvabex.client.ArmorModels;
import com.jalvabex.registry.RArmor;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RSounds;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Chestplate jetpack. Fuel sits in an NBT int ("Fuel", 0..MAX_FUEL) and shows as the item bar;
 *  an energy cell from the inventory refuels it once it runs dry. */
public class JetpackItem extends ArmorItem {
    /**
     * One full tank is 400 thrust ticks, so each energy cell buys about 20 seconds of flight at 20
     * ticks per second.
     */
    public static final int MAX_FUEL = 400;

    public JetpackItem(Properties props) {
        super(RArmor.JETPACK, Type.CHESTPLATE, props);
    }

    /**
     * A stack with no "Fuel" tag reads as full, so a freshly crafted pack starts at MAX_FUEL
     * without needing its NBT set up.
     */
    public static int fuel(ItemStack s) {
        return s.m_41782_() && s.m_41783_().m_128441_("Fuel") ? s.m_41783_().m_128451_("Fuel") : MAX_FUEL;
    }

    /**
     * Returns the empty stack rather than null when the chest slot holds no jetpack, so callers
     * only test isEmpty.
     */
    public static ItemStack worn(Player p) {
        ItemStack chest = p.m_6844_(EquipmentSlot.CHEST);
        return chest.m_41720_() instanceof JetpackItem ? chest : ItemStack.f_41583_;
    }

    /** Server: apply one tick of thrust to the player's worn jetpack (no-op without one / without fuel). */
    public static void thrust(ServerPlayer player) {
        ItemStack pack = worn(player);
        if (pack.m_41619_()) return;
        int fuel = fuel(pack);
        // Refuelling is only tried once the tank hits zero; creative players skip it and never
        // spend fuel.
        if (fuel <= 0 && !player.m_150110_().f_35937_) {
            // refuel from any energy cell in inventory
            for (ItemStack s : player.m_150109_().f_35974_)
                if (s.m_150930_(RItems.ENERGY_CELL.get())) {
                    s.m_41774_(1);
                    // Only the first matching cell is used, and only one item is taken from it;
                    // the tank resets to full rather than adding to what is left.
                    fuel = MAX_FUEL; // one cell tops the pack up
                    break;
                }
            // No cell was found, so no thrust is applied and the fuel tag is left unwritten.
            if (fuel <= 0) return; // stranded — glide down
        }
        // Creative players still reach the tag write below, but their fuel value stays the same.
        if (!player.m_150110_().f_35937_) fuel--;
        pack.m_41784_().m_128405_("Fuel", fuel);
        // Fall distance is reset on every thrust tick, so landing after a burn never counts the
        // height climbed before it.
        player.m_183634_(); // never eat thrust fall damage

        ServerLevel level = player.m_284548_();
        double yaw = Math.toRadians(player.f_20883_);
        // The offset points opposite the body's facing: at yaw 0 the player faces +z, giving bx 0
        // and bz -0.3, which puts the exhaust behind the back.
        double bx = Math.sin(yaw) * 0.3, bz = -Math.cos(yaw) * 0.3;
        level.m_8767_(ParticleTypes.f_123744_,
                player.m_20185_() + bx, player.m_20186_() + 0.7, player.m_20189_() + bz, 2, 0.05, 0.05, 0.05, 0.02);
        level.m_8767_(ParticleTypes.f_123762_,
                player.m_20185_() + bx, player.m_20186_() + 0.5, player.m_20189_() + bz, 1, 0.05, 0.05, 0.05, 0.02);
        // Plays the loop sound only every sixth tick of the player's tick count, so it does not
        // stack up on every thrust tick.
        if (player.f_19797_ % 6 == 0)
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    RSounds.JETPACK.get(), SoundSource.PLAYERS, 0.5F, 1F);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "jalvabex:textures/entity/armor_jetpack_chestplate.png";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override public HumanoidModel<?> getHumanoidArmorModel(LivingEntity holder, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
                return ArmorModels.model("armor_jetpack_chestplate");
            }
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() { return ArmorItemRenderer.get(); }
        });
    }

    @Override public boolean shouldCauseReequipAnimation(ItemStack o, ItemStack n, boolean slotChanged) {
        return slotChanged || !ItemStack.m_41656_(o, n);
    }

    // bar shows the fuel left; visible once fuel isn't full or the pack is damaged
    @Override public boolean m_142522_(ItemStack s) { return fuel(s) < MAX_FUEL || s.m_41768_(); }
    /**
     * Bar width out of 13 pixels: with 200 fuel, 13 × 200 / 400 = 6.5, which rounds to 7.
     */
    @Override public int m_142158_(ItemStack s) { return Math.round(13f * fuel(s) / MAX_FUEL); }
    @Override public int m_142159_(ItemStack s) { return 0xFF8A2A; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        // Integer division rounds down, so 399 fuel shows 99% and only a full tank shows 100%.
        int pct = fuel(stack) * 100 / MAX_FUEL;
        tip.add(Component.m_237110_("tooltip.jalvabex.jetpack", pct).m_130940_(ChatFormatting.GOLD));
    }
}
