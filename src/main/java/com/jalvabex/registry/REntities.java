/*
 * Declares the mod's entity types on a Forge DeferredRegister under the jalvabex namespace,
 * grouped as passive mobs, hostile mobs, bosses and projectiles. Every constant goes through reg,
 * so each EntityType.Builder chain runs while the class initialises, but the final m_20712_ call
 * waits inside a supplier until the register fires. The RegistryObject constants are only handles
 * and hold no EntityType until that registration has happened. RItems passes the nine passive and
 * hostile handles to its spawn eggs, so renaming or removing one here affects items too.
 */
package com.jalvabex.registry;

import com.jalvabex.Jalvabex;
import com.jalvabex.entity.CrystalCrawler;
import com.jalvabex.entity.Glowmoth;
import com.jalvabex.entity.LumenDeer;
import com.jalvabex.entity.MarshLurker;
import com.jalvabex.entity.MoonMite;
import com.jalvabex.entity.ScrapDrone;
import com.jalvabex.entity.SentryTurret;
import com.jalvabex.entity.StarJelly;
import com.jalvabex.entity.VoidStalker;
import com.jalvabex.entity.boss.ChronoEcho;
import com.jalvabex.entity.boss.ChronoWarden;
import com.jalvabex.entity.boss.HiveQueen;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.entity.boss.SentinelPrime;
import com.jalvabex.entity.boss.VoidLeviathan;
import com.jalvabex.entity.projectile.ColossusBomb;
import com.jalvabex.entity.projectile.EnergyBolt;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Entity types in one place. */
public final class REntities {

    /**
     * Only static registry handles live here, so the class is never instantiated.
     */
    private REntities() {}

    /**
     * Registries.f_256939_ picks the registry this register feeds, and "jalvabex" is the namespace
     * for every name passed to reg.
     */
    public static final DeferredRegister<EntityType<?>> REG =
            DeferredRegister.create(Registries.f_256939_, "jalvabex");

    /**
     * Builds the type lazily: the lambda captures the caller's builder, and m_20712_ runs only
     * when REG calls the supplier, taking Jalvabex.id(name).toString() as its argument. The same
     * name is also the registry path, so reg("glowmoth", ...) registers path glowmoth in the
     * jalvabex namespace and feeds the string from Jalvabex.id("glowmoth") to m_20712_.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> reg(String name,
                                                                        EntityType.Builder<T> builder) {
        return REG.register(name, () -> builder.m_20712_(Jalvabex.id(name).toString()));
    }

    // ---- passive ----
    public static final RegistryObject<EntityType<Glowmoth>> GLOWMOTH = reg("glowmoth",
            EntityType.Builder.m_20704_(Glowmoth::new, MobCategory.AMBIENT).m_20699_(0.6F, 0.6F).m_20702_(8));
    /**
     * Passive entries use AMBIENT or CREATURE, while the hostile mobs and bosses all use MONSTER
     * and the projectiles use MISC; MobCategory decides which natural-spawn group an entity counts
     * against.
     */
    public static final RegistryObject<EntityType<LumenDeer>> LUMEN_DEER = reg("lumen_deer",
            EntityType.Builder.m_20704_(LumenDeer::new, MobCategory.CREATURE).m_20699_(0.9F, 1.7F).m_20702_(10));
    public static final RegistryObject<EntityType<StarJelly>> STAR_JELLY = reg("star_jelly",
            EntityType.Builder.m_20704_(StarJelly::new, MobCategory.CREATURE).m_20699_(0.9F, 1.1F).m_20702_(10));

    // ---- hostile ----
    public static final RegistryObject<EntityType<ScrapDrone>> SCRAP_DRONE = reg("scrap_drone",
            EntityType.Builder.m_20704_(ScrapDrone::new, MobCategory.MONSTER).m_20699_(0.8F, 0.8F).m_20702_(10));
    public static final RegistryObject<EntityType<SentryTurret>> SENTRY_TURRET = reg("sentry_turret",
            EntityType.Builder.m_20704_(SentryTurret::new, MobCategory.MONSTER).m_20699_(0.9F, 1.4F).m_20702_(10));
    public static final RegistryObject<EntityType<CrystalCrawler>> CRYSTAL_CRAWLER = reg("crystal_crawler",
            EntityType.Builder.m_20704_(CrystalCrawler::new, MobCategory.MONSTER).m_20699_(1.2F, 0.7F).m_20702_(8));
    public static final RegistryObject<EntityType<VoidStalker>> VOID_STALKER = reg("void_stalker",
            EntityType.Builder.m_20704_(VoidStalker::new, MobCategory.MONSTER).m_20699_(0.6F, 2.6F).m_20702_(10));
    public static final RegistryObject<EntityType<MarshLurker>> MARSH_LURKER = reg("marsh_lurker",
            EntityType.Builder.m_20704_(MarshLurker::new, MobCategory.MONSTER).m_20699_(1.0F, 0.9F).m_20702_(8));
    public static final RegistryObject<EntityType<MoonMite>> MOON_MITE = reg("moon_mite",
            EntityType.Builder.m_20704_(MoonMite::new, MobCategory.MONSTER).m_20699_(0.6F, 0.4F).m_20702_(8));

    // ---- bosses ----
    public static final RegistryObject<EntityType<SentinelPrime>> SENTINEL_PRIME = reg("sentinel_prime",
            EntityType.Builder.m_20704_(SentinelPrime::new, MobCategory.MONSTER).m_20699_(2.4F, 4.4F).m_20719_()
                    .m_20702_(16));
    /**
     * Every boss chain adds m_20719_() before m_20702_, a call that no passive or hostile entry
     * makes; the bosses' m_20702_ argument runs from 12 to 20, above the 8 or 10 used for the
     * smaller mobs.
     */
    public static final RegistryObject<EntityType<HiveQueen>> HIVE_QUEEN = reg("hive_queen",
            EntityType.Builder.m_20704_(HiveQueen::new, MobCategory.MONSTER).m_20699_(2.6F, 2.2F).m_20719_()
                    .m_20702_(16));
    public static final RegistryObject<EntityType<ChronoWarden>> CHRONO_WARDEN = reg("chrono_warden",
            EntityType.Builder.m_20704_(ChronoWarden::new, MobCategory.MONSTER).m_20699_(1.0F, 3.0F).m_20719_()
                    .m_20702_(16));
    public static final RegistryObject<EntityType<ChronoEcho>> CHRONO_ECHO = reg("chrono_echo",
            EntityType.Builder.m_20704_(ChronoEcho::new, MobCategory.MONSTER).m_20699_(0.8F, 2.4F).m_20719_()
                    .m_20702_(12));
    public static final RegistryObject<EntityType<VoidLeviathan>> VOID_LEVIATHAN = reg("void_leviathan",
            EntityType.Builder.m_20704_(VoidLeviathan::new, MobCategory.MONSTER).m_20699_(3.0F, 2.2F).m_20719_()
                    .m_20702_(20));
    /**
     * RIFT_COLOSSUS is the only boss that also calls m_20717_, here with 1, a call that both
     * projectiles make as well.
     */
    public static final RegistryObject<EntityType<RiftColossus>> RIFT_COLOSSUS = reg("rift_colossus",
            EntityType.Builder.m_20704_(RiftColossus::new, MobCategory.MONSTER).m_20699_(6.0F, 8.0F).m_20719_()
                    .m_20702_(16).m_20717_(1));

    // ---- projectiles ----
    public static final RegistryObject<EntityType<ColossusBomb>> COLOSSUS_BOMB = reg("colossus_bomb",
            EntityType.Builder.<ColossusBomb>m_20704_(ColossusBomb::new, MobCategory.MISC).m_20699_(0.8F, 0.8F)
                    .m_20702_(12).m_20717_(2));
    /**
     * The explicit type argument on m_20704_ fixes T to EnergyBolt instead of leaving it to be
     * inferred from the constructor reference, as COLOSSUS_BOMB does too.
     */
    public static final RegistryObject<EntityType<EnergyBolt>> ENERGY_BOLT = reg("energy_bolt",
            EntityType.Builder.<EnergyBolt>m_20704_(EnergyBolt::new, MobCategory.MISC).m_20699_(0.3F, 0.3F)
                    .m_20702_(8).m_20717_(1));
}
