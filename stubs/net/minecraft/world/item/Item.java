// Stand-in for Minecraft's Item: only what Jalvabex calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements net.minecraft.world.level.ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;
    @Nullable private final FoodProperties foodProperties;

    public Item(Properties p) {
        this.maxStackSize = p.maxStackSize;
        this.maxDamage = p.maxDamage;
        this.rarity = p.rarity;
        this.fireResistant = p.fireResistant;
        this.foodProperties = p.foodProperties;
    }

    public static Item m_41439_(Block block) { Item i = BY_BLOCK.get(block); return i == null ? Items.f_41852_ : i; }

    @Override public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41472_() { return foodProperties != null; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // A food item is always put into use here, unlike Minecraft, which first checks whether
        // the player can eat it and fails when they cannot.
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) { return false; }
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {}
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
    public boolean m_5812_(ItemStack stack) { return stack.m_41782_() && !stack.m_41783_().m_128437_("Enchantments", 10).isEmpty(); }
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
    /**
     * Food always takes 32 ticks here, unlike Minecraft, which gives fast food 16.
     */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }
    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }
    public int m_142158_(ItemStack stack) { return Math.round(13.0F - stack.m_41773_() * 13.0F / maxDamage); }
    public int m_142159_(ItemStack stack) {
        float f = Math.max(0.0F, (maxDamage - (float) stack.m_41773_()) / maxDamage);
        return Mth.m_14169_(f / 3.0F, 1.0F, 1.0F);
    }

    // Forge's IForgeItem hooks
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return !oldStack.equals(newStack); }
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }
    @Nullable public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    @Override public String toString() {
        var key = net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(this);
        return key == null ? super.toString() : key.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        FoodProperties foodProperties;

        public Properties m_41487_(int max) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = max;
            return this;
        }
        public Properties m_41499_(int durability) { return maxDamage == 0 ? m_41503_(durability) : this; }
        public Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties m_41489_(FoodProperties food) { foodProperties = food; return this; }
    }
}
