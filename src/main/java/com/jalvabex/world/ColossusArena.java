/*
 * Builds a circular boss arena outward from a centre point, a fixed batch of block columns per
 * server tick, then places supply chests and cannons and spawns the Colossus. A static entry point
 * reads the floor height at the centre and builds an instance. The constructor precomputes every
 * column offset within radius WALL, nearest first, plus 22 seeded cover-wall placements. The entry
 * point then adds the instance to the shared ACTIVE list and registers it on the Forge event bus.
 * Each end-phase server tick lays the next batch of columns. When all are laid, finish unregisters
 * the instance, drops it from ACTIVE and places the boss, either asleep off-centre or awake and
 * aimed at the summoner.
 */
package com.jalvabex.world;

import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.network.RiftNet;
import com.jalvabex.network.ShakePacket;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * The Colossus arena. It rises through the realm floor — a discshaped chamber of layered rings, rune
 * channels, energy conduit pillars, and broken cover walls — a batch of columns per server tick so it
 * never hitches. A sleeping (world-spawned) Colossus waits inside; summoned versions target the summoner.
 */
public final class ColossusArena {
    /**
     * Floor radius: columns farther than this from the centre become perimeter wall instead of
     * floor.
     */
    public static final int R = 64;
    /**
     * Outer radius of the column disc; the ring between R and WALL holds the wall.
     */
    public static final int WALL = 68;
    /**
     * Number of blocks above y0 that each column empties.
     */
    public static final int CLEAR = 44;

    /**
     * Arenas still building, shared across all levels; busy searches it and finish removes from
     * it.
     */
    private static final List<ColossusArena> ACTIVE = new ArrayList<>();

    private final ServerLevel level;
    private final BlockPos center;
    /**
     * Floor height sampled once at the centre; every column is built relative to it, so the arena
     * is flat whatever the terrain.
     */
    private final int y0;
    /**
     * Yaw in degrees for the boss; for a sleeping boss it also decides which side of the centre it
     * lies on.
     */
    private final float facing;
    /**
     * Null for a world-spawned arena, which makes finish skip targeting.
     */
    private final UUID summoner;
    /**
     * Set only by raiseSleeping; read only in finish to choose between the sleeping and awake
     * spawn.
     */
    private boolean sleeping;
    /**
     * Offsets {x, z} from the centre, sorted by distance so the arena grows outward as they are
     * consumed in order.
     */
    private final List<int[]> columns = new ArrayList<>();
    /**
     * Each entry is {x, z, orientation (1 runs along x, 0 along z), base height 2 to 4, per-wall
     * seed}.
     */
    private final List<int[]> cover = new ArrayList<>();
    /**
     * Index of the first unbuilt column; only onTick advances it.
     */
    private int next;

    private ColossusArena(ServerLevel level, BlockPos center, int y0, float facing, Player summoner) {
        this.level = level;
        this.center = center;
        this.y0 = y0;
        this.facing = facing;
        this.summoner = summoner == null ? null : summoner.m_20148_();
        // Keeps every integer offset inside radius WALL, e.g. (68, 0) is kept but (49, 49) is not,
        // since 4802 > 4624.
        for (int x = -WALL; x <= WALL; x++) {
            for (int z = -WALL; z <= WALL; z++) if (x * x + z * z <= WALL * WALL) columns.add(new int[]{x, z});
        }
        // Sorts by squared distance, so no square root is needed and the order matches true
        // distance.
        columns.sort((a, b) -> Integer.compare(a[0] * a[0] + a[1] * a[1], b[0] * b[0] + b[1] * b[1]));
        // Cover walls, deterministic from the centre position.
        long s = center.m_121878_();
        Random rnd = new Random(s);
        for (int i = 0; i < 22; i++) {
            // Angle is uniform and distance lies in [18, 50), so wall centres fall between the
            // centre platform (radius 10.5) and the floor edge R.
            double a = rnd.nextDouble() * Math.PI * 2, dist = 18 + rnd.nextDouble() * 32;
            int ccx = (int) Math.round(Math.cos(a) * dist), ccz = (int) Math.round(Math.sin(a) * dist);
            // nextInt(3) gives base height 2, 3 or 4; the seed value (the low 32 bits of s, plus
            // i) varies the notch pattern in coverWall.
            cover.add(new int[]{ccx, ccz, rnd.nextBoolean() ? 1 : 0, 2 + rnd.nextInt(3), (int) s + i});
        }
    }

    /** True if an arena is already rising in this level — one rift, one Colossus at a time. */
    public static boolean busy(ServerLevel level) {
        // Compares by reference, so only an arena in this exact level instance makes it busy.
        return ACTIVE.stream().anyMatch(a -> a.level == level);
    }

    /** Raises the arena for the world-spawned Colossus, which is placed asleep when the build finishes. */
    public static void raiseSleeping(ServerLevel level, BlockPos center, float facing) {
        // The MOTION_BLOCKING_NO_LEAVES heightmap puts the floor at ground surface, ignoring tree
        // leaves.
        int y0 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, center.m_123341_(), center.m_123343_());
        ColossusArena arena = new ColossusArena(level, center, y0, facing, null);
        arena.sleeping = true;
        ACTIVE.add(arena);
        MinecraftForge.EVENT_BUS.register(arena);
    }

    /** Raises the arena and spawns the Colossus when the build finishes. */
    public static void raise(ServerLevel level, BlockPos center, float facing, Player summoner) {
        int y0 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, center.m_123341_(), center.m_123343_());
        ColossusArena arena = new ColossusArena(level, center, y0, facing, summoner);
        ACTIVE.add(arena);
        MinecraftForge.EVENT_BUS.register(arena);
        // The box is the centre block grown by 120 in every direction, so players within 120
        // blocks on each axis see the message.
        for (Player p : level.m_45976_(Player.class, new AABB(center).m_82400_(120))) {
            p.m_5661_(Component.m_237113_("The ground splits. An arena rises around you...").m_130944_(
                    ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD), false);
        }
        level.m_5594_(null, center, RSounds.COLOSSUS_HORN.get(), SoundSource.HOSTILE, 10.0F, 0.6F);
    }

    @SubscribeEvent
    public void onTick(TickEvent.ServerTickEvent e) {
        // Only the END phase builds, so each server tick adds one batch, not two.
        if (e.phase != TickEvent.Phase.END) return;
        // About π·68² ≈ 14,500 columns at 420 per tick finishes in roughly 35 ticks.
        int end = Math.min(columns.size(), next + 420);
        while (next < end) {
            column(columns.get(next)[0], columns.get(next)[1]);
            next++;
        }
        // Every tenth game tick while columns remain, effects play at the latest built column; a
        // batch has already run, so next - 1 is a valid index.
        if (level.m_46467_() % 10 == 0 && next < columns.size()) {
            int[] last = columns.get(next - 1);
            BlockPos p = center.m_7918_(last[0], 0, last[1]).m_175288_(y0);
            level.m_8767_(ParticleTypes.f_123813_, p.m_123341_(), p.m_123342_() + 1, p.m_123343_(), 4, 6, 1, 6, 0);
            level.m_5594_(null, p, SoundEvents.f_11913_, SoundSource.BLOCKS, 3.0F, 0.5F);
            // Every server player within 100 blocks gets a screen-shake packet.
            for (Player pl : level.m_45976_(Player.class, new AABB(center).m_82400_(100))) {
                if (pl instanceof ServerPlayer sp)
                    RiftNet.toPlayer(sp, new ShakePacket(0.35f, 10));
            }
        }
        // Checked after the batch, so finish runs in the same tick as the last column; it
        // unregisters the handler, so it runs once.
        if (next >= columns.size()) finish();
    }

    /**
     * Default state of a registered block.
     */
    private BlockState s(RegistryObject<Block> b) {
        return b.get().m_49966_();
    }

    /**
     * Places a block at a centre offset with an absolute y; flag 2 sends the change to clients
     * without neighbour updates.
     */
    private void set(int x, int y, int z, BlockState st) {
        level.m_7731_(center.m_7918_(x, 0, z).m_175288_(y), st, 2);
    }

    /**
     * Each column is cleared above the floor and sealed below. It then becomes wall (beyond R) or
     * floor with any pillar and cover-wall blocks.
     */
    private void column(int x, int z) {
        double r = Math.sqrt(x * x + z * z);
        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();
        // Clear above the arena.
        for (int y = y0; y <= y0 + CLEAR; y++) {
            mp.m_122178_(center.m_123341_() + x, y, center.m_123343_() + z);
            // Only non-air blocks are overwritten, which skips needless writes; clearing starts at
            // y0, so the floor layer sits at y0 - 1.
            if (!level.m_8055_(mp).m_60795_()) level.m_7731_(mp, Blocks.f_50016_.m_49966_(), 2);
        }
        // Foundation fill below the floor, down to solid ground (seals the bowl).
        for (int y = y0 - 2; y >= y0 - 14; y--) {
            mp.m_122178_(center.m_123341_() + x, y, center.m_123343_() + z);
            BlockState st = level.m_8055_(mp);
            // Layers y0-2 to y0-4 are always filled; below them the first block passing the state
            // check ends the fill, so at most 13 layers are written.
            if (y < y0 - 4 && st.m_280555_()) break;
            level.m_7731_(mp, s(RBlocks.RIFT_STONE), 2);
        }
        if (r > R) {
            wall(x, z, r);
            return;
        }
        set(x, y0 - 1, z, floor(x, z, r));
        pillar(x, z);
        coverWall(x, z);
    }

    /**
     * Checks run in priority order: centre platform, then spokes (which cut through the rings),
     * then rings, then noise.
     */
    private BlockState floor(int x, int z, double r) {
        if (r <= 10.5) {
            // Centre platform: crystal ring, lamp ring, checkered grid.
            if (Math.abs(r - 9.0) < 0.6) return s(RBlocks.RIFT_CRYSTAL_BLOCK);
            if (Math.abs(r - 5.0) < 0.6) return s(RBlocks.LUNAR_LAMP);
            if (r < 1.5) return s(RBlocks.CHISELED_RIFT_STONE);
            // Parity of x + z (addition binds tighter than &) makes the checkerboard, e.g. (3, 4)
            // gives 7, odd, so chiseled stone.
            return (x + z & 1) == 0 ? s(RBlocks.VOID_BRICKS) : s(RBlocks.CHISELED_RIFT_STONE);
        }
        // Spokes — energy conduit lines radiating out.
        for (int i = 0; i < 8; i++) {
            double ra = i * Math.PI / 4;
            // perp is the distance from the spoke line at angle ra and along is the signed
            // distance along it; along > 0 keeps only the outward half, giving eight spokes 45°
            // apart.
            double perp = Math.abs(-Math.sin(ra) * x + Math.cos(ra) * z);
            double along = Math.cos(ra) * x + Math.sin(ra) * z;
            if (along > 0 && perp < 0.75) {
                // A light every 8 blocks along a spoke: (24, 0) has along 24 and gets a light,
                // while (20, 0) gives 20 % 8 = 4 and gets a conduit.
                if (Math.round(along) % 8 == 0) return s(RBlocks.HULL_LIGHT);
                // |cos| > 0.7 holds at 0°, 45°, 135°, 180°, 225° and 315° (cos 45° ≈ 0.707), so
                // only the 90° and 270° spokes get Axis.Z.
                return RBlocks.ENERGY_CONDUIT.get().m_49966_()
                        .m_61124_(RotatedPillarBlock.f_55923_,
                                Math.abs(Math.cos(ra)) > 0.7 ? Direction.Axis.X : Direction.Axis.Z);
            }
        }
        // Two lamp rings, each edged with chrono bricks.
        if (Math.abs(r - 26.0) < 0.6 || Math.abs(r - 46.0) < 0.6) return s(RBlocks.LUNAR_LAMP);
        if (Math.abs(r - 25.0) < 0.6 || Math.abs(r - 27.0) < 0.6
                || Math.abs(r - 45.0) < 0.6 || Math.abs(r - 47.0) < 0.6) return s(RBlocks.CHRONO_BRICKS);
        // Worked floor: scattered detailing with deterministic noise.
        int h = (int) ((x * 73856093L ^ z * 19349663L ^ center.m_121878_()) & 0xF);
        if (h == 0) return s(RBlocks.MOON_ROCK);
        if (h == 1) return s(RBlocks.HULL_PLATING);
        if (h == 2) return s(RBlocks.RIFT_STONE_BRICKS);
        return s(RBlocks.VOID_BRICKS);
    }

    private void wall(int x, int z, double r) {
        // Columns past 67.5 are left untouched, so the wall's outer face sits just inside WALL.
        if (r > WALL - 0.5) return;
        double a = Math.atan2(z, x);
        // Gates are 7-block-wide bands where the x or z axis crosses the ring, giving four
        // openings.
        boolean gate = (Math.abs(x) <= 3) || (Math.abs(z) <= 3);
        for (int y = y0 - 1; y <= y0 + 12; y++) {
            int rel = y - y0;
            // In a gate, layers rel 0 to 7 become air, an 8-tall opening; the y0-1 layer and
            // everything from rel 8 up are built normally.
            if (gate && rel >= 0 && rel <= 7) {
                set(x, y, z, rel == -1 ? s(RBlocks.VOID_BRICKS) : Blocks.f_50016_.m_49966_());
                continue;
            }
            BlockState st = s(RBlocks.VOID_BRICKS);
            // Gear bands at rel 4 and 9. At rel 6, lamps go where round(a·40) is divisible by 6.
            // At rel 12, crenellations keep brick where round(a·60) mod 4 is 0 or 1.
            if (rel == 4 || rel == 9) st = s(RBlocks.CHRONO_GEAR);
            else if (rel == 6 && Math.floorMod((int) Math.round(a * 40), 6) == 0) st = s(RBlocks.LUNAR_LAMP);
            else if (rel == 12) st = Math.floorMod((int) Math.round(a * 60), 4) < 2
                    ? s(RBlocks.VOID_BRICKS) : Blocks.f_50016_.m_49966_();
            else if (gate && rel == 8) st = s(RBlocks.CHISELED_RIFT_STONE);
            set(x, y, z, st);
        }
    }

    /**
     * Sixteen pillars sit on radius 54 at odd multiples of π/16, so none lands on a spoke at
     * multiples of π/4; each has a 3×3 footprint and the first match wins.
     */
    private void pillar(int x, int z) {
        for (int k = 0; k < 16; k++) {
            double a = k * Math.PI / 8 + Math.PI / 16;
            int px = (int) Math.round(Math.cos(a) * 54.0);
            int pz = (int) Math.round(Math.sin(a) * 54.0);
            if (Math.abs(x - px) <= 1 && Math.abs(z - pz) <= 1) {
                boolean core = x == px && z == pz;
                for (int y = y0; y <= y0 + 20; y++) {
                    int rel = y - y0;
                    // Gear layers at rel 4, 9, 14 and 19; rel 20 caps the pillar, with a lamp on
                    // the core column only.
                    BlockState st = rel % 5 == 4 ? s(RBlocks.CHRONO_GEAR) : s(RBlocks.RIFT_STONE_BRICKS);
                    if (rel == 20) st = core ? s(RBlocks.LUNAR_LAMP) : s(RBlocks.CHISELED_RIFT_STONE);
                    set(x, y, z, st);
                }
                // Only the core column gets the crystal block and cluster above the cap, at y0+21
                // and y0+22.
                if (core) {
                    set(x, y0 + 21, z, s(RBlocks.RIFT_CRYSTAL_BLOCK));
                    set(x, y0 + 22, z, s(RBlocks.CRYSTAL_CLUSTER));
                }
                return;
            }
        }
    }

    /**
     * Uses the first cover wall whose 7-block span covers this column; orientation 1 spans x
     * offsets −3..3 on its own z row.
     */
    private void coverWall(int x, int z) {
        for (int[] w : cover) {
            int dx = x - w[0], dz = z - w[1];
            boolean in = w[2] == 1 ? (Math.abs(dx) <= 3 && dz == 0) : (Math.abs(dz) <= 3 && dx == 0);
            if (!in) continue;
            int t = w[2] == 1 ? dx : dz;
            // Ends drop one block and a seeded notch drops another: base 3, t = 3, seed 2 gives 23
            // mod 5 = 3, so h = 2; a height of 0 places nothing.
            int h = w[3] - (Math.abs(t) == 3 ? 1 : 0) - (Math.floorMod(t * 7 + w[4], 5) == 0 ? 1 : 0);
            for (int y = y0; y < y0 + h; y++) {
                set(x, y, z, y == y0 + h - 1 ? s(RBlocks.RIFT_COBBLESTONE) : s(RBlocks.RIFT_STONE_BRICKS));
            }
            return;
        }
    }

    private void finish() {
        // Unregistering first stops further ticks from reaching this instance.
        MinecraftForge.EVENT_BUS.unregister(this);
        ACTIVE.remove(this);
        // Four points 58 blocks out on the axes: inside the floor radius and within the gate
        // bands.
        int[][] gates = {{0, -(WALL - 10)}, {0, WALL - 10}, {-(WALL - 10), 0}, {WALL - 10, 0}};
        for (int[] gd : gates) {
            BlockPos c = center.m_7918_(gd[0], 0, gd[1]).m_175288_(y0);
            // Flag 3 also updates neighbours; the chest's first four slots are stocked only if its
            // block entity is a chest.
            level.m_7731_(c, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.NORTH), 3);
            if (level.m_7702_(c) instanceof ChestBlockEntity chest) {
                chest.m_6836_(0, new ItemStack(RItems.MEDKIT.get(), 3));
                chest.m_6836_(1, new ItemStack(RItems.ENERGY_CELL.get(), 24));
                chest.m_6836_(2, new ItemStack(RItems.COLOSSUS_BOMB.get(), 8));
                chest.m_6836_(3, new ItemStack(RItems.STIM_PACK.get(), 2));
            }
        }
        // Arena cannons, flanking each gate.
        for (int[] gd : gates) {
            // Cannons sit 3 blocks either side of each chest, across the gate: offset in x for the
            // north and south gates, in z for east and west.
            int ox = gd[0] == 0 ? 3 : 0, oz = gd[1] == 0 ? 3 : 0;
            level.m_7731_(center.m_7918_(gd[0] + ox, 0, gd[1] + oz).m_175288_(y0),
                    RBlocks.ARENA_CANNON.get().m_49966_(), 3);
            level.m_7731_(center.m_7918_(gd[0] - ox, 0, gd[1] - oz).m_175288_(y0),
                    RBlocks.ARENA_CANNON.get().m_49966_(), 3);
        }
        RiftColossus colossus = REntities.RIFT_COLOSSUS.get().m_20615_(level);
        // If the entity type yields no entity, the arena stands without a boss.
        if (colossus == null) return;
        colossus.m_7678_(center.m_123341_() + 0.5, y0, center.m_123343_() + 0.5, facing, 0);
        // Copies the yaw into the previous-yaw field so the boss shows no turn on its first frame.
        colossus.f_19859_ = colossus.m_146908_();
        // Spawn finalisation uses the local difficulty at the centre and the EVENT spawn type.
        colossus.m_6518_(level, level.m_6436_(center), MobSpawnType.EVENT, null, null);
        if (sleeping) {
            // A sleeping boss moves 24 blocks from the centre, to (sin, −cos) of the yaw: facing
            // −90 puts it at x − 24, the side away from a player at +x.
            double ra = Math.toRadians(facing);
            colossus.m_7678_(center.m_123341_() + 0.5 + Math.sin(ra) * 24, y0,
                    center.m_123343_() + 0.5 - Math.cos(ra) * 24, facing, 0);
            colossus.f_19859_ = colossus.m_146908_();
            colossus.sleepHere();
            level.m_7967_(colossus);
            return;
        }
        level.m_7967_(colossus);
        Player pl = summoner == null ? null : level.m_46003_(summoner);
        // Targets the summoner only if that player is found in this level and is not in creative
        // mode.
        if (pl != null && !pl.m_7500_()) colossus.m_6710_(pl);
        colossus.announce();
    }
}
