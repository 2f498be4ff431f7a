/*
 * Builds the mod's lair structures and spike features in test levels, then checks the blocks and
 * entities they leave. For a lair, build lays a stone square at y 64 and asks start for a
 * structure start at a chunk. Then place runs that start once for every chunk its box touches, and
 * scan walks the box, handing each block it keeps to a callback that gathers chests, spawners or
 * placed blocks. Levels come from TravelTest.level and are shared by all tests, so each test works
 * at its own x or z row and removes the mobs it made.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.block.BossSpawnerBlock;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RWorldgen;
import com.jalvabex.world.RDims;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Job 11: the lairs build their designs chunk by chunk through the structure registry; the spike features. */
class LairTest {
    /** A lair's structure id, its level, the boss its spawner calls (-1: none) and its chests' loot table. */
    private record Site(String id, ResourceKey<Level> dim, int boss, String chest) {}

    /**
     * Sites are built in array order at x 9008 + i * 96. The boss-spawner test reads only indices
     * 0 to 3, so the four lairs with a boss number must stay first. Each boss number is compared
     * with the BOSS property of the spawner block.
     */
    private static final Site[] SITES = {
            new Site("derelict_outpost", RDims.RIFTLANDS, 0, "outpost_cache"),
            new Site("crystal_hive", RDims.RIFTLANDS, 1, "hive_cache"),
            new Site("chrono_spire", RDims.RIFTLANDS, 2, "spire_cache"),
            new Site("void_citadel", RDims.MOON, 3, "citadel_cache"),
            new Site("crashed_pod", RDims.RIFTLANDS, -1, "pod_cache"),
            new Site("rift_ruins", RDims.RIFTLANDS, -1, "ruins_cache"),
            new Site("lunar_cache", RDims.MOON, -1, "moon_cache"),
    };

    /**
     * For every site this builds the lair and requires at least one chest, and requires every
     * chest's table to be jalvabex:chests/ plus the site's chest name. It also needs that table's
     * file on the classpath and a spawner entity id in the jalvabex namespace for every mob
     * spawner.
     */
    @Test
    void eachLairBuildsItsDesignWithItsChestsSpawnersAndMobs() {
        for (int i = 0; i < SITES.length; i++) {
            Site site = SITES[i];
            ServerLevel level = TravelTest.level(site.dim);
            // The row at z 2008 keeps these builds apart from the boss-spawner row at 2208 and the
            // rows at 2408 and 2608 used further down.
            BoundingBox box = build(level, site.id, 9008 + i * 96, 2008);
            List<String> chests = new ArrayList<>(), spawned = new ArrayList<>();
            // The chest's LootTable string and the spawner's SpawnData entity id are both read
            // from the tag that m_187482_ returns for the block entity at that position.
            scan(level, box, (pos, state) -> {
                BlockEntity be = level.m_7702_(pos);
                if (state.m_60713_(Blocks.f_50087_)) chests.add(be.m_187482_().m_128461_("LootTable"));
                if (state.m_60713_(Blocks.f_50085_)) spawned.add(be.m_187482_().m_128469_("SpawnData").m_128469_("entity").m_128461_("id"));
            });
            assertFalse(chests.isEmpty(), site.id + " has chests");
            for (String table : chests) assertEquals("jalvabex:chests/" + site.chest, table, site.id);
            // The chest name must match a loot table file packed under
            // data/jalvabex/loot_tables/chests, not just a string on the chest.
            assertNotNull(getClass().getResource("/data/jalvabex/loot_tables/chests/" + site.chest + ".json"), site.chest);
            for (String id : spawned) assertTrue(id.startsWith("jalvabex:"), site.id + " spawner of " + id);
            // aabb widens the box by one on each max side, so mobs standing in the last block
            // column are counted too.
            List<Entity> mobs = level.m_6249_(null, aabb(box), e -> e instanceof Mob);
            // Only the outpost must place mobs itself. Each one must be a sentry turret whose
            // saved tag has PersistenceRequired set true.
            if (site.id.equals("derelict_outpost")) {
                assertFalse(mobs.isEmpty(), "sentry turrets stand on the outpost");
                for (Entity e : mobs) assertTrue(e.m_6095_() == REntities.SENTRY_TURRET.get() && e.m_20240_(new CompoundTag()).m_128471_("PersistenceRequired"));
            }
            // For boss -1 the spawner list may be empty; a lair with a boss number needs ordinary
            // mob spawners too, besides its boss spawner.
            if (site.boss >= 0) assertFalse(spawned.isEmpty(), site.id + " has mob spawners");
            // Mobs are removed because the level is shared and later tests count Mobs in nearby
            // boxes.
            mobs.forEach(Entity::m_146870_);
        }
        // The first site's x is used at z 2408, where no floor was laid, so the start must report
        // false from the same check that build requires to be true.
        ServerLevel rift = TravelTest.level(RDims.RIFTLANDS);
        assertFalse(start(rift, "derelict_outpost", 9008, 2408).m_73603_(), "no ground, no outpost");
    }

    /**
     * Each boss lair must hold exactly one boss spawner, with the site's boss number and with a
     * block under it that m_280296_ accepts. The z 2208 row keeps these builds apart from the
     * first test's.
     */
    @Test
    void eachBossLairHoldsTheSpawnerOfItsBossOnAFloor() {
        for (int i = 0; i < 4; i++) {
            Site site = SITES[i];
            ServerLevel level = TravelTest.level(site.dim);
            BoundingBox box = build(level, site.id, 9008 + i * 96, 2208);
            List<BlockPos> spawners = new ArrayList<>();
            scan(level, box, (pos, state) -> { if (state.m_60713_(RBlocks.BOSS_SPAWNER.get())) spawners.add(pos); });
            assertEquals(1, spawners.size(), site.id);
            assertEquals(site.boss, level.m_8055_(spawners.get(0)).m_61143_(BossSpawnerBlock.BOSS), site.id);
            // m_7495_ gives the position one below the spawner.
            assertTrue(level.m_8055_(spawners.get(0).m_7495_()).m_280296_(), site.id + " spawner stands on a floor");
            level.m_6249_(null, aabb(box), e -> e instanceof Mob).forEach(Entity::m_146870_);
        }
    }

    /**
     * Saves the first piece of a moon lunar_cache to a tag and loads it back through LAIR_PIECE.
     * The copy is placed at the same spot in the riftlands level, and both levels must then hold
     * the same scanned blocks in the piece's box.
     */
    @Test
    void aSavedAndReloadedPieceBuildsTheSame() {
        ServerLevel moon = TravelTest.level(RDims.MOON), rift = TravelTest.level(RDims.RIFTLANDS);
        StructureStart start = start(moon, "lunar_cache", 9008, 2608);
        place(moon, start);
        StructurePiece piece = start.m_73602_().get(0);
        CompoundTag saved = piece.m_192644_(new StructurePieceSerializationContext());
        StructurePiece loaded = RWorldgen.LAIR_PIECE.get().m_207333_(new StructurePieceSerializationContext(), saved);
        assertEquals(piece.m_73547_(), loaded.m_73547_());
        // The loaded piece goes into a new start at the same chunk, 9008 >> 4 = 563 and 2608 >> 4
        // = 163, so place can paint it chunk by chunk.
        place(rift, new StructureStart(null, new ChunkPos(9008 >> 4, 2608 >> 4), 0, List.of(loaded)));

        // The count rises for every moon block matched in the riftlands and falls for every
        // riftlands block, so 0 means the reload added nothing the saved piece lacked. The
        // one-element array lets both lambdas change it.
        int[] blocks = {0};
        scan(moon, piece.m_73547_(), (pos, state) -> {
            assertEquals(state, rift.m_8055_(pos), pos.toString());
            blocks[0]++;
        });
        scan(rift, piece.m_73547_(), (pos, state) -> blocks[0]--);
        assertEquals(0, blocks[0], "nothing more in the reloaded build");
    }

    /**
     * Places crystal_spike and star_spike from y 120 over ground laid by TravelTest.floor, and
     * expects the spike's block at y 65. Then crystal_spike is tried over x 9100, where no floor
     * was laid, and must refuse.
     */
    @Test
    void theSpikeFeaturesStandOnAFloorAndNeedOne() {
        ServerLevel rift = TravelTest.level(RDims.RIFTLANDS), moon = TravelTest.level(RDims.MOON);
        TravelTest.floor(rift, 9000, 2800, 64);
        TravelTest.floor(moon, 9000, 2800, 64);
        BlockPos at = new BlockPos(9000, 120, 2800), base = new BlockPos(9000, 65, 2800);

        assertTrue(feature(rift, "crystal_spike").m_224953_(rift, rift.m_7726_().m_8481_(), rift.f_46441_, at));
        assertTrue(rift.m_8055_(base).m_60713_(RBlocks.RIFT_CRYSTAL_BLOCK.get()));
        assertTrue(feature(moon, "star_spike").m_224953_(moon, moon.m_7726_().m_8481_(), moon.f_46441_, at));
        BlockState star = moon.m_8055_(base);
        // The star spike's base may be either of two blocks, so the assertion takes both.
        assertTrue(star.m_60713_(RBlocks.STAR_CRYSTAL_ORE.get()) || star.m_60713_(RBlocks.LUNAR_LAMP.get()), star.toString());

        BlockPos overVoid = new BlockPos(9100, 120, 2800);
        assertFalse(feature(rift, "crystal_spike").m_224953_(rift, rift.m_7726_().m_8481_(), rift.f_46441_, overVoid));
        // The WORLD_SURFACE height at the bare column must still equal m_141937_, the lowest y
        // that place also uses, so nothing was put there.
        assertEquals(rift.m_141937_(), rift.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, 9100, 2800), "nothing placed");
    }

    /**
     * Reaches the Canvas constructor and LairDetail.spike by reflection, with setAccessible so
     * their access does not matter here. The spike is drawn at o inside a 17-block cube centred on
     * it.
     */
    @Test
    void aSlantingHiveSpikeIsTwoCellsWideAtItsBase() throws ReflectiveOperationException {
        ServerLevel rift = TravelTest.level(RDims.RIFTLANDS);
        BlockPos o = new BlockPos(9000, 100, 3000);
        Class<?> canvas = Class.forName("com.jalvabex.world.structure.Canvas");
        var make = canvas.getDeclaredConstructor(WorldGenLevel.class, BoundingBox.class, BlockPos.class, RandomSource.class);
        var spike = Class.forName("com.jalvabex.world.structure.LairDetail").getDeclaredMethod("spike", canvas,
                int.class, int.class, int.class, double.class, double.class, double.class, int.class, BlockState.class, BlockState.class);
        make.setAccessible(true);
        spike.setAccessible(true);
        BoundingBox box = new BoundingBox(8992, 92, 2992, 9008, 108, 3008);
        BlockState body = RBlocks.RIFT_CRYSTAL_BLOCK.get().m_49966_();
        spike.invoke(null, make.newInstance(rift, box, o, rift.f_46441_), 0, 0, 0, 0.6, 0.48, 0.64, 3, body, RBlocks.CRYSTAL_CLUSTER.get().m_49966_());
        List<BlockPos> bodies = new ArrayList<>();
        // Only cells equal to body are collected, so the cluster state passed as the last argument
        // does not affect the result.
        scan(rift, box, (pos, state) -> { if (state == body) bodies.add(pos); });
        // The list is in scan order, x then y then z: o (9000, 100, 3000) and the cell above it at
        // x 9000 come before (9001, 100, 3001).
        assertEquals(List.of(o, o.m_7918_(0, 1, 0), o.m_7918_(1, 0, 1)), bodies, "the base and the cell above it, then the next");
    }

    /**
     * Looks a configured feature up by jalvabex id in the level's registry; orElseThrow fails the
     * test if the id is not registered.
     */
    private static ConfiguredFeature<?, ?> feature(ServerLevel level, String id) {
        return level.m_9598_().m_175515_(Registries.f_256911_).m_203636_(ResourceKey.m_135785_(Registries.f_256911_, Jalvabex.id(id))).orElseThrow().m_203334_();
    }

    /** Lays a stone floor around the chunk's middle, generates the lair there and places it chunk by chunk. */
    private static BoundingBox build(ServerLevel level, String id, int x, int z) {
        // The square runs from 32 blocks below to 32 above the chunk's point on x and z, 65 by 65
        // cells at y 64. scan skips stone at exactly that y, so the floor never counts as lair.
        ChunkPos chunk = new ChunkPos(x >> 4, z >> 4);
        for (int dx = -32; dx <= 32; dx++)
            for (int dz = -32; dz <= 32; dz++) level.m_7731_(new BlockPos(chunk.m_151390_() + dx, 64, chunk.m_151393_() + dz), Blocks.f_50652_.m_49966_(), 16);
        StructureStart start = start(level, id, x, z);
        assertTrue(start.m_73603_(), id);
        place(level, start);
        return start.m_73601_();
    }

    /**
     * x >> 4 turns a block coordinate into its chunk: 9008 >> 4 = 563. The last lambda accepts
     * everything, so that check never rejects the start.
     */
    private static StructureStart start(ServerLevel level, String id, int x, int z) {
        Structure structure = level.m_9598_().m_175515_(Registries.f_256944_)
                .m_203636_(ResourceKey.m_135785_(Registries.f_256944_, Jalvabex.id(id))).orElseThrow().m_203334_();
        ChunkGenerator generator = level.m_7726_().m_8481_();
        return structure.m_226596_(level.m_9598_(), generator, generator.m_62218_(), new RandomState(), new StructureTemplateManager(),
                level.m_7328_(), new ChunkPos(x >> 4, z >> 4), 0, level, b -> true);
    }

    /** The engine's placing: each chunk the start's box reaches paints its own part. */
    private static void place(ServerLevel level, StructureStart start) {
        // Chunks run from min >> 4 to max >> 4 inclusive, and each call gets a box one chunk wide
        // from the lowest to the highest y. For example, a box from x 9000 to 9040 covers chunks
        // 562 to 565.
        BoundingBox box = start.m_73601_();
        for (int cx = box.m_162395_() >> 4; cx <= box.m_162399_() >> 4; cx++)
            for (int cz = box.m_162398_() >> 4; cz <= box.m_162401_() >> 4; cz++)
                start.m_226850_(level, new StructureManager(), level.m_7726_().m_8481_(), level.f_46441_,
                        new BoundingBox(cx << 4, level.m_141937_(), cz << 4, (cx << 4) + 15, level.m_151558_() - 1, (cz << 4) + 15), new ChunkPos(cx, cz));
    }

    /**
     * Visits every cell of the inclusive box in x, then y, then z order. It skips states that
     * m_60795_ flags and stone at y 64, and passes the rest on.
     */
    private static void scan(ServerLevel level, BoundingBox box, java.util.function.BiConsumer<BlockPos, BlockState> each) {
        for (int x = box.m_162395_(); x <= box.m_162399_(); x++)
            for (int y = box.m_162396_(); y <= box.m_162400_(); y++)
                for (int z = box.m_162398_(); z <= box.m_162401_(); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = level.m_8055_(p);
                    if (!s.m_60795_() && !(y == 64 && s.m_60713_(Blocks.f_50652_))) each.accept(p, s);
                }
    }

    private static AABB aabb(BoundingBox b) {
        // BoundingBox max corners are inclusive block coordinates, while an AABB's max is an edge,
        // so 1 is added to each max.
        return new AABB(b.m_162395_(), b.m_162396_(), b.m_162398_(), b.m_162399_() + 1, b.m_162400_() + 1, b.m_162401_() + 1);
    }
}
