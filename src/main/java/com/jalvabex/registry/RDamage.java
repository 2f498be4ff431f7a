/*
 * Names four damage types by resource key in the damage-type registry, each under the mod's
 * namespace via Jalvabex.id. source() looks a key up in the level's registry access and builds a
 * DamageSource with optional direct and owner entities.
 */
package com.jalvabex.registry;

import com.jalvabex.Jalvabex;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Keys for the mod's damage types and a helper to build sources from them.
public final class RDamage {
    private RDamage() {
    }

    public static final ResourceKey<DamageType> PLASMA = key("plasma");
    public static final ResourceKey<DamageType> VOID = key("void_energy");
    public static final ResourceKey<DamageType> RAIL = key("rail");
    public static final ResourceKey<DamageType> SHOCKWAVE = key("shockwave");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, Jalvabex.id(name));
    }

    /**
     * Looks the key up on every call rather than caching a holder. The key must be present in that
     * level's damage-type registry for this to produce a source.
     */
    public static DamageSource source(Level level, ResourceKey<DamageType> key,
                                      @Nullable Entity direct, @Nullable Entity owner) {
        return new DamageSource(level.m_9598_()
                .m_175515_(Registries.f_268580_).m_246971_(key), direct, owner);
    }
}
