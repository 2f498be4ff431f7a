/*
 * Holds the keys for the mod's two dimensions and tests whether a level is one of them.
 */
package com.jalvabex.world;

import com.jalvabex.Jalvabex;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class RDims {
    public static final ResourceKey<Level> RIFTLANDS = ResourceKey.m_135785_(Registries.f_256858_, Jalvabex.id("riftlands"));
    public static final ResourceKey<Level> MOON = ResourceKey.m_135785_(Registries.f_256858_, Jalvabex.id("shattered_moon"));

    private RDims() {}

    public static boolean isRift(Level level) {
        // Keys are compared by reference.
        return level.m_46472_() == RIFTLANDS || level.m_46472_() == MOON;
    }
}
