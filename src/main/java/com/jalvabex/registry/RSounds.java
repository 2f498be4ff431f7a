/*
 * Declares every sound event of the mod as a static RegistryObject and records each name in ALL.
 * Static fields initialize top to bottom, so REG and ALL exist first, and each constant below then
 * calls reg, which appends its name to ALL and queues a lazy SoundEvent supplier on REG. Because
 * of that order, ALL ends up holding the names in declaration order, and no SoundEvent object is
 * built until the register runs its suppliers.
 */
package com.jalvabex.registry;

import com.jalvabex.Jalvabex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** All sound events. */
public final class RSounds {

    private RSounds() {}

    /**
     * Queue of sound registrations in the jalvabex namespace; it must stay above the constants,
     * because their initializers call reg, which would read a still-null REG during class
     * initialization if this field were declared later.
     */
    public static final DeferredRegister<SoundEvent> REG =
            DeferredRegister.create(Registries.f_256840_, "jalvabex");

    /** Registered names, in declaration order. */
    public static final List<String> ALL = new ArrayList<>();

    /**
     * Helper used by every constant: it lists the name in ALL, then queues the sound on REG and
     * returns the RegistryObject that resolves to the SoundEvent once registration has happened.
     */
    private static RegistryObject<SoundEvent> reg(String name) {
        // The name goes into ALL before REG.register runs, so if registering throws, the name is
        // already in the list.
        ALL.add(name);
        // The supplier is not called here; the registered name and the id handed to the SoundEvent
        // come from the same string, e.g. "gun.plasma" for both.
        return REG.register(name, () -> SoundEvent.m_262824_(Jalvabex.id(name)));
    }

    /**
     * Weapon sounds; each string is both the entry name and, by position, the entry's place in
     * ALL, so reordering these lines reorders ALL.
     */
    public static final RegistryObject<SoundEvent> PLASMA_SHOT = reg("gun.plasma");
    public static final RegistryObject<SoundEvent> RIFLE_SHOT = reg("gun.rifle");
    public static final RegistryObject<SoundEvent> SCATTER_SHOT = reg("gun.scatter");
    public static final RegistryObject<SoundEvent> RAIL_CHARGE = reg("gun.rail_charge");
    public static final RegistryObject<SoundEvent> RAIL_SHOT = reg("gun.rail");
    public static final RegistryObject<SoundEvent> SINGULARITY_SHOT = reg("gun.singularity");
    public static final RegistryObject<SoundEvent> SINGULARITY_POP = reg("gun.singularity_pop");
    public static final RegistryObject<SoundEvent> GUN_RELOAD = reg("gun.reload");
    public static final RegistryObject<SoundEvent> GUN_EMPTY = reg("gun.empty");
    public static final RegistryObject<SoundEvent> BOLT_HIT = reg("gun.bolt_hit");
    public static final RegistryObject<SoundEvent> GUN_MAG_OUT = reg("gun.mag_out");
    public static final RegistryObject<SoundEvent> GUN_MAG_IN = reg("gun.mag_in");
    public static final RegistryObject<SoundEvent> GUN_CHARGE = reg("gun.charge");
    public static final RegistryObject<SoundEvent> GUN_EQUIP = reg("gun.equip");
    public static final RegistryObject<SoundEvent> GUN_INSPECT = reg("gun.inspect");

    /**
     * The item., block. and entity. prefixes live only in the name strings, since reg adds nothing
     * to the name it is given.
     */
    public static final RegistryObject<SoundEvent> BLINK = reg("item.blink");
    public static final RegistryObject<SoundEvent> MEDKIT = reg("item.medkit");
    public static final RegistryObject<SoundEvent> SCANNER = reg("item.scanner");
    public static final RegistryObject<SoundEvent> HAMMER_SLAM = reg("item.hammer_slam");
    public static final RegistryObject<SoundEvent> SABER_SWING = reg("item.saber_swing");
    public static final RegistryObject<SoundEvent> JETPACK = reg("item.jetpack");
    public static final RegistryObject<SoundEvent> LASER = reg("item.laser");
    public static final RegistryObject<SoundEvent> LOCATOR = reg("item.locator");

    public static final RegistryObject<SoundEvent> PORTAL_OPEN = reg("block.portal_open");
    public static final RegistryObject<SoundEvent> PORTAL_TRAVEL = reg("block.portal_travel");
    public static final RegistryObject<SoundEvent> PORTAL_HUM = reg("block.portal_hum");
    public static final RegistryObject<SoundEvent> FABRICATOR = reg("block.fabricator");

    public static final RegistryObject<SoundEvent> UI_CLICK = reg("ui.click");

    public static final RegistryObject<SoundEvent> DRONE_IDLE = reg("entity.drone.idle");
    public static final RegistryObject<SoundEvent> DRONE_HURT = reg("entity.drone.hurt");
    public static final RegistryObject<SoundEvent> DRONE_DEATH = reg("entity.drone.death");
    public static final RegistryObject<SoundEvent> TURRET_ALERT = reg("entity.turret.alert");
    public static final RegistryObject<SoundEvent> CRAWLER_IDLE = reg("entity.crawler.idle");
    public static final RegistryObject<SoundEvent> CRAWLER_DEATH = reg("entity.crawler.death");
    public static final RegistryObject<SoundEvent> STALKER_IDLE = reg("entity.stalker.idle");
    public static final RegistryObject<SoundEvent> STALKER_SCREAM = reg("entity.stalker.scream");
    public static final RegistryObject<SoundEvent> LURKER_CROAK = reg("entity.lurker.croak");
    public static final RegistryObject<SoundEvent> MITE_SKITTER = reg("entity.mite.skitter");
    public static final RegistryObject<SoundEvent> JELLY_CHIME = reg("entity.jelly.chime");
    public static final RegistryObject<SoundEvent> DEER_CALL = reg("entity.deer.call");
    public static final RegistryObject<SoundEvent> MOTH_FLUTTER = reg("entity.moth.flutter");
    public static final RegistryObject<SoundEvent> CREATURE_HURT = reg("entity.creature.hurt");

    public static final RegistryObject<SoundEvent> SENTINEL_STOMP = reg("entity.sentinel.stomp");
    public static final RegistryObject<SoundEvent> SENTINEL_LASER = reg("entity.sentinel.laser");
    public static final RegistryObject<SoundEvent> SENTINEL_IDLE = reg("entity.sentinel.idle");
    public static final RegistryObject<SoundEvent> QUEEN_SCREECH = reg("entity.queen.screech");
    public static final RegistryObject<SoundEvent> QUEEN_SUMMON = reg("entity.queen.summon");
    public static final RegistryObject<SoundEvent> WARDEN_TICK = reg("entity.warden.tick");
    public static final RegistryObject<SoundEvent> WARDEN_REWIND = reg("entity.warden.rewind");
    public static final RegistryObject<SoundEvent> LEVIATHAN_ROAR = reg("entity.leviathan.roar");
    public static final RegistryObject<SoundEvent> LEVIATHAN_ORB = reg("entity.leviathan.orb");
    public static final RegistryObject<SoundEvent> BOSS_SPAWN = reg("entity.boss.spawn");
    public static final RegistryObject<SoundEvent> BOSS_DEFEAT = reg("entity.boss.defeat");

    /**
     * Music tracks go through the same reg call as effects, so nothing but the name sets them
     * apart.
     */
    public static final RegistryObject<SoundEvent> MUSIC_RIFTLANDS = reg("music.riftlands");
    public static final RegistryObject<SoundEvent> MUSIC_MOON = reg("music.moon");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_SENTINEL = reg("music.boss_sentinel");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_QUEEN = reg("music.boss_queen");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_WARDEN = reg("music.boss_warden");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_LEVIATHAN = reg("music.boss_leviathan");
    /**
     * The three colossus tracks are separate events with numbered names, each with its own entry
     * in ALL.
     */
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_COLOSSUS_1 = reg("music.boss_colossus_1");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_COLOSSUS_2 = reg("music.boss_colossus_2");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_COLOSSUS_3 = reg("music.boss_colossus_3");

    /**
     * Declared after the music, so these three colossus entity sounds come last in ALL even though
     * they share the entity. prefix with the entries above.
     */
    public static final RegistryObject<SoundEvent> COLOSSUS_BOMB_FUSE = reg("entity.colossus.bomb_fuse");
    public static final RegistryObject<SoundEvent> COLOSSUS_BOMB_BLAST = reg("entity.colossus.bomb_blast");
    public static final RegistryObject<SoundEvent> COLOSSUS_HORN = reg("entity.colossus.horn");
}
