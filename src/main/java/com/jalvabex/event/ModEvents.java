/*
 * Runs on the mod event bus during startup to give the mod's entity types their attribute sets and
 * natural-spawn rules. onAttributes takes each entity class's createAttributes builder, finishes
 * it and puts it for the matching registered type. onSpawnPlacements binds nine of those types to
 * a placement type, the MOTION_BLOCKING_NO_LEAVES heightmap and one of three predicates below. The
 * predicates share the standard spawn-predicate signature: anywhere always allows, grazer checks
 * the block under the position, and monster weighs difficulty, spawn reason and block light.
 */
package com.jalvabex.event;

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
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Mod-bus setup: entity attributes and spawn placements. */
@Mod.EventBusSubscriber(modid = "jalvabex", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEvents {
    private ModEvents() {}

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // There are fifteen types here, bosses and CHRONO_ECHO included. Each builder comes from
        // its own class, so changing a mob's stats means editing that class, not this list.
        event.put(REntities.GLOWMOTH.get(), Glowmoth.createAttributes().m_22265_());
        event.put(REntities.LUMEN_DEER.get(), LumenDeer.createAttributes().m_22265_());
        event.put(REntities.STAR_JELLY.get(), StarJelly.createAttributes().m_22265_());
        event.put(REntities.SCRAP_DRONE.get(), ScrapDrone.createAttributes().m_22265_());
        event.put(REntities.SENTRY_TURRET.get(), SentryTurret.createAttributes().m_22265_());
        event.put(REntities.CRYSTAL_CRAWLER.get(), CrystalCrawler.createAttributes().m_22265_());
        event.put(REntities.VOID_STALKER.get(), VoidStalker.createAttributes().m_22265_());
        event.put(REntities.MARSH_LURKER.get(), MarshLurker.createAttributes().m_22265_());
        event.put(REntities.MOON_MITE.get(), MoonMite.createAttributes().m_22265_());
        // The five boss types and the echo receive attributes but have no spawn placement rule in
        // this class.
        event.put(REntities.SENTINEL_PRIME.get(), SentinelPrime.createAttributes().m_22265_());
        event.put(REntities.RIFT_COLOSSUS.get(), RiftColossus.createAttributes().m_22265_());
        event.put(REntities.HIVE_QUEEN.get(), HiveQueen.createAttributes().m_22265_());
        event.put(REntities.CHRONO_WARDEN.get(), ChronoWarden.createAttributes().m_22265_());
        event.put(REntities.CHRONO_ECHO.get(), ChronoEcho.createAttributes().m_22265_());
        event.put(REntities.VOID_LEVIATHAN.get(), VoidLeviathan.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE makes each rule below take the place of any placement already registered for the
        // type, rather than being combined with it.
        var op = SpawnPlacementRegisterEvent.Operation.REPLACE;
        // Glowmoth and star jelly use NO_RESTRICTIONS together with anywhere, so no block or light
        // condition from this class limits them.
        event.register(REntities.GLOWMOTH.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::anywhere, op);
        event.register(REntities.STAR_JELLY.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::anywhere, op);
        // Lumen deer must stand on the ground and pass grazer, which checks the block beneath.
        event.register(REntities.LUMEN_DEER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::grazer, op);
        // The scrap drone has no placement restriction but still uses the monster predicate, so
        // difficulty and light rules still apply to it.
        event.register(REntities.SCRAP_DRONE.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::monster, op);
        event.register(REntities.SENTRY_TURRET.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::monster, op);
        event.register(REntities.CRYSTAL_CRAWLER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::monster, op);
        event.register(REntities.VOID_STALKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::monster, op);
        event.register(REntities.MARSH_LURKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::monster, op);
        event.register(REntities.MOON_MITE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::monster, op);
    }

    /**
     * Accepts every position and ignores all its arguments.
     */
    private static boolean anywhere(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return true;
    }

    private static boolean grazer(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason,
                                  BlockPos pos, RandomSource random) {
        // Reads the block directly below pos. The deer may spawn only on rift grass, neon moss or
        // the one vanilla block listed.
        var below = level.m_8055_(pos.m_7495_());
        return below.m_60713_(RBlocks.RIFT_GRASS.get())
                || below.m_60713_(RBlocks.NEON_MOSS.get())
                || below.m_60713_(net.minecraft.world.level.block.Blocks.f_50440_);
    }

    private static boolean monster(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason,
                                   BlockPos pos, RandomSource random) {
        // Peaceful difficulty blocks these types for every spawn reason, spawners included.
        if (level.m_46791_() == net.minecraft.world.Difficulty.PEACEFUL) return false;
        // Spawner spawns skip the light check and the Mob.m_217057_ check.
        if (reason == MobSpawnType.SPAWNER) return true;
        // The BLOCK light layer at pos must be 0 to 7, so a spot lit to 8 or more by blocks
        // rejects the spawn. Sky light is not read here, so that part is left to Mob.m_217057_,
        // which also must pass.
        return level.m_45517_(LightLayer.BLOCK, pos) < 8
                && Mob.m_217057_(type, level, reason, pos, random);
    }
}
