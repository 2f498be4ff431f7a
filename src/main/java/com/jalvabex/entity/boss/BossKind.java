/*
 * Enum of four bosses. Each ties a string id to a structure key built from its lair name, a
 * dimension key, and an entity type and music that are resolved lazily. The suppliers delay
 * reading REntities and RSounds until type() or music() is called. flag() derives a per-boss key
 * from id, and byIndex clamps any int onto one of the constants.
 */
package com.jalvabex.entity.boss;

import com.jalvabex.Jalvabex;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RSounds;
import com.jalvabex.world.RDims;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/** Registry of the four Rift Bosses with the lair structure each one guards. */
public enum BossKind {
    SENTINEL ("sentinel_prime", "derelict_outpost", RDims.RIFTLANDS,
            () -> REntities.SENTINEL_PRIME.get(), () -> RSounds.MUSIC_BOSS_SENTINEL.get()),
    QUEEN    ("hive_queen",     "crystal_hive",     RDims.RIFTLANDS,
            () -> REntities.HIVE_QUEEN.get(),     () -> RSounds.MUSIC_BOSS_QUEEN.get()),
    WARDEN   ("chrono_warden",  "chrono_spire",     RDims.RIFTLANDS,
            () -> REntities.CHRONO_WARDEN.get(),  () -> RSounds.MUSIC_BOSS_WARDEN.get()),
    LEVIATHAN("void_leviathan", "void_citadel",     RDims.MOON,
            () -> REntities.VOID_LEVIATHAN.get(), () -> RSounds.MUSIC_BOSS_LEVIATHAN.get());

    public final String id;
    public final ResourceKey<Structure> lair;
    public final ResourceKey<Level> dimension;
    /**
     * Stored as suppliers so the registry entries are read on each call rather than when the enum
     * initializes.
     */
    private final Supplier<EntityType<? extends RiftBoss>> type;
    private final Supplier<SoundEvent> music;

    BossKind(String id, String lair, ResourceKey<Level> dimension,
             Supplier<EntityType<? extends RiftBoss>> type,
             Supplier<SoundEvent> music) {
        this.id = id;
        // The lair name becomes a ResourceKey under Registries.f_256944_ through Jalvabex.id. For
        // example, "void_citadel" becomes the key for that id.
        this.lair = ResourceKey.m_135785_(Registries.f_256944_, Jalvabex.id(lair));
        this.dimension = dimension;
        this.type = type;
        this.music = music;
    }

    public EntityType<? extends RiftBoss> type() { return type.get(); }
    public SoundEvent music() { return music.get(); }
    /**
     * For example, SENTINEL yields "jalvabex.defeated.sentinel_prime".
     */
    public String flag() { return "jalvabex.defeated." + id; }

    public static BossKind byIndex(int i) {
        BossKind[] all = values();
        // Clamps instead of throwing: -3 gives SENTINEL, 2 gives WARDEN, and 99 gives LEVIATHAN at
        // index 3.
        return all[Math.max(0, Math.min(all.length - 1, i))];
    }
}
