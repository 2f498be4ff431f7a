/*
 * Defines a network message that carries one scene name and turns it into a fixed list of server
 * commands run for the sending player. When it arrives, handle queues work that checks the startup
 * flag and the sender, asks script for the command list and dispatches each command in order.
 * script matches "one:" names with a pattern-checked template and every other name against a
 * switch, with blockWall and armor building the longer lists. Unknown names give an empty array,
 * so nothing runs. encode and decode must stay in step on the single string field.
 */
package com.jalvabex.network;

import com.jalvabex.Jalvabex;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Debug packet: runs a scripted scene of server commands for the sending player.
 * Only active when the "jalvabex.photo" system property is set.
 */
public record PhotoPacket(String scene) {
    /**
     * Read once when the class initialises; Boolean.getBoolean is true only when the property
     * equals "true", ignoring case, so setting it after startup changes nothing.
     */
    public static final boolean ENABLED = Boolean.getBoolean("jalvabex.photo");

    /**
     * Writes only the scene string with a bound of 256; decode below reads the same field with the
     * same bound, so changing one side means changing the other.
     */
    public static void encode(PhotoPacket p, FriendlyByteBuf buf) {
        buf.m_130072_(p.scene, 256);
    }

    public static PhotoPacket decode(FriendlyByteBuf buf) {
        return new PhotoPacket(buf.m_130136_(256));
    }

    /**
     * The checks and the commands live inside the queued lambda, so they run later on the thread
     * that enqueueWork hands them to, not on the thread that received the packet.
     */
    public static void handle(PhotoPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            // Both guards end the work silently: with the flag off or no sending player, no
            // command from script is ever looked at.
            if (!ENABLED || sp == null) return;
            Jalvabex.LOG.info("[photo] scene {}", p.scene);
            // Commands run one after another in array order, and the scripts depend on it; for
            // example "stage" lays the floor, then clears the air above, then removes entities.
            for (String cmd : script(p.scene)) {
                // The same source expression is rebuilt from the sender for every command, so each
                // command sees the world as the commands before it left it.
                sp.f_8924_.m_129892_().m_230957_(sp.m_20203_().m_81325_(4).m_81324_(), cmd);
            }
        });
        // Runs outside the lambda, so the packet counts as handled even when the guard later skips
        // all work.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Returns the commands for a scene and never null; an unrecognised scene yields an empty
     * array.
     */
    private static String[] script(String scene) {
        // single entity: "one:<entity>:<dist>" -> clear the area, spawn it alone at dist, print positions
        if (scene.startsWith("one:")) {
            // "one:void_stalker:6" splits into one, void_stalker and 6. "one:" splits to just
            // "one", because split drops trailing empty strings, and the length check below
            // rejects it.
            String[] parts = scene.split(":");
            // the entity id and distance are pasted into commands, so only accept plain values
            if (parts.length < 2 || !parts[1].matches("[a-z0-9_./-]+")) return new String[0];
            // The distance defaults to 4 when missing; any parts past the third are ignored, so
            // "one:glowmoth:3:x" uses 3.
            String dist = parts.length > 2 ? parts[2] : "4";
            // Accepts an optional minus, digits and an optional fraction: "-2.5" and "7" pass,
            // while ".5" and "2." fail and give an empty script.
            if (!dist.matches("-?[0-9]+(\\.[0-9]+)?")) return new String[0];
            // First pushes other non-player entities within 40 blocks down by 300, then summons
            // the entity 0.6 to the side and dist ahead with pitch forced to 0, then prints its
            // position next to the player's.
            return new String[]{
                "tp @e[type=!player,distance=..40] ~ -300 ~",
                "execute rotated ~ 0 run summon jalvabex:" + parts[1] + " ^0.6 ^ ^" + dist + " {NoAI:1b,PersistenceRequired:1b,Rotation:[145f,0f]}",
                "tellraw @a [{\"text\":\"POS \"},{\"nbt\":\"Pos\",\"entity\":\"@e[type=jalvabex:" + parts[1] + ",limit=1]\"},{\"text\":\" player \"},{\"nbt\":\"Pos\",\"entity\":\"@s\"}]"
            };
        }
        // Plain string matching: case-sensitive, with no trimming of the name.
        return switch (scene) {
            // Fills hotbar slots 0 to 8 first, then adds the remaining gear with give, and ends
            // with the mod's own travel command.
            case "setup" -> new String[]{
                "gamemode creative", "clear", "time set noon",
                "item replace entity @s hotbar.0 with jalvabex:plasma_pistol",
                "item replace entity @s hotbar.1 with jalvabex:pulse_rifle",
                "item replace entity @s hotbar.2 with jalvabex:scatter_blaster",
                "item replace entity @s hotbar.3 with jalvabex:rail_cannon",
                "item replace entity @s hotbar.4 with jalvabex:singularity_launcher",
                "item replace entity @s hotbar.5 with jalvabex:mining_laser",
                "item replace entity @s hotbar.6 with jalvabex:plasma_sword",
                "item replace entity @s hotbar.7 with jalvabex:gravity_hammer",
                "item replace entity @s hotbar.8 with jalvabex:energy_cell 64",
                "give @s jalvabex:exo_helmet", "give @s jalvabex:void_chestplate",
                "give @s jalvabex:jetpack", "give @s jalvabex:riftium_leggings",
                "give @s jalvabex:void_scythe", "give @s jalvabex:crystal_blade",
                "give @s jalvabex:rift_codex", "give @s jalvabex:medkit",
                "jalvabex go riftlands"
            };
            // Each armor scene delegates to armor, which always takes head, chest, legs, feet in
            // that order.
            case "armor_exo" -> armor("exo_helmet", "exo_chestplate", "exo_leggings", "exo_boots");
            case "armor_void" -> armor("void_helmet", "void_chestplate", "void_leggings", "void_boots");
            case "armor_riftium" -> armor("riftium_helmet", "riftium_chestplate", "riftium_leggings", "riftium_boots");
            // Puts the jetpack in the chest slot in place of a chestplate.
            case "armor_jetpack" -> armor("exo_helmet", "jetpack", "exo_leggings", "exo_boots");
            // Order matters: the floor one block below the player goes in before the 17x9x17 space
            // above it is cleared, and entities are removed last.
            case "stage" -> new String[]{
                "fill ~-8 ~-1 ~-8 ~8 ~-1 ~8 jalvabex:hull_plating",
                "fill ~-8 ~ ~-8 ~8 ~8 ~8 air",
                "kill @e[type=!player,distance=..40]"
            };
            // The caret offsets are local to where the player faces, so the nine mobs fan out in
            // front of the player wherever they look.
            case "mobs" -> new String[]{
                "summon jalvabex:lumen_deer ^-4 ^ ^6 {NoAI:1b}",
                "summon jalvabex:scrap_drone ^-2 ^1 ^6 {NoAI:1b}",
                "summon jalvabex:crystal_crawler ^0 ^ ^6 {NoAI:1b}",
                "summon jalvabex:void_stalker ^2 ^ ^6 {NoAI:1b}",
                "summon jalvabex:marsh_lurker ^4 ^ ^6 {NoAI:1b}",
                "summon jalvabex:sentry_turret ^-3 ^ ^9 {NoAI:1b}",
                "summon jalvabex:moon_mite ^-1 ^ ^4 {NoAI:1b}",
                "summon jalvabex:star_jelly ^1 ^2 ^9 {NoAI:1b}",
                "summon jalvabex:glowmoth ^3 ^2 ^4 {NoAI:1b}"
            };
            // each boss straight ahead, facing the player
            case "boss_sentinel" -> new String[]{"summon jalvabex:sentinel_prime ^ ^ ^9 {NoAI:1b,Rotation:[180f,0f]}"};
            case "boss_queen" -> new String[]{"summon jalvabex:hive_queen ^ ^ ^8 {NoAI:1b,Rotation:[180f,0f]}"};
            case "boss_warden" -> new String[]{"summon jalvabex:chrono_warden ^ ^ ^7 {NoAI:1b,Rotation:[180f,0f]}"};
            case "boss_leviathan" -> new String[]{"summon jalvabex:void_leviathan ^ ^3 ^10 {NoAI:1b,Rotation:[180f,0f]}"};
            // Resistance lasts 600 seconds at amplifier 10 with particles hidden, given alongside
            // a mixed armor set.
            case "survival" -> new String[]{
                "gamemode survival", "effect give @s resistance 600 10 true",
                "give @s jalvabex:exo_chestplate", "give @s jalvabex:void_helmet",
                "give @s jalvabex:riftium_boots", "give @s jalvabex:void_leggings"
            };
            case "creative" -> new String[]{"gamemode creative"};
            case "arena" -> new String[]{"jalvabex arena"};
            // colossus camera positions
            case "arena_high" -> new String[]{"execute at @e[type=jalvabex:rift_colossus,limit=1] run tp @p ~-70 ~55 ~-70 facing entity @e[type=jalvabex:rift_colossus,limit=1] feet"};
            // Same anchor as arena_high but one block above the colossus's base, looking at its
            // eyes instead of its feet.
            case "arena_floor" -> new String[]{"execute at @e[type=jalvabex:rift_colossus,limit=1] run tp @p ~-30 ~1 ~-30 facing entity @e[type=jalvabex:rift_colossus,limit=1] eyes"};
            // The two type exclusions together spare both players and the colossus. The player is
            // placed in the colossus's own frame via "rotated as @s", while the pig uses world
            // offsets from it.
            case "ride_turn" -> new String[]{
                "kill @e[type=!player,type=!jalvabex:rift_colossus,distance=..200]",
                "gamemode survival",
                "effect give @s resistance 1000 4 true",
                "effect give @s regeneration 1000 4 true",
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^5 ^40 ^0",
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s run summon pig ~45 ~ ~20 {NoAI:1b,PersistenceRequired:1b}"
            };
            // Relies on a colossus already existing; with none, the execute matches nothing and
            // the player is not moved.
            case "ride_climb" -> new String[]{
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^-9.4 ^5 ^2.0 facing ^-6 ^5 ^2.0"
            };
            case "death_view" -> new String[]{
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^-45 ^6 ^30 facing entity @e[type=jalvabex:rift_colossus,limit=1] eyes"
            };
            // No limit on the selector, so every colossus is removed, not just the nearest.
            case "death_kill" -> new String[]{
                "kill @e[type=jalvabex:rift_colossus]"
            };
            // Repeats the ride_turn setup but ends with the mod command instead of the pig summon.
            case "hud" -> new String[]{
                "kill @e[type=!player,type=!jalvabex:rift_colossus,distance=..200]",
                "gamemode survival",
                "effect give @s resistance 1000 4 true",
                "effect give @s regeneration 1000 4 true",
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^5 ^40 ^0",
                "jalvabex colossus_open"
            };
            // The jetpack is put in the chest slot before the teleport, so the player arrives
            // wearing it.
            case "jet" -> new String[]{
                "kill @e[type=!player,type=!jalvabex:rift_colossus,distance=..200]",
                "gamemode survival",
                "effect give @s resistance 1000 4 true",
                "item replace entity @s armor.chest with jalvabex:jetpack",
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^0 ^22 ^-6.5"
            };
            // Empties the chest slot, so the player lands from height 60 with no jetpack.
            case "shoulder_drop" -> new String[]{
                "kill @e[type=!player,type=!jalvabex:rift_colossus,distance=..200]",
                "gamemode survival",
                "effect give @s resistance 1000 4 true",
                "item replace entity @s armor.chest with air",
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^-11 ^60 ^0"
            };
            case "shoulder_drop2" -> new String[]{
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^12.5 ^75 ^1.5"
            };
            // Force-loads the block range -64 to 64 in the riftlands so the platform and summon in
            // "colossus" act on loaded ground.
            case "colossus_prep" -> new String[]{
                "execute in jalvabex:riftlands run forceload add -64 -64 64 64",
                "execute in jalvabex:riftlands run tp @s 0 205 -30 0 0",
                "gamemode creative"
            };
            // The platform is at y 200 and the player stands at z -30 facing yaw 0. The colossus
            // spawns 40 blocks further at z 10 with yaw 180, so the two face each other.
            case "colossus" -> new String[]{
                "execute in jalvabex:riftlands run fill -60 200 -60 60 200 60 jalvabex:moon_rock",
                "kill @e[type=!player,distance=..150]",
                "execute in jalvabex:riftlands run tp @s 0 201 -30 0 0",
                "execute in jalvabex:riftlands run summon jalvabex:rift_colossus 0 201 10 {Rotation:[180f,0f]}"
            };
            // The trailing "0 -32" sets yaw 0 and pitch -32, tilting the view upward at the
            // colossus.
            case "colossus_far" -> new String[]{
                "execute at @e[type=jalvabex:rift_colossus,limit=1] run tp @p ~6 ~ ~-13 0 -32"
            };
            case "colossus_top" -> new String[]{
                "kill @e[type=!player,type=!jalvabex:rift_colossus,distance=..200]",
                "execute as @e[type=jalvabex:rift_colossus,limit=1] at @s rotated as @s run tp @p ^5 ^40 ^0"
            };
            case "colossus_back" -> new String[]{
                "execute at @e[type=jalvabex:rift_colossus,limit=1] run tp @p ~2 ~31 ~6.5"
            };
            case "colossus_ride" -> new String[]{
                "gamemode survival",
                "effect give @s resistance 1000 4 true",
                "effect give @s regeneration 1000 4 true",
                "execute at @e[type=jalvabex:rift_colossus,limit=1] run tp @p ~-5 ~40 ~"
            };
            // Prints both positions to all players, using the nearest player rather than the
            // sender.
            case "colossus_pos" -> new String[]{
                "tellraw @a [{\"text\":\"COLOSSUS \"},{\"nbt\":\"Pos\",\"entity\":\"@e[type=jalvabex:rift_colossus,limit=1]\"},{\"text\":\" PLAYER \"},{\"nbt\":\"Pos\",\"entity\":\"@p\"}]"
            };
            case "sleep" -> new String[]{
                "execute in jalvabex:riftlands run tp @s 0 205 -30 0 0",
                "jalvabex arena_sleep"
            };
            case "sleep_view" -> new String[]{
                "execute at @e[type=jalvabex:rift_colossus,limit=1] run tp @p ~30 ~14 ~30 facing entity @e[type=jalvabex:rift_colossus,limit=1] feet"
            };
            case "sleep_wake" -> new String[]{
                "gamemode survival",
                "effect give @s resistance 1000 4 true",
                "effect give @s regeneration 1000 4 true",
                "execute at @e[type=jalvabex:rift_colossus,limit=1] run tp @p ~20 ~1 ~20 facing entity @e[type=jalvabex:rift_colossus,limit=1] feet"
            };
            case "sleep_kill" -> new String[]{
                "kill @e[type=jalvabex:rift_colossus]"
            };
            // block wall built in place and viewed from a fixed camera position
            case "blocks" -> blockWall();
            // Time 18000 is midnight in game ticks, for a night view of the wall.
            case "blocks_night" -> new String[]{ "time set 18000" };
            case "blocks_floor" -> new String[]{ "tp @s 0.5 204.5 -31.5 0 50" };
            // Same clearing selector that the "one:" script uses, but it removes entities instead
            // of moving them.
            case "clear" -> new String[]{ "kill @e[type=!player,distance=..40]" };
            // one armor stand per armor set, plus one wearing only the jetpack
            case "stand" -> new String[]{
                "summon armor_stand ^ ^ ^3 {ShowArms:1b,Rotation:[180f,0f],ArmorItems:[{id:\"jalvabex:exo_boots\",Count:1b},{id:\"jalvabex:exo_leggings\",Count:1b},{id:\"jalvabex:exo_chestplate\",Count:1b},{id:\"jalvabex:exo_helmet\",Count:1b}]}",
                "summon armor_stand ^-2 ^ ^3 {ShowArms:1b,Rotation:[180f,0f],ArmorItems:[{id:\"jalvabex:void_boots\",Count:1b},{id:\"jalvabex:void_leggings\",Count:1b},{id:\"jalvabex:void_chestplate\",Count:1b},{id:\"jalvabex:void_helmet\",Count:1b}]}",
                "summon armor_stand ^2 ^ ^3 {ShowArms:1b,Rotation:[180f,0f],ArmorItems:[{id:\"jalvabex:riftium_boots\",Count:1b},{id:\"jalvabex:riftium_leggings\",Count:1b},{id:\"jalvabex:riftium_chestplate\",Count:1b},{id:\"jalvabex:riftium_helmet\",Count:1b}]}",
                "summon armor_stand ^4 ^ ^3 {ShowArms:1b,Rotation:[180f,0f],ArmorItems:[{},{},{id:\"jalvabex:jetpack\",Count:1b},{}]}",
            };
            // An empty array makes the loop in handle run zero times.
            default -> new String[]{};
        };
    }

    /** Builds a test wall of the mod's blocks in the riftlands, with a fixed
     *  viewpoint and a few self-check probes at the end. */
    private static String[] blockWall() {
        // block id per cell, left->right, nine per row, top row first
        String[] wall = {
            "rift_stone", "rift_cobblestone", "rift_stone_bricks", "chiseled_rift_stone", "rift_dirt", "rift_grass", "glowcap_log", "glowcap_planks", "glowcap_leaves",
            "glowcap_cap", "rift_crystal_block", "riftium_ore", "crystal_ore", "ashen_sand", "ashen_stone", "neon_moss", "moon_rock", "moon_dust", "void_stone",
            "star_crystal_ore", "lunar_lamp", "hull_plating", "hull_panel", "hull_light", "grated_floor", "tech_glass", "energy_conduit", "circuit_block", "riftium_block",
            "arena_cannon", "hive_resin", "chrono_bricks", "chrono_gear", "void_bricks", "rift_pedestal", "fabricator",
        };
        // The setup list is copied into an ArrayList because the List.of result cannot be added
        // to.
        List<String> cmds = new ArrayList<>(List.of(
            // flat, cleared pad with fixed daytime and clear weather
            "execute in jalvabex:riftlands run fill -12 200 -36 12 200 -16 jalvabex:rift_grass",
            "execute in jalvabex:riftlands run fill -12 201 -36 12 215 -16 air",
            "kill @e[type=!player,distance=..60]",
            "time set 6000", "weather clear", "gamerule doDaylightCycle false",
            "execute in jalvabex:riftlands run tp @s 0.5 203.2 -29.5 0 8"
        ));
        for (int i = 0; i < wall.length; i++) {
            // Nine cells per row: i=0 gives col 0, row 0 and so x -4, y 204; i=9 gives x -4, y
            // 203. The 34 ids fill rows 0 to 3, so the last row sits at y 201 on the grass.
            int col = i % 9, row = i / 9;
            cmds.add("execute in jalvabex:riftlands run setblock " + (col - 4) + " " + (204 - row) + " -21 jalvabex:" + wall[i]);
        }
        // small blocks placed on the ground in front of the wall
        String[] side = {"glowcap_sapling", "luminous_fern", "glowshroom", "crystal_cluster", "hive_egg", "boss_spawner"};
        // x runs i-3, from -3 to 2, at z -23 between the wall at z -21 and the camera near z
        // -29.5.
        for (int i = 0; i < side.length; i++) {
            cmds.add("execute in jalvabex:riftlands run setblock " + (i - 3) + " 201 -23 jalvabex:" + side[i]);
        }
        // 5x5 floor patches of surface blocks
        String[] patch = {"moon_rock", "moon_dust", "ashen_sand", "rift_stone", "void_stone"};
        for (int i = 0; i < patch.length; i++) {
            // x0 takes -12, -7, -2, 3, 8 and each patch spans x0 to x0+4, so the five patches
            // cover x -12 to 12 with no gaps, the pad's full width.
            int x0 = -12 + i * 5;
            cmds.add("execute in jalvabex:riftlands run fill " + x0 + " 200 -30 " + (x0 + 4)
                    + " 200 -26 jalvabex:" + patch[i]);
        }
        // report whether sample placements actually took effect
        cmds.add("execute in jalvabex:riftlands if block -4 204 -21 jalvabex:rift_stone run say PROBE wall ok");
        // z -20 lies outside the patch band, from z -30 to -26, so this cell should still hold the
        // pad's grass.
        cmds.add("execute in jalvabex:riftlands if block 0 200 -20 jalvabex:rift_grass run say PROBE grass ok");
        // x 0 falls in patch i=2, which covers x -2 to 2 and is ashen_sand.
        cmds.add("execute in jalvabex:riftlands if block 0 200 -28 jalvabex:ashen_sand run say PROBE patch ok");
        // Always printed last, so its line shows the whole script ran even if some probes stayed
        // silent.
        cmds.add("say PROBE end");
        return cmds.toArray(new String[0]);
    }

    /**
     * Parameter order is head, chest, legs, feet, matching the four slots written below.
     */
    private static String[] armor(String h, String c, String l, String f) {
        return new String[]{
            "item replace entity @s armor.head with jalvabex:" + h,
            "item replace entity @s armor.chest with jalvabex:" + c,
            "item replace entity @s armor.legs with jalvabex:" + l,
            "item replace entity @s armor.feet with jalvabex:" + f
        };
    }
}
