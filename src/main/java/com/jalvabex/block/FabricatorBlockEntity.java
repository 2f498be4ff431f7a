/*
 * Four-slot fabricator container. Each server tick it turns fuel into buffered energy, then
 * advances the recipe matched by the two input slots. Each working tick costs 2 energy, and when
 * progress reaches the recipe time the result goes into the output slot. progress, maxProgress and
 * energy are saved to NBT and passed to the menu through ContainerData. Automation is limited by
 * side: the top inserts into inputs, the sides into fuel, and the bottom extracts output.
 */
package com.jalvabex.block;

import com.jalvabex.menu.FabricatorMenu;
import com.jalvabex.registry.RBlockEntities;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FabricatorBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {

    // Slots: 0,1 = inputs, 2 = fuel, 3 = output.
    public static final int IN_A = 0;
    public static final int IN_B = 1;
    public static final int FUEL = 2;
    public static final int OUT = 3;
    /**
     * Energy cap. A fuel item is burned only when its whole value fits under it.
     */
    public static final int MAX_ENERGY = 4000;

    /**
     * Slot lists per face, returned by m_7071_ for hopper-style access.
     */
    private static final int[] TOP = {IN_A, IN_B};
    private static final int[] SIDE = {FUEL};
    private static final int[] BOTTOM = {OUT};

    private NonNullList<ItemStack> items = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private int progress;
    /**
     * Starts at 1, and load clamps it to at least 1, so progress over maxProgress has a nonzero
     * divisor.
     */
    private int maxProgress = 1;
    private int energy;

    /**
     * Menu sync values: 0 progress, 1 maxProgress, 2 energy, 3 the fixed MAX_ENERGY. The setter
     * ignores index 3 because the cap is constant.
     */
    private final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> energy;
                default -> MAX_ENERGY;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
                case 2 -> energy = value;
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public FabricatorBlockEntity(BlockPos pos, BlockState state) {
        super(RBlockEntities.FABRICATOR.get(), pos, state);
    }

    /**
     * Fuel is burned before crafting, so energy gained this tick can pay for this tick's work.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, FabricatorBlockEntity be) {
        boolean changed = false;

        // Burn one fuel item if the energy buffer has room for its value.
        ItemStack fuel = be.items.get(FUEL);
        int value = FabricatorRecipes.fuelValue(fuel);
        // Example: energy 3500 and a fuel value of 800 gives 4300, above 4000, so nothing burns
        // until energy falls to 3200 or below.
        if (value > 0 && be.energy + value <= MAX_ENERGY) {
            be.energy += value;
            // At most one fuel item is burned per tick.
            fuel.m_41774_(1);
            changed = true;
        }

        FabricatorRecipes.Recipe recipe = FabricatorRecipes.find(be.items.get(IN_A), be.items.get(IN_B));
        boolean working = false;
        // Work needs a matching recipe, room in the output and at least 2 energy.
        if (recipe != null && be.canOutput(recipe.result()) && be.energy >= 2) {
            working = true;
            // Refreshed every working tick from the current recipe, so the menu always shows that
            // recipe's time.
            be.maxProgress = recipe.time();
            be.energy -= 2;
            // Example: a recipe time of 100 crafts on the 100th working tick and costs 200 energy
            // in total.
            if (++be.progress >= be.maxProgress) {
                be.craft(recipe);
                be.progress = 0;
                level.m_5594_(null, pos, RSounds.FABRICATOR.get(), SoundSource.BLOCKS, 0.7f, 1.0f);
            }
            changed = true;
        } else if (be.progress > 0) {
            be.progress = 0;
            changed = true;
        }

        // Block state is written only when LIT actually changes, which avoids a block update every
        // tick.
        if (state.m_61143_(FabricatorBlock.LIT) != working) {
            level.m_7731_(pos, state.m_61124_(FabricatorBlock.LIT, working), 3);
        }
        if (changed) {
            // Marks the entity dirty so the changed slots and counters get saved.
            m_155232_(level, pos, state);
        }
    }

    /**
     * An empty output always accepts. Otherwise the result must be the same item with the same
     * tags, and the combined count must fit the output's max stack size.
     */
    private boolean canOutput(ItemStack result) {
        ItemStack out = items.get(OUT);
        if (out.m_41619_()) return true;
        return ItemStack.m_150942_(out, result) && out.m_41613_() + result.m_41613_() <= out.m_41741_();
    }

    private void craft(FabricatorRecipes.Recipe recipe) {
        ItemStack a = items.get(IN_A);
        ItemStack b = items.get(IN_B);
        // A recipe with no second ingredient takes one item from input A, or from input B when A
        // is empty.
        if (recipe.b() == null) {
            (a.m_41619_() ? b : a).m_41774_(1);
        } else {
            a.m_41774_(1);
            b.m_41774_(1);
        }
        ItemStack out = items.get(OUT);
        // An empty output receives the recipe's result stack. Otherwise the existing stack grows
        // by the recipe's count.
        if (out.m_41619_()) items.set(OUT, recipe.result());
        else out.m_41769_(recipe.count());
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.jalvabex.fabricator");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inv) {
        return new FabricatorMenu(id, inv, this, this.data);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is rebuilt at full size before loading, so any slot missing from the tag stays
        // empty.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
        progress = tag.m_128451_("Progress");
        // Clamped to at least 1 so a missing or zero tag value cannot leave it at zero.
        maxProgress = Math.max(1, tag.m_128451_("MaxProgress"));
        energy = tag.m_128451_("Energy");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
        tag.m_128405_("Progress", progress);
        tag.m_128405_("MaxProgress", maxProgress);
        tag.m_128405_("Energy", energy);
    }

    // ---- Container -----------------------------------------------------

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(items, slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        // Stacks above the container's max stack size are cut down to it.
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return stillValid(player);
    }

    private boolean stillValid(Player player) {
        // Valid while this entity is still the one at its position and the player is within 8
        // blocks (64 is 8 squared).
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5,
                f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        items.clear();
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Nothing can be inserted into output. Fuel accepts only items with a positive fuel value,
        // and either input accepts anything.
        if (slot == OUT) return false;
        if (slot == FUEL) return FabricatorRecipes.fuelValue(stack) > 0;
        return true;
    }

    @Override
    public int[] m_7071_(Direction side) {
        return side == Direction.UP ? TOP : side == Direction.DOWN ? BOTTOM : SIDE;
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, Direction dir) {
        // Automated insertion follows the same slot rules from any side.
        return this.m_7013_(slot, stack);
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction dir) {
        // Extraction is allowed only from the output slot.
        return slot == OUT;
    }
}
