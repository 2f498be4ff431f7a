/*
 * Maps melee items to their render rigs by registry id.
 */
package com.jalvabex.client.melee;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.joml.Vector3f;

/**
 * Rigs for melee weapons, keyed by item id path in the jalvabex namespace.
 */
public record MeleeRig(
        String model,
        float scale,
        Vector3f hip,
        Vector3f leftHand,     // foregrip for two-handed (null = single hand)
        float guiScale,
        boolean heavy) {

    /**
     * Swords have no leftHand and draw one arm. Hammer and scythe are heavy, which drives the
     * stronger swing, the smash and the steeper third-person tilt.
     */
    private static final Map<String, MeleeRig> RIGS = Map.of(
            "riftium_sword", new MeleeRig("melee_riftium_sword", 0.42f,
                    new Vector3f(0.24f, -0.28f, -0.50f), null, 0.62f, false),
            "plasma_sword", new MeleeRig("melee_plasma_sword", 0.42f,
                    new Vector3f(0.24f, -0.28f, -0.50f), null, 0.55f, false),
            "crystal_blade", new MeleeRig("melee_crystal_blade", 0.42f,
                    new Vector3f(0.24f, -0.28f, -0.50f), null, 0.60f, false),
            "gravity_hammer", new MeleeRig("melee_gravity_hammer", 0.30f,
                    new Vector3f(0.22f, -0.32f, -0.52f), new Vector3f(0f, -7f, 0f), 0.50f, true),
            "void_scythe", new MeleeRig("melee_void_scythe", 0.32f,
                    new Vector3f(0.24f, -0.34f, -0.56f), new Vector3f(0f, -13f, 0f), 0.42f, true));

    public static MeleeRig of(Item item) {
        // Items outside the jalvabex namespace, or paths not in RIGS, give null, which both melee
        // renderers treat as not a melee weapon.
        ResourceLocation key = BuiltInRegistries.f_257033_.m_7981_(item);
        if (!key.m_135827_().equals("jalvabex")) return null;
        return RIGS.get(key.m_135815_());
    }
}
