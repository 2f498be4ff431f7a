/*
 * Runs a two-stage self-test of the mod and records every result through check, which appends a
 * PASS or FAIL line to the shared static list and bumps the static pass or fail counter. start
 * clears that shared state and runs the immediate stage: dimensions, terrain sampling, structure
 * lookups, portal arrivals, gun firing and reloading, and Fabricator recipes. That stage runs
 * inside a catch-all, so a throw becomes one failed check. start then registers a Soak listener on
 * the Forge event bus. Soak spawns its entities when constructed, runs the colossus checks on its
 * 170th end-phase tick, and at tick 200 unregisters itself, cleans up and writes every collected
 * line to the report file. Because the list and counters are static and cleared by start, the
 * report always reflects the most recent start call.
 */
package com.jalvabex.command;

import com.mojang.datafixers.util.Pair;
import com.jalvabex.Jalvabex;
import com.jalvabex.block.BossSpawnerBlock;
import com.jalvabex.block.FabricatorRecipes;
import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.entity.boss.ColossusCollision;
import com.jalvabex.entity.boss.ColossusRig;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.item.GunItem;
import com.jalvabex.item.GunType;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.world.RDims;
import com.jalvabex.world.RiftDest;
import com.jalvabex.world.RiftTravel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Self-test run from a command. Dimensions, terrain, structures, portal arrivals, guns and
 * Fabricator recipes are checked right away; spawned mobs, bosses and the Rift Colossus are
 * then soaked for 200 ticks. Results go to the log and to {@code jalvabex-verify.txt}.
 */
public final class Verify {

    /**
     * Result lines in the order the checks ran, with the summary appended last; the soak writes
     * this list to the report file and later scans it for FAIL lines.
     */
    private static final List<String> lines = new ArrayList<>();
    /**
     * Running totals used only for the summary line; start resets both to zero before any check
     * runs.
     */
    private static int pass;
    private static int fail;

    private Verify() {}

    /**
     * Formats and records one result; for example check("a", false, "b") yields "FAIL a -- b",
     * while an empty detail drops the " -- " part. detail must not be null, since isEmpty is
     * called on it.
     */
    private static void check(String name, boolean ok, String detail) {
        String line = (ok ? "PASS " : "FAIL ") + name + (detail.isEmpty() ? "" : " -- " + detail);
        lines.add(line);
        Jalvabex.LOG.info("[verify] {}", line);
        if (ok) pass++; else fail++;
    }

    /**
     * Returns 1 to the command right away, before the soak has produced anything; the final
     * summary and any failures reach the command source about 200 server ticks later.
     */
    public static int start(CommandSourceStack src, boolean stop) {
        lines.clear();
        pass = fail = 0;
        MinecraftServer server = src.m_81377_();

        // Catching Throwable keeps a crash in one immediate check from stopping the soak, but
        // every immediate check after the throwing one is skipped for that run.
        try {
            immediate(server);
        } catch (Throwable t) {
            Jalvabex.LOG.error("[verify] crashed", t);
            check("verify ran without exceptions", false, t.toString());
        }

        // entity checks need ticks to let the AI and physics run
        src.m_288197_(() -> Component.m_237113_(
                "Jalvabex verify: immediate checks done, entity soak running for 200 ticks..."), false);
        // The Soak constructor spawns all its entities before this registration, so the first tick
        // it sees already has them in the world.
        MinecraftForge.EVENT_BUS.register(new Soak(server, src, stop));
        return 1;
    }

    /**
     * If either dimension is missing, only the two load checks are recorded and every other
     * immediate check is skipped; the soak still runs.
     */
    private static void immediate(MinecraftServer server) {
        ServerLevel rift = server.m_129880_(RDims.RIFTLANDS);
        ServerLevel moon = server.m_129880_(RDims.MOON);
        check("riftlands dimension loaded", rift != null, "");
        check("shattered moon dimension loaded", moon != null, "");
        if (rift == null || moon == null) return;

        terrain(rift, moon);
        structures(rift, moon);
        arrivals(rift, moon);
        guns(rift);
        fabricator();
    }

    /* ───────────────────────── terrain ───────────────────────── */

    private static void terrain(ServerLevel rift, ServerLevel moon) {
        // The grid is 7 by 7, giving 49 columns 160 blocks apart, from -480 to 480 on each axis;
        // min and max start at sentinels that the first sampled floor always replaces.
        int grounded = 0, riftSurface = 0, min = 999, max = -999, cols = 0;
        for (int i = -3; i <= 3; i++) {
            for (int j = -3; j <= 3; j++) {
                // x >> 4 turns a block coordinate into its chunk coordinate, e.g. -480 >> 4 = -30
                // and 160 >> 4 = 10; the right shift rounds negatives down, which plain division
                // would not.
                int x = i * 160, z = j * 160;
                rift.m_46819_(x >> 4, z >> 4, ChunkStatus.f_62326_);
                cols++;
                // A null result means the column has no standable spot; such columns still count
                // toward cols and the floor range, but not toward grounded.
                BlockPos feet = RiftTravel.standable(rift, x, z, Integer.MAX_VALUE);
                int floor = rift.m_6924_(Heightmap.Types.OCEAN_FLOOR, x, z);
                min = Math.min(min, floor);
                max = Math.max(max, floor);
                if (feet != null) {
                    grounded++;
                    BlockState below = rift.m_8055_(feet.m_7495_());
                    // Only the namespace of the block under the feet is compared, so any block
                    // registered by the mod counts as mod surface.
                    if (BuiltInRegistries.f_256975_.m_7981_(below.m_60734_()).m_135827_()
                            .equals("jalvabex")) riftSurface++;
                }
            }
        }
        // With integer division cols / 2 is 24, so 24 grounded columns out of 49 is enough to
        // pass.
        check("riftlands has standable ground", grounded >= cols / 2,
                grounded + "/" + cols + " columns");
        // Integer arithmetic: 30 grounded columns need 30 * 2 / 3 = 20 mod-surface hits; with zero
        // grounded columns this check passes trivially at 0 >= 0.
        check("riftlands surface is jalvabex blocks", riftSurface >= grounded * 2 / 3,
                riftSurface + "/" + grounded);
        // Relief uses the ocean-floor heightmap of all 49 columns, including ungrounded ones; e.g.
        // floors spanning y 58..81 give 23 and pass.
        check("riftlands terrain has relief", max - min >= 20,
                "floor y " + min + ".." + max);

        // moon: gaps are mostly void, so some columns but not all should hit land
        int islands = 0, solid = 0, cols2 = 0;
        // A 9 by 9 grid gives 81 columns 48 blocks apart, from -192 to 192; each column is sampled
        // at y 10, 12, ..., 198, which is 95 probes.
        for (int i = -4; i <= 4; i++) {
            for (int j = -4; j <= 4; j++) {
                int x = i * 48, z = j * 48;
                moon.m_46819_(x >> 4, z >> 4, ChunkStatus.f_62326_);
                cols2++;
                boolean any = false;
                for (int y = 10; y < 200; y += 2) {
                    if (!moon.m_8055_(new BlockPos(x, y, z)).m_60795_()) { any = true; solid++; }
                }
                if (any) islands++;
            }
        }
        // cols2 / 10 is 8, so the check passes when 8 to 80 columns hit land; every one of the 81
        // hitting land counts as a failure, because gaps are expected.
        check("shattered moon has islands", islands >= cols2 / 10 && islands < cols2,
                islands + "/" + cols2 + " columns hit land");
    }

    /* ───────────────────────── structures ───────────────────────── */

    private record Lair(String id, ResourceKey<Level> dim, Supplier<BlockState> marker, int boss) {}

    /**
     * Each Lair pairs a structure id with the level to search, the block that proves it was built,
     * and the expected boss index; a boss of -1 means no spawner is expected, so the marker-count
     * branch is used instead.
     */
    private static void structures(ServerLevel rift, ServerLevel moon) {
        Lair[] lairs = {
                new Lair("derelict_outpost", RDims.RIFTLANDS, () -> RBlocks.HULL_PLATING.get().m_49966_(), 0),
                new Lair("crystal_hive",     RDims.RIFTLANDS, () -> RBlocks.HIVE_RESIN.get().m_49966_(), 1),
                new Lair("chrono_spire",     RDims.RIFTLANDS, () -> RBlocks.CHRONO_BRICKS.get().m_49966_(), 2),
                new Lair("void_citadel",     RDims.MOON,      () -> RBlocks.VOID_BRICKS.get().m_49966_(), 3),
                new Lair("crashed_pod",      RDims.RIFTLANDS, () -> RBlocks.HULL_PLATING.get().m_49966_(), -1),
                new Lair("rift_ruins",       RDims.RIFTLANDS, () -> RBlocks.CHISELED_RIFT_STONE.get().m_49966_(), -1),
                new Lair("lunar_cache",      RDims.MOON,      () -> RBlocks.HULL_PLATING.get().m_49966_(), -1),
        };
        for (Lair lair : lairs) {
            // Only the MOON key selects the moon level; any other dimension key falls through to
            // riftlands.
            ServerLevel level = (lair.dim == RDims.MOON) ? moon : rift;
            // look the structure up in the level's registry
            Holder<Structure> holder = level.m_9598_().m_175515_(Registries.f_256944_)
                    .m_203636_(ResourceKey.m_135785_(Registries.f_256944_, Jalvabex.id(lair.id))).orElse(null);
            // A structure missing from the level's registry is reported once, and the generate and
            // lair checks for it are skipped.
            if (holder == null) { check("structure " + lair.id + " registered", false, ""); continue; }

            // The search starts at the world origin with a radius of 100, the figure the failure
            // detail reports in chunks; a null pair means nothing was found in range.
            Pair<BlockPos, Holder<Structure>> found = level.m_7726_().m_8481_().m_223037_(
                    level, HolderSet.m_205809_(holder), BlockPos.f_121853_, 100, false);
            check("structure " + lair.id + " generates", found != null,
                    found == null ? "none within 100 chunks" : "at " + found.getFirst().m_123344_());
            if (found == null) continue;

            // at serves as the structure's centre for every later scan, derived from the found
            // position with an offset of 8 on x and z.
            BlockPos at = found.getFirst().m_7918_(8, 0, 8);
            // A 5 by 5 chunk block around the centre covers about 32 blocks on each side, which
            // contains both the ±8 marker scan and the ±24 diag scan below.
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    level.m_46819_((at.m_123341_() >> 4) + dx, (at.m_123343_() >> 4) + dz, ChunkStatus.f_62326_);
                }
            }

            if (lair.boss >= 0) {
                // search the 3x3 column at the structure's centre for the boss spawner
                BlockPos spawner = null;
                // y is the outermost loop and the spawner == null guards stop the outer two loops,
                // so the lowest spawner in the 3 by 3 column wins, and the loops end as soon as
                // one is found.
                for (int y = level.m_141937_(); y < level.m_151558_() && spawner == null; y++) {
                    for (int dx = -1; dx <= 1 && spawner == null; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            BlockState state = level.m_8055_(new BlockPos(
                                    at.m_123341_() + dx, y, at.m_123343_() + dz));
                            if (state.m_60713_(RBlocks.BOSS_SPAWNER.get())) {
                                spawner = new BlockPos(at.m_123341_() + dx, y, at.m_123343_() + dz);
                                // The boss-index check is only recorded when a spawner exists;
                                // when none is found, only the failing "has its boss spawner" line
                                // appears.
                                check("lair " + lair.id + " holds the right boss spawner",
                                        state.m_61143_(BossSpawnerBlock.BOSS) == lair.boss,
                                        "boss=" + state.m_61143_(BossSpawnerBlock.BOSS) + " at y=" + y);
                                break;
                            }
                        }
                    }
                }
                // diag runs even when the spawner is found, so every lair line carries a marker
                // sample as detail.
                check("lair " + lair.id + " has its boss spawner", spawner != null,
                        diag(level, at, lair.marker.get()));
                if (spawner != null) {
                    // The block directly under the spawner is tested, and its block name is given
                    // as the detail whether the check passes or fails.
                    BlockState below = level.m_8055_(spawner.m_7495_());
                    check("lair " + lair.id + " spawner stands on a floor",
                            below.m_280296_(), below.m_60734_().toString());
                }
            } else {
                // the marker blocks are the proof the structure actually built
                int count = 0;
                // This scans 17 by 17 columns over the full build height; block states are
                // compared by reference, so only the marker's exact state counts, not other states
                // of the same block.
                for (int dx = -8; dx <= 8; dx++) {
                    for (int dz = -8; dz <= 8; dz++) {
                        for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                            if (level.m_8055_(new BlockPos(at.m_123341_() + dx, y, at.m_123343_() + dz))
                                    == lair.marker.get()) count++;
                        }
                    }
                }
                check("structure " + lair.id + " was built", count > 0, count + " marker blocks");
            }
        }
    }

    /** Where the marker blocks are around a lair, as detail for the boss spawner check. */
    private static String diag(ServerLevel level, BlockPos at, BlockState marker) {
        // Samples every second column within ±24 blocks, 25 by 25 = 625 columns over full height;
        // if no marker is found, minY and maxY keep their sentinels and the text reads "y
        // 9999..-9999".
        int n = 0, minY = 9999, maxY = -9999;
        for (int dx = -24; dx <= 24; dx += 2) {
            for (int dz = -24; dz <= 24; dz += 2) {
                for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                    BlockState s = level.m_8055_(new BlockPos(at.m_123341_() + dx, y, at.m_123343_() + dz));
                    if (s == marker) { n++; minY = Math.min(minY, y); maxY = Math.max(maxY, y); }
                }
            }
        }
        return n + " marker blocks sampled near " + at.m_123341_() + "," + at.m_123343_()
                + ", y " + minY + ".." + maxY;
    }

    /* ───────────────────────── travel and combat ───────────────────────── */

    private static boolean standableAt(ServerLevel level, BlockPos feet) {
        // Three block positions are tested: the one under the feet must pass the state test, while
        // the feet block and the block above must both fail it, and the feet position's fluid
        // state must pass its own test.
        return level.m_8055_(feet.m_7495_()).m_280555_()
                && !level.m_8055_(feet).m_280555_() && !level.m_8055_(feet.m_7494_()).m_280555_()
                && level.m_6425_(feet).m_76178_();
    }

    private static void arrivals(ServerLevel rift, ServerLevel moon) {
        // The return-portal check expects the portal block at arrival offset by (2, 1, 0), so it
        // depends on the exact layout RiftTravel.arrive builds.
        BlockPos arrival = RiftTravel.arrive(rift, new BlockPos(900, 80, -700), RiftDest.RIFTLANDS);
        check("riftlands arrival is standable", standableAt(rift, arrival), arrival.m_123344_());
        check("riftlands arrival built a return portal",
                rift.m_8055_(arrival.m_7918_(2, 1, 0)).m_60713_(RBlocks.RIFT_PORTAL.get()), "");

        // a nearby arrival must reuse the portal, not build another one
        BlockPos again = RiftTravel.arrive(rift, new BlockPos(905, 80, -695), RiftDest.RIFTLANDS);
        // The second request starts 5 blocks away on x and z; its result must land within 12
        // blocks of the first arrival by the distance call used here.
        check("second arrival reuses the portal", again.m_123333_(arrival) < 12,
                again.m_123344_());

        BlockPos moonArrival = RiftTravel.arrive(moon, new BlockPos(-600, 100, 400), RiftDest.MOON);
        check("moon arrival is standable", standableAt(moon, moonArrival), moonArrival.m_123344_());
        // The third arrival uses a level fetched from the server rather than rift or moon, so it
        // tests the route back out of the mod's dimensions.
        BlockPos returnArrival = RiftTravel.arrive(rift.m_7654_().m_129783_(),
                new BlockPos(2000, 70, 2000), RiftDest.RIFTLANDS);
        check("overworld return arrival is standable",
                standableAt(rift.m_7654_().m_129783_(), returnArrival), returnArrival.m_123344_());
    }

    private static void guns(ServerLevel level) {
        // One fake player at (0.5, 200.0, 0.5) serves all four guns in turn; its main hand and
        // inventory are reset between guns.
        FakePlayer fake = FakePlayerFactory.getMinecraft(level);
        fake.m_7678_(0.5, 200.0, 0.5, 0.0F, 0.0F);

        // The array fixes the order and the set of guns tested; each entry's item is cast to
        // GunItem, so any entry that is not a GunItem would throw a ClassCastException.
        for (RegistryGun entry : new RegistryGun[] {
                new RegistryGun(RItems.PLASMA_PISTOL.get()), new RegistryGun(RItems.SCATTER_BLASTER.get()),
                new RegistryGun(RItems.SINGULARITY_LAUNCHER.get()), new RegistryGun(RItems.RAIL_CANNON.get())
        }) {
            GunItem gun = (GunItem) entry.item;
            ItemStack stack = new ItemStack(gun);
            fake.m_21008_(InteractionHand.MAIN_HAND, stack);

            // Bolts are counted in the fake player's box grown by 8 blocks, both before and after
            // firing, so bolts left by earlier guns cancel out of the difference.
            int before = level.m_45976_(EnergyBolt.class, fake.m_20191_().m_82400_(8.0)).size();
            gun.fire(level, fake, stack);
            int after = level.m_45976_(EnergyBolt.class, fake.m_20191_().m_82400_(8.0)).size();
            // Passes only when the stack's ammo reads exactly one below the type's magazine size
            // after one shot.
            check(gun.type + " fires", GunItem.ammo(stack) == gun.type.mag - 1,
                    "ammo " + GunItem.ammo(stack) + "/" + gun.type.mag);
            if (gun.type != GunType.RAIL_CANNON) {
                // the rail cannon's shots are not counted as bolts
                check(gun.type + " spawns " + gun.type.pellets + " bolt(s)",
                        after - before == gun.type.pellets, (after - before) + " spawned");
            }

            // empty, then prove the reload consumes exactly the declared number of cells
            fake.m_150109_().m_6211_();
            // Clearing the inventory also clears the main hand, so the same stack has to be put
            // back before cells are added and the reload starts.
            fake.m_21008_(InteractionHand.MAIN_HAND, stack);
            fake.m_150109_().m_36054_(new ItemStack(RItems.ENERGY_CELL.get(), 10));
            gun.startReload(fake, stack);
            int ticks = 0;
            // Each pass calls the item's per-tick method once; the cap of 200 ends the loop if the
            // reload never finishes, and ticks shows how many passes it took.
            while (GunItem.reloadLeft(stack) > 0 && ticks < 200) {
                gun.m_6883_(stack, level, fake, fake.m_150109_().f_35977_, true);
                ticks++;
            }
            int cells = fake.m_150109_().m_18947_(RItems.ENERGY_CELL.get());
            // For a gun whose type needs 2 cells, the pass case is a full magazine and 10 - 2 = 8
            // cells left in the inventory.
            check(gun.type + " reloads with cells", GunItem.ammo(stack) == gun.type.mag
                            && cells == 10 - gun.type.cells,
                    "ammo " + GunItem.ammo(stack) + ", cells left " + cells + ", " + ticks + " ticks");
            // Clearing again keeps leftover cells from changing the next gun's count.
            fake.m_150109_().m_6211_();
        }
        // clean up the bolts the checks left behind
        level.m_45976_(EnergyBolt.class, fake.m_20191_().m_82400_(16.0)).forEach(Entity::m_146870_);
    }

    /**
     * Wraps each registered item for the test array in guns.
     */
    private record RegistryGun(Item item) {}

    /**
     * Four recipe checks: a known pair, a pair in swapped input order, two vanilla items that must
     * find nothing, and a fuel value for energy cells; they share no state, so their order does
     * not matter.
     */
    private static void fabricator() {
        var r1 = FabricatorRecipes.find(new ItemStack(RItems.RAW_RIFTIUM.get()),
                new ItemStack(Items.f_42416_));
        check("fabricator: raw riftium + iron -> alloy",
                r1 != null && r1.result().m_150930_(RItems.RIFTIUM_ALLOY.get()), "");

        var r2 = FabricatorRecipes.find(new ItemStack(Items.f_42451_),
                new ItemStack(RItems.RIFT_CRYSTAL.get()));
        check("fabricator: inputs in either slot",
                r2 != null && r2.result().m_150930_(RItems.ENERGY_CELL.get()), "");

        check("fabricator: nonsense does not match",
                FabricatorRecipes.find(new ItemStack(Items.f_42329_),
                        new ItemStack(Items.f_42398_)) == null, "");

        check("fabricator: energy cell is fuel",
                FabricatorRecipes.fuelValue(new ItemStack(RItems.ENERGY_CELL.get())) > 0, "");
    }

    /* ───────────────────────── the soak ───────────────────────── */

    /**
     * Spawns every mob and boss in riftlands, lets them tick, then checks they are
     * still there with sane health and that the bosses fired. Runs as a bus listener
     * so it can watch for 200 ticks without blocking the command.
     */
    private static final class Soak {
        /**
         * Kept so each tick can fetch the riftlands level again instead of holding a level
         * reference.
         */
        private final MinecraftServer server;
        private final CommandSourceStack src;
        private final boolean stop;
        /**
         * spawned and names are parallel lists; track always adds to both together, so index i in
         * one matches index i in the other.
         */
        private final List<Entity> spawned = new ArrayList<>();
        private final List<String> names = new ArrayList<>();
        /**
         * Counts only end-phase server ticks since registration; it drives the one-off check at
         * 170 and the finish at 200.
         */
        private int ticks;
        /**
         * Holds the highest bolt count seen on any single tick, not a running total; it stays 0 if
         * riftlands is missing, so the attack check fails in that case.
         */
        private int bossBolts;

        /**
         * All spawning happens here, before the listener is registered; if riftlands is missing it
         * returns at once, leaving nothing tracked.
         */
        Soak(MinecraftServer server, CommandSourceStack src, boolean stop) {
            this.server = server;
            this.src = src;
            this.stop = stop;

            ServerLevel rift = server.m_129880_(RDims.RIFTLANDS);
            if (rift == null) return;

            // flat safe pad, ticket the chunks so they simulate
            BlockPos base = new BlockPos(0, 200, 0);
            // The ticketed chunks -4..4 cover blocks -64 to 79, which contain the ±40 pad, the mob
            // row, the boss row and the bait.
            for (int cx = -4; cx <= 4; cx++) {
                for (int cz = -4; cz <= 4; cz++) rift.m_8602_(cx, cz, true);
            }
            // The pad is hull plating one block below y 200, with y 200 to 207 above it filled
            // with the air state from the same calls, using flag 2.
            for (int x = -40; x <= 40; x++) {
                for (int z = -40; z <= 40; z++) {
                    rift.m_7731_(base.m_7918_(x, -1, z), RBlocks.HULL_PLATING.get().m_49966_(), 2);
                    for (int y = 0; y < 8; y++) {
                        rift.m_7731_(base.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }

            // Ten types are spawned in a row at z -30; x runs -30, -24, ..., 24, six blocks apart.
            EntityType<?>[] types = {
                    REntities.GLOWMOTH.get(), REntities.LUMEN_DEER.get(), REntities.STAR_JELLY.get(),
                    REntities.SCRAP_DRONE.get(), REntities.SENTRY_TURRET.get(),
                    REntities.CRYSTAL_CRAWLER.get(), REntities.VOID_STALKER.get(),
                    REntities.MARSH_LURKER.get(), REntities.MOON_MITE.get(), REntities.CHRONO_ECHO.get(),
            };
            // a target to attack, so the boss checks are about behaviour and not standing still
            bait = EntityType.f_20492_.m_20615_(rift);
            // The bait stands at the pad's centre block, (0.5, 200, 0.5).
            bait.m_6027_(base.m_123341_() + 0.5, base.m_123342_(), base.m_123343_() + 0.5);
            bait.m_20331_(true);
            bait.m_21557_(true);
            rift.m_7967_(bait);

            // i sets each mob's x offset as -30 + 6 * i, so the tenth type lands at x 24.
            int i = 0;
            for (EntityType<?> type : types) {
                // The spawn call can give null; track then records a failed spawn check and leaves
                // the entity out of both lists.
                Entity spawn = type.m_262496_(rift, base.m_7918_(-30 + (i++) * 6, 0, -30), MobSpawnType.COMMAND);
                track(spawn, BuiltInRegistries.f_256780_.m_7981_(type).m_135815_());
            }
            // force the chunks around x 140..180 and lay a floor there for the colossus
            for (int cx = 8; cx <= 12; cx++) {
                // Chunks 8..12 on x and -2..2 on z cover blocks 128 to 207 and -32 to 47, which
                // contain the floor laid from x 140..180 and z -24..24.
                for (int cz = -2; cz <= 2; cz++) rift.m_8602_(cx, cz, true);
            }
            for (int x = 140; x <= 180; x++) {
                for (int z = -24; z <= 24; z++) {
                    rift.m_7731_(base.m_7918_(x, -1, z),
                            RBlocks.HULL_PLATING.get().m_49966_(), 2);
                }
            }
            // the colossus
            colossus = REntities.RIFT_COLOSSUS.get().m_262496_(rift, base.m_7918_(160, 0, 0),
                    MobSpawnType.COMMAND);
            // The colossus gets a null target, unlike the bosses below, which are given the bait.
            if (colossus != null) colossus.m_6710_(null);
            track(colossus, "rift_colossus");

            // Each boss kind spawns at z 20 with x = -24 + 16 * ordinal; for example, the third
            // kind (ordinal 2) lands at x 8.
            for (BossKind kind : BossKind.values()) {
                RiftBoss boss = kind.type().m_262496_(rift,
                        base.m_7918_(-24 + kind.ordinal() * 16, 0, 20), MobSpawnType.COMMAND);
                if (boss != null) {
                    boss.setHome(boss.m_20183_());
                    boss.m_6710_(bait);
                    boss.m_20331_(true);
                }
                track(boss, kind.id);
            }
        }

        /**
         * Registers the spawn result as a check, and for each non-null entity also adds it and its
         * label at matching indexes for the end-of-soak loop.
         */
        private void track(Entity entity, String name) {
            check("spawn " + name, entity != null, "");
            if (entity != null) {
                // keep mobs from despawning during the soak
                if (entity instanceof Mob m) m.m_21530_();
                spawned.add(entity);
                names.add(name);
            }
        }

        /**
         * Assigned in the constructor; onTick reads it at tick 170 and skips the colossus checks
         * while it is null.
         */
        private RiftColossus colossus;
        private Villager bait;

        /**
         * Both phases of every server tick reach this method; returning on any phase other than
         * END makes ticks count each server tick once.
         */
        @SubscribeEvent
        public void onTick(TickEvent.ServerTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            ticks++;
            ServerLevel rift = server.m_129880_(RDims.RIFTLANDS);
            if (rift != null) {
                // the most bolts seen in flight around the pad at once
                bossBolts = Math.max(bossBolts, rift.m_45976_(EnergyBolt.class,
                        new AABB(-60, 150, -60, 60, 260, 60)).size());
            }

            // the colossus checks run once, at tick 170
            if (ticks == 170 && colossus != null && colossus.m_6084_()) {
                // The colossus checks run on one rig built with 1f, and the hit, save and echo
                // checks below reuse the same box list.
                List<ColossusRig.Box> boxes = colossus.boxes(1f);
                // The box count must match ColossusRig.COUNT and also exceed 80, so a COUNT of 80
                // or less fails this check.
                check("colossus rig built", boxes.size() == ColossusRig.COUNT
                        && boxes.size() > 80, boxes.size() + " boxes");
                // Height is the top of the highest solid box minus the colossus's y; with no solid
                // boxes, orElse(0) makes this negative and the check fails.
                double top = boxes.stream().filter(ColossusRig.Box::solid)
                        .mapToDouble(ColossusRig.Box::top).max().orElse(0)
                        - colossus.m_20186_();
                check("colossus is gigantic (over 44 blocks tall)", top > 44, String.format("top %.1f", top));
                long climb = boxes.stream().filter(ColossusRig.Box::climb).count();
                check("colossus has climbable rungs and rams", climb >= 12, climb + " climbable");

                // the core should sit high up the back
                var core = boxes.get(ColossusRig.SPOT_BOX[4]);
                // Uses the box at SPOT_BOX[4] and compares its centre y to the colossus's y, which
                // must be more than 28 blocks higher.
                check("colossus back core sits high on its back",
                        core.cy - colossus.m_20186_() > 28,
                        String.format("core at +%.1f", core.cy - colossus.m_20186_()));

                // standing on top of the torso plating must land on its surface
                var torso = boxes.stream().filter(b -> b.mat == 0 && Math.abs(b.hx - 8) < 0.01
                        && Math.abs(b.hy - 6) < 0.01).findFirst().orElse(null);
                // The torso is taken as the first plating box (mat 0) whose half sizes match 8 and
                // 6 within 0.01; if none matches, both collision checks are skipped without a
                // record.
                if (torso != null) {
                    // The test point sits 5 along the torso's local x and 0.2 below its top face;
                    // resolving a 1.8-tall body there must land it on the surface, raised by less
                    // than 0.6, e.g. from 240.10 to 240.30.
                    Vec3 on = torso.toWorld(5, torso.hy - 0.2, 0);
                    var rested = ColossusCollision.resolve(
                            boxes, on.f_82479_, on.f_82480_, on.f_82481_, 1.8);
                    check("standing on the colossus lands on its surface",
                            rested.ground && rested.y > on.f_82480_ && rested.y - on.f_82480_ < 0.6,
                            String.format("pushed from %.2f to %.2f", on.f_82480_, rested.y));

                    // standing inside a limb must push you out of it
                    var shin = boxes.stream().filter(b -> b.mat == 1 && b.group == 2 && b.hy > 3).findFirst().orElse(null);
                    // Unlike the torso, a missing shin is recorded as a failure, since the limb
                    // test cannot run without it.
                    check("colossus shin found for the limb test", shin != null, "");
                    if (shin != null) {
                        // The start point is one block below the shin's centre; the result must
                        // report movement and leave the body's mid-height point, 0.9 above its
                        // feet, more than 0.25 from the shin.
                        var pushed = ColossusCollision.resolve(
                                boxes, shin.cx, shin.cy - 1.0, shin.cz, 1.8);
                        check("nothing can stand inside a limb",
                                pushed.moved && !ColossusCollision.near(
                                        List.of(shin), pushed.x, pushed.y + 0.9, pushed.z, 0.25),
                                String.format("moved to %.1f %.1f %.1f", pushed.x, pushed.y, pushed.z));

                    }
                }

                // armour and sealed spots hold, an open spot does not — checked by hitting them
                float hpBefore = colossus.spotHp(0);
                // armour becomes the index of the first plating box, giving a plating hit to
                // compare against the spot hits.
                int armour = -1;
                for (int i = 0; i < boxes.size(); i++) if (boxes.get(i).mat == 0) { armour = i; break; }
                // The order matters: plating and the still-closed spot 0 are hit before debugOpen,
                // so hpAfterArmour reflects only sealed hits, and the third hit alone tests the
                // open spot.
                colossus.hitBox(armour, 20, null, boxes.get(armour).center()); // plating: resisted
                colossus.hitBox(ColossusRig.SPOT_BOX[0], 20,
                        null, boxes.get(ColossusRig.SPOT_BOX[0]).center()); // shut cover
                float hpAfterArmour = colossus.spotHp(0);
                colossus.debugOpen(0);
                colossus.hitBox(ColossusRig.SPOT_BOX[0], 20,
                        null, boxes.get(ColossusRig.SPOT_BOX[0]).center()); // exposed: eats it
                float hpAfterOpen = colossus.spotHp(0);
                check("colossus armour and sealed spots shrug off hits",
                        hpAfterArmour == hpBefore, hpBefore + " -> " + hpAfterArmour);
                check("an open weak spot takes damage", hpAfterOpen < hpAfterArmour,
                        hpAfterArmour + " -> " + hpAfterOpen);

                // an open part must survive a save and rebuild the same way it left
                CompoundTag tag = new CompoundTag();
                // The copy is created from the saved tag and compared on spot 0's state and
                // health, which the hits above have just changed; it is discarded afterwards.
                colossus.m_20240_(tag);
                RiftColossus copy = REntities.RIFT_COLOSSUS.get().m_20615_(rift);
                copy.m_20258_(tag);
                check("colossus survives a save and reload",
                        copy.spotState(0) == colossus.spotState(0)
                                && copy.spotHp(0) == colossus.spotHp(0),
                        "knee " + copy.spotHp(0));
                copy.m_146870_();

                // the rig is driven every tick for the whole fight, so building it must be cheap
                long start = System.nanoTime();
                // Times 200 builds and averages them; for example, 100 ms in total gives 100 / 200
                // = 0.5 ms per build, a pass.
                for (int i = 0; i < 200; i++) colossus.boxes(0.5f);
                double ms = (System.nanoTime() - start) / 1e6 / 200;
                check("colossus rig builds fast (< 1 ms)", ms < 1.0,
                        String.format("%.3f ms per build", ms));

                // boss echoes serve as the colossus's minions
                RiftBoss echo = REntities.SENTINEL_PRIME.get().m_20615_(rift);
                // Maximum health is read before makeEcho; the echo must keep under half of it,
                // e.g. 400 full needs below 200.
                float full = echo.m_21233_();
                echo.makeEcho();
                CompoundTag echoTag = new CompoundTag();
                echo.m_20240_(echoTag);
                RiftBoss echo2 = REntities.SENTINEL_PRIME.get().m_20615_(rift);
                echo2.m_20258_(echoTag);
                check("boss echoes are weaker colossus minions",
                        echo.isEcho() && echo.m_21233_() < full * 0.5f
                                && echo.m_19880_().contains("colossus_minion"),
                        full + " -> " + echo.m_21233_());
                check("boss echo survives a save and reload",
                        echo2.isEcho() && echo2.m_21233_() == echo.m_21233_(),
                        "hp " + echo2.m_21233_());
                echo.m_146870_();
                echo2.m_146870_();
            }
            // Every tick before 200 ends here; unregistering first makes the rest of this method
            // run only once.
            if (ticks < 200) return;
            MinecraftForge.EVENT_BUS.unregister(this);

            // Releases exactly the two chunk ranges the constructor ticketed, passing false where
            // it passed true.
            if (rift != null) {
                for (int cx = -4; cx <= 4; cx++) {
                    for (int cz = -4; cz <= 4; cz++) rift.m_8602_(cx, cz, false);
                }
                for (int cx = 8; cx <= 12; cx++) {
                    for (int cz = -2; cz <= 2; cz++) rift.m_8602_(cx, cz, false);
                }
            }

            for (int i = 0; i < spawned.size(); i++) {
                Entity e = spawned.get(i);
                // A chrono echo passes whether or not it is still alive; any other tracked entity
                // must be alive at tick 200.
                boolean ok = e.m_6084_() || (e.m_6095_() == REntities.CHRONO_ECHO.get());
                // a chrono echo passes even when it is gone; everything else must still be here
                check("entity " + names.get(i) + " survives 200 ticks", ok,
                        e.m_6084_() ? "alive at " + e.m_20183_().m_123344_() : "removed");
                // Health is checked only for living entities that are still alive, and must be
                // above zero and not NaN.
                if (e instanceof LivingEntity le && e.m_6084_()) {
                    check("entity " + names.get(i) + " health sane",
                            le.m_21223_() > 0 && !Float.isNaN(le.m_21223_()),
                            "hp " + le.m_21223_());
                }
                // Each tracked entity is discarded after its checks, whatever the result.
                e.m_146870_();
            }
            if (bait != null) bait.m_146870_();
            // a boss that never shot has not actually been fought
            check("bosses actually attacked (energy bolts seen)", bossBolts > 0,
                    "max bolts in flight " + bossBolts);

            // The summary is built after the bolt check, so its counts include every recorded
            // check.
            String summary = "Jalvabex verify: " + pass + " passed, " + fail + " failed";
            lines.add(summary);
            Jalvabex.LOG.info("[verify] {}", summary);
            try {
                // Files.write with no options creates the file or truncates an existing one, and
                // the relative path resolves against the server's working directory.
                Files.write(Path.of("jalvabex-verify.txt"), lines);
            } catch (IOException ex) {
                Jalvabex.LOG.error("could not write verify report", ex);
            }
            // The summary line does not start with FAIL, so only the failed check lines are sent
            // again below it.
            src.m_288197_(() -> Component.m_237113_(summary), false);
            // each failure also goes to the command source
            for (String line : lines) {
                if (line.startsWith("FAIL")) src.m_81352_(Component.m_237113_(line));
            }
            // The final server call is made only when the start caller passed stop as true.
            if (stop) server.m_7570_(false);
        }
    }
}
