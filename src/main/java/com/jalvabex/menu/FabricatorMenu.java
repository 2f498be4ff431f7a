/*
 * Builds the fabricator menu over a four-slot container and a four-value synced data block, then
 * appends the player's 27 main-inventory slots and 9 hotbar slots, so menu indices 0–3 are the
 * machine and 4–39 the player. The getters turn the synced data into fractions for drawing.
 * Shift-clicks send machine items to the player slots and player items to the fuel or input slots.
 */
package com.jalvabex.menu;

import com.jalvabex.block.FabricatorRecipes;
import com.jalvabex.registry.RMenus;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Fabricator menu. Two inputs run a recipe; the fuel slot accepts any item
 * with a fuel value. An item can be both a recipe input and fuel.
 */
public class FabricatorMenu extends AbstractContainerMenu {
    private final Container container;
    /**
     * Index 0 is current progress, 1 its total, 2 stored energy and 3 its maximum, as the getters
     * below read them.
     */
    private final ContainerData data;

    public FabricatorMenu(int id, Inventory inv) {
        this(id, inv, new SimpleContainer(4), new SimpleContainerData(4));
    }

    public FabricatorMenu(int id, Inventory inv, Container container, ContainerData data) {
        super(RMenus.FABRICATOR.get(), id);
        this.container = container;
        this.data = data;
        m_38869_(container, 4);

        m_38897_(new Slot(container, 0, 44, 22));   // input 1
        m_38897_(new Slot(container, 1, 44, 48));   // input 2
        m_38897_(new Slot(container, 2, 12, 53) {   // fuel
            @Override public boolean m_5857_(ItemStack stack) { return FabricatorRecipes.fuelValue(stack) > 0; }
        });
        m_38897_(new Slot(container, 3, 116, 35) {  // output
            // Rejects every insertion, so the output slot can only be emptied.
            @Override public boolean m_5857_(ItemStack stack) { return false; }
        });

        // Main rows use inventory indices 9–35 (col + row*9 + 9), laid out 18 pixels apart; the
        // hotbar row below uses indices 0–8.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++)
            m_38897_(new Slot(inv, col, 8 + col * 18, 142));

        m_38884_(data);
    }

    public float progress() {
        int t = data.m_6413_(1);
        // Returns 0 when the total is zero or negative, which avoids dividing by it; for example,
        // 30 of 120 gives 0.25.
        return t <= 0 ? 0 : (float) data.m_6413_(0) / t;
    }

    public float energy() {
        // The maximum is raised to at least 1 to avoid division by zero, so a maximum of 0 returns
        // the raw energy value.
        return (float) data.m_6413_(2) / Math.max(1, data.m_6413_(3));
    }

    public int energyRaw() {
        return data.m_6413_(2);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return result;
        ItemStack stack = slot.m_7993_();
        result = stack.m_41777_();

        // Machine slots move their stack into player range 4–39. Player stacks with a fuel value
        // go to fuel slot 2 first when it is empty, then to inputs 0–1. Other items try only the
        // inputs.
        if (index < 4) {
            if (!this.m_38903_(stack, 4, 40, true)) return ItemStack.f_41583_;
        } else if (FabricatorRecipes.fuelValue(stack) > 0 && !this.f_38839_.get(2).m_6657_()) {
            if (!this.m_38903_(stack, 2, 3, false)
                    && !this.m_38903_(stack, 0, 2, false)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(stack, 0, 2, false)) {
            return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        // An unchanged count means nothing moved, so an empty stack is returned.
        if (stack.m_41613_() == result.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }
}
