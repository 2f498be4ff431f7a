/*
 * Holds a fixed, ordered table of two-slot fabricator recipes and a table of fuel burn times. The
 * static block fills ALL through add when the class loads. find scans ALL in insertion order and
 * returns the first recipe whose inputs match the two stacks in either slot order, so an earlier
 * entry hides any later one with the same inputs. Items are wrapped in suppliers, so registered
 * items are looked up only when a recipe is checked or its result is built.
 */
package com.jalvabex.block;

import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.RItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public final class FabricatorRecipes {
    /** Two unordered inputs (or one, with the other slot empty) → one output. */
    public record Recipe(Supplier<? extends ItemLike> a, Supplier<? extends ItemLike> b,
                         Supplier<? extends ItemLike> out, int count, int time) {
        /**
         * With b null, one slot must hold a and the other must be empty, in either order: (raw
         * riftium, empty) and (empty, raw riftium) both match, but (raw riftium, raw riftium) does
         * not. Otherwise a and b may sit in either slot.
         */
        public boolean matches(ItemStack x, ItemStack y) {
            if (b == null) {
                return x.m_150930_(a.get().m_5456_()) && y.m_41619_()
                        || y.m_150930_(a.get().m_5456_()) && x.m_41619_();
            }
            return x.m_150930_(a.get().m_5456_()) && y.m_150930_(b.get().m_5456_())
                    || x.m_150930_(b.get().m_5456_()) && y.m_150930_(a.get().m_5456_());
        }

        /**
         * Builds a fresh stack on each call with the recipe's count, so a caller that changes the
         * returned stack leaves the recipe untouched.
         */
        public ItemStack result() {
            return new ItemStack(out.get(), count);
        }
    }

    /**
     * The list is public and mutable, and find depends on its order.
     */
    public static final List<Recipe> ALL = new ArrayList<>();

    static {
        // materials
        add(RItems.RAW_RIFTIUM, () -> Items.f_42416_, RItems.RIFTIUM_ALLOY, 2, 100);
        // Does not clash with the paired raw riftium recipe above, because this one needs the
        // other slot empty: one input alone gives 1 alloy in 120, while adding the second item
        // gives 2 alloys in 100.
        add(RItems.RAW_RIFTIUM, null, RItems.RIFTIUM_ALLOY, 1, 120);
        add(RItems.RIFT_CRYSTAL, () -> Items.f_42451_, RItems.ENERGY_CELL, 2, 80);
        add(RItems.RIFTIUM_ALLOY, RItems.RIFT_CRYSTAL, RItems.CIRCUIT_BOARD, 1, 120);
        add(RItems.STAR_CRYSTAL, RItems.RIFTIUM_ALLOY, RItems.LUNARITE_INGOT, 1, 160);
        add(RItems.MOTH_DUST, () -> Items.f_42590_, RItems.STIM_PACK, 1, 100);
        // building materials
        add(RItems.RIFTIUM_ALLOY, () -> RBlocks.RIFT_STONE.get(), () -> RBlocks.HULL_PLATING.get(), 8, 60);
        add(() -> RBlocks.HULL_PLATING.get(), () -> RBlocks.GLOWSHROOM.get(), () -> RBlocks.HULL_LIGHT.get(), 4, 60);
        add(() -> RBlocks.HULL_PLATING.get(), RItems.CIRCUIT_BOARD, () -> RBlocks.CIRCUIT_BLOCK.get(), 4, 60);
        // Hull plating on its own becomes a panel, and the next line turns a lone panel into 2
        // grated floors, so these two form a chain.
        add(() -> RBlocks.HULL_PLATING.get(), null, () -> RBlocks.HULL_PANEL.get(), 1, 30);
        add(() -> RBlocks.HULL_PANEL.get(), null, () -> RBlocks.GRATED_FLOOR.get(), 2, 30);
        add(RItems.RIFTIUM_ALLOY, () -> Items.f_41904_, () -> RBlocks.TECH_GLASS.get(), 4, 60);
        add(RItems.ENERGY_CELL, () -> RBlocks.HULL_PLATING.get(), () -> RBlocks.ENERGY_CONDUIT.get(), 4, 60);
    }

    private FabricatorRecipes() {}

    private static void add(Supplier<? extends ItemLike> a, Supplier<? extends ItemLike> b,
                            Supplier<? extends ItemLike> out, int count, int time) {
        ALL.add(new Recipe(a, b, out, count, time));
    }

    public static Recipe find(ItemStack x, ItemStack y) {
        // Two empty slots return null before the scan starts; no recipe could match them anyway,
        // since every recipe needs at least one non-empty input.
        if (x.m_41619_() && y.m_41619_()) return null;
        for (Recipe r : ALL) if (r.matches(x, y)) return r;
        return null;
    }

    /** Burn time an item gives the fabricator; 0 if it isn't fuel. */
    public static int fuelValue(ItemStack stack) {
        // The comparison is by item identity only, so stack size is ignored, and an empty stack
        // falls through to 0.
        Item i = stack.m_41720_();
        if (i == RItems.ENERGY_CELL.get()) return 800;
        if (i == RItems.RIFT_CRYSTAL.get()) return 400;
        if (i == RItems.STAR_CRYSTAL.get()) return 1200;
        if (i == Items.f_42451_) return 200;
        if (i == Items.f_42153_) return 1800;
        // Two different vanilla items share the same 120-tick value.
        if (i == Items.f_42413_ || i == Items.f_42414_) return 120;
        if (i == Items.f_42525_ || i == RItems.MOTH_DUST.get()) return 150;
        return 0;
    }
}
