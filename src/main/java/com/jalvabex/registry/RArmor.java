/*
 * Armor materials as enum constants, each holding a durability multiplier, four per-slot defense
 * values, enchantability, toughness, a knockback figure, an equip sound and a deferred repair
 * ingredient. The overridden methods return these fields. The per-slot values go through idx, so
 * BASE and every defense array share one boots, leggings, chestplate, helmet order.
 */
package com.jalvabex.registry;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum RArmor implements ArmorMaterial {
    /**
     * The repair lambda reads the RItems registry object only when a repair ingredient is
     * requested, not while the enum constants are being created.
     */
    RIFTIUM("riftium", 30, new int[]{3, 6, 7, 3}, 14, 1.0f, 0.0f, SoundEvents.f_11677_,
            () -> Ingredient.m_43929_(RItems.RIFTIUM_ALLOY.get())),
    EXO("exo", 36, new int[]{3, 6, 8, 3}, 16, 2.5f, 0.05f, SoundEvents.f_11679_,
            () -> Ingredient.m_43929_(RItems.RIFTIUM_ALLOY.get())),
    JETPACK("jetpack", 30, new int[]{0, 0, 6, 0}, 12, 1.5f, 0.0f, SoundEvents.f_11677_,
            () -> Ingredient.m_43929_(RItems.RIFTIUM_ALLOY.get())),
    VOID("void", 45, new int[]{4, 7, 9, 4}, 22, 4.0f, 0.15f, SoundEvents.f_11679_,
            () -> Ingredient.m_43929_(RItems.LUNARITE_INGOT.get()));

    /**
     * Per-slot durability bases in idx order. A material's durability multiplies them, so a
     * RIFTIUM chestplate gets 16 * 30 = 480.
     */
    private static final int[] BASE = {13, 15, 16, 11};

    private final String name;
    private final int durability;
    private final int ench;
    private final int[] defense;
    private final float toughness;
    private final float knockback;
    private final SoundEvent sound;
    private final Supplier<Ingredient> repair;

    RArmor(String name, int durability, int[] defense, int ench, float toughness,
           float knockback, SoundEvent sound, Supplier<Ingredient> repair) {
        this.name = name;
        this.durability = durability;
        this.defense = defense;
        this.ench = ench;
        this.toughness = toughness;
        this.knockback = knockback;
        this.sound = sound;
        this.repair = repair;
    }

    /**
     * The mapping must stay in step with BASE and every defense array, since all of them are
     * indexed by this position.
     */
    private static int idx(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // EXO helmet example: BASE[3] = 11 times 36 gives 396.
        return BASE[idx(type)] * durability;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return defense[idx(type)];
    }

    @Override
    public int m_6646_() {
        return ench;
    }

    @Override
    public SoundEvent m_7344_() {
        return sound;
    }

    @Override
    public Ingredient m_6230_() {
        // Runs the supplier on each call, so a new Ingredient is built every time.
        return repair.get();
    }

    @Override
    public String m_6082_() {
        // Prefixed with the mod namespace so the name resolves under "jalvabex".
        return "jalvabex:" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockback;
    }
}
