// Stand-in for Minecraft's Items: only what Jalvabex calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_41852_ = register("air");
    /**
     * Unlike Minecraft, glass, dirt and redstone block are plain items here rather than
     * BlockItems, so no block maps to them.
     */
    public static final Item f_41904_ = register("glass");
    public static final Item f_42153_ = register("redstone_block");
    public static final Item f_42329_ = register("dirt");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42414_ = register("charcoal");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42525_ = register("glowstone_dust");
    public static final Item f_42590_ = register("glass_bottle");

    private static Item register(String name) { return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("minecraft", name), new Item(new Item.Properties())); }
}
