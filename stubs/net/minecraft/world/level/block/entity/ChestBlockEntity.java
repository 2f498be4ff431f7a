// Stand-in for Minecraft's ChestBlockEntity: only what Jalvabex calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements net.minecraft.world.Container {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    protected ResourceLocation f_59605_;
    protected long f_59606_;

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58918_, pos, state); }

    public void m_59626_(ResourceLocation lootTable, long seed) { f_59605_ = lootTable; f_59606_ = seed; }

    /** A chest not yet opened saves the loot table that will fill it (loot tables are not run by the stand-in). */
    @Override protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Items are never saved here; the game writes the slots to the tag when there is no loot
        // table.
        if (f_59605_ != null) { tag.m_128359_("LootTable", f_59605_.toString()); tag.m_128356_("LootTableSeed", f_59606_); }
    }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = ContainerHelper.m_18969_(items, slot, amount);
        if (!s.m_41619_()) m_6596_();
        return s;
    }
    @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
    @Override public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
    @Override public boolean m_6542_(Player player) {
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }
    @Override public void m_6211_() { items.clear(); }
}
