/*
 * Defines three tool tiers as enum constants, each holding its numbers and a lazy repair
 * ingredient, and answers the Tier getters straight from those fields.
 */
package com.jalvabex.registry;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/** Tool tiers. */
public enum RTiers implements Tier {
    /**
     * Arguments run level, uses, speed, damage, ench, repair; e.g. RIFTIUM has level 3, 1200 uses,
     * speed 8.5, damage 3.0 and ench 16.
     */
    RIFTIUM(3, 1200, 8.5F, 3.0F, 16, () -> Ingredient.m_43929_(RItems.RIFTIUM_ALLOY.get())),
    CRYSTAL(3, 1600, 9.0F, 4.0F, 20, () -> Ingredient.m_43929_(RItems.RIFT_CRYSTAL.get())),
    /** The Lunarite tier, repaired with lunarite ingots. */
    VOID(4, 2600, 10.0F, 5.0F, 22, () -> Ingredient.m_43929_(RItems.LUNARITE_INGOT.get()));

    private final int level, uses, ench;
    private final float speed, damage;
    private final Supplier<Ingredient> repair;

    RTiers(int level, int uses, float speed, float damage, int ench, Supplier<Ingredient> repair) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.ench = ench;
        this.repair = repair;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return damage; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return ench; }
    /**
     * repair.get() runs the constructor's lambda on every call, so RItems entries are looked up
     * then, not when the enum initializes.
     */
    @Override public Ingredient m_6282_() { return repair.get(); }
}
