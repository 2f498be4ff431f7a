// Stand-in for Minecraft's Ingredient: only what Jalvabex calls.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Item[] items;
    private Ingredient(Item[] items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toArray(Item[]::new)); }

    /**
     * An empty ingredient rejects every stack here; in Minecraft it matches an empty stack.
     */
    @Override public boolean test(ItemStack stack) {
        if (stack == null) return false;
        for (Item i : items) if (stack.m_150930_(i)) return true;
        return false;
    }
}
