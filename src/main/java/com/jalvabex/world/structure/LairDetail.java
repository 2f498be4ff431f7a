package com.jalvabex.world.structure;

import com.jalvabex.registry.RBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

/**
 * Surface detail for each lair, drawn onto a Canvas, plus the shared
 * line and crystal-spike helpers.
 */
final class LairDetail {
    /**
     * Shared by the builders to cut openings after a structure is drawn.
     */
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();

    private LairDetail() {}

    /**
     * Default state of a registered block.
     */
    private static BlockState state(RegistryObject<Block> b) {
        return b.get().m_49966_();
    }

    /**
     * Default state with only the pillar axis changed, for conduits that must run along a given
     * line.
     */
    private static BlockState pillar(
            RegistryObject<Block> b, Direction.Axis axis) {
        return b.get().m_49966_()
                .m_61124_(RotatedPillarBlock.f_55923_, axis);
    }

    /** Straight run of a block between two points. */
    static void line(Canvas c, double x0, double y0, double z0,
            double x1, double y1, double z1, BlockState state) {
        // Samples at twice the longest axis span, plus one, so diagonal runs leave no gaps. From
        // (0,0,0) to (3,1,0): n = 7, giving eight samples that include both ends. A zero-length
        // line gives n = 1 and still sets its one cell, so n is never 0.
        int n = (int) Math.ceil(Math.max(Math.abs(x1 - x0),
                Math.max(Math.abs(y1 - y0), Math.abs(z1 - z0)))) * 2 + 1;
        for (int i = 0; i <= n; i++) {
            double f = (double) i / n;
            c.set((int) Math.round(x0 + (x1 - x0) * f),
                    (int) Math.round(y0 + (y1 - y0) * f),
                    (int) Math.round(z0 + (z1 - z0) * f), state);
        }
    }

    /**
     * Spike grown from a point along the unit direction (dx, dy, dz):
     * body blocks ending in the tip block, two cells wide over the
     * first third of its length.
     */
    static void spike(Canvas c, int x, int y, int z,
            double dx, double dy, double dz, int len, BlockState body, BlockState tip) {
        // A len of 0 or less draws nothing. With len 2 the base is not thickened, because len / 3
        // is 0.
        for (int i = 0; i < len; i++) {
            int px = (int) Math.round(x + dx * i);
            int py = (int) Math.round(y + dy * i);
            int pz = (int) Math.round(z + dz * i);
            c.set(px, py, pz, i == len - 1 ? tip : body);
            if (i < len / 3) {   // thicken the base with a neighbouring cell, across its flattest axis
                double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
                // The extra cell goes along the axis with the smallest absolute component, with
                // ties going to x, then y. Direction (0.6, 0.8, 0) adds z + 1.
                c.set(px + (ax <= ay && ax <= az ? 1 : 0), py + (ay < ax && ay <= az ? 1 : 0),
                        pz + (az < ax && az < ay ? 1 : 0), body);
            }
        }
    }

    // ======================================================== OUTPOST

    /** Floor conduits, ash patches, perimeter catwalks, relay tower, hut and gate posts. */
    static void outpost(Canvas c) {
        BlockState plat = state(RBlocks.HULL_PLATING);
        BlockState panel = state(RBlocks.HULL_PANEL);
        BlockState grate = state(RBlocks.GRATED_FLOOR);
        BlockState light = state(RBlocks.HULL_LIGHT);
        BlockState glass = state(RBlocks.TECH_GLASS);
        BlockState circuit = state(RBlocks.CIRCUIT_BLOCK);
        BlockState ash = state(RBlocks.ASHEN_SAND);
        // Eight floor spokes around the centre, alternating conduit and circuit blocks.
        for (int k = 0; k < 8; k++) {
            // The spokes are 45° apart. Even k lies on the axes and gets conduit; the axis is X
            // for 0° and 180° and Z for 90° and 270°, so each conduit runs along its spoke.
            double a = k * Math.PI / 4;
            for (int r = 3; r <= 8; r++) {
                int x = (int) Math.round(Math.cos(a) * r);
                int z = (int) Math.round(Math.sin(a) * r);
                c.set(x, -1, z, (k & 1) == 0
                        ? pillar(RBlocks.ENERGY_CONDUIT, k % 4 == 0 ? Direction.Axis.X : Direction.Axis.Z)
                        : circuit);
            }
        }
        // Small round ash patches outside the inner yard.
        for (int n = 0; n < 10; n++) {
            // Every builder draws from the site random in a fixed order. Adding, removing or
            // reordering a draw changes everything drawn after it.
            int x = c.random.m_188503_(30) - 15;
            int z = c.random.m_188503_(30) - 15;
            int r = 1 + c.random.m_188503_(2);
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // This is the distance of the patch centre, so the 10.5 test keeps or drops a
                    // whole patch. Only the bound at 17 clips single cells.
                    double d = Math.sqrt(x * x + z * z);
                    if (dx * dx + dz * dz <= r * r && d > 10.5
                            && Math.max(Math.abs(x + dx), Math.abs(z + dz)) < 17) {
                        c.set(x + dx, -1, z + dz, ash);
                    }
                }
            }
        }
        // Catwalks on the yard perimeter, with lights under every fifth cell.
        for (int i = -16; i <= 16; i++) {
            // Skips the three cells at the middle of each side and the ends at |i| >= 14. That
            // leaves runs from 2 to 13 on both sides of each gap.
            if (Math.abs(i) <= 1 || Math.abs(i) >= 14) continue;
            for (int[] ring : new int[][] { {i, -17}, {i, 17}, {-17, i}, {17, i} }) {
                c.set(ring[0], 4, ring[1], grate);
                // The lights land at i = ±5 and ±10, which gives four under each side.
                if (Math.floorMod(i, 5) == 0) {
                    c.set(ring[0], 3, ring[1], light);
                }
            }
        }
        // The relay tower: a conduit stack with a grated ring near the top,
        // a light and a glass beacon above it.
        int mx = -10, mz = -12;
        // The ring below includes the centre cell, so the top of this stack at y 13 ends up
        // grated.
        for (int y = 0; y <= 13; y++) {
            c.set(mx, y, mz, pillar(RBlocks.ENERGY_CONDUIT, Direction.Axis.Y));
        }
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // The ring is a 5×5 square without its corners. Cells with |dx| or |dz| equal to 2
                // are raised to y 14 to form a lip.
                if (dx * dx + dz * dz <= 5) {
                    c.set(mx + dx, 13 + (Math.abs(dx) == 2 || Math.abs(dz) == 2 ? 1 : 0), mz + dz, grate);
                }
            }
        }
        c.set(mx, 14, mz, light);
        c.set(mx, 15, mz, glass);
        // Two plated struts from the tower down to the ground.
        line(c, mx, 9, mz, mx + 4, -1, mz + 3, plat);
        line(c, mx, 9, mz, mx - 3, -1, mz + 4, plat);
        // Small plated hut with a doorway and a glass window.
        c.room(8, -1, 10, 12, 4, 13, plat);
        // The doorway and window are cut after the room is drawn.
        c.fill(9, 0, 10, 9, 1, 10, AIR);
        c.fill(10, 2, 13, 11, 2, 13, glass);
        // Roof holes, each with a fallen panel on the floor below.
        for (int x = 9; x <= 11; x++) {
            for (int z = 11; z <= 12; z++) {
                // Each of the six roof cells over x 9–11, z 11–12 takes its own draw.
                if (c.random.m_188501_() < 0.55F) {
                    c.set(x, 4, z, AIR);
                    c.set(x, 0, z, panel);
                }
            }
        }
        // Set after the holes, so a fallen panel at (11, 0, 12) is replaced.
        c.set(11, 0, 12, circuit);
        c.set(11, 1, 12, light);
        // Plated posts flanking the four gates.
        for (int[] d : new int[][] { {0, -15}, {0, 15}, {-15, 0}, {15, 0} }) {
            // Gates on the z axis get their posts offset along x by ±3; the others are offset
            // along z.
            boolean horizontal = d[0] == 0;
            for (int o : new int[] { -3, 3 }) {
                int x = d[0] + (horizontal ? o : 0);
                int z = d[1] + (horizontal ? 0 : o);
                c.set(x, 0, z, plat);
                c.set(x, 1, z, panel);
            }
        }
    }

    // ========================================================== HIVE

    /** Resin columns under the dome, moss patches, crystal spikes, eggs and a central ring of columns. */
    static void hive(Canvas c) {
        BlockState resin = state(RBlocks.HIVE_RESIN);
        BlockState block = state(RBlocks.RIFT_CRYSTAL_BLOCK);
        BlockState cluster = state(RBlocks.CRYSTAL_CLUSTER);
        BlockState egg = state(RBlocks.HIVE_EGG);
        BlockState moss = state(RBlocks.NEON_MOSS);
        // Resin columns hanging from the dome (radius 14.5, flattened by 1.15),
        // each ending in a crystal block.
        for (int n = 0; n < 22; n++) {
            double a = c.random.m_188500_() * Math.PI * 2;
            double r = 2 + c.random.m_188500_() * 10;
            int x = (int) Math.round(Math.cos(a) * r);
            int z = (int) Math.round(Math.sin(a) * r);
            // 210.25 is 14.5². This is the dome height above (x, z), divided by the flattening. At
            // x = 5, z = 5: sqrt(160.25) / 1.15 = 11.0, so top is 11. The max(0, …) stops the root
            // going NaN outside the dome.
            int top = (int) Math.floor(Math.sqrt(Math.max(0, 210.25 - x * x - z * z)) / 1.15);
            int len = 2 + c.random.m_188503_(5);
            // The check comes after all four draws, so a skipped column still uses its share of
            // the stream and later columns stay the same.
            if (Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                continue;   // the centre stays clear
            }
            // The column hangs downward from the dome, and its lowest cell is crystal.
            for (int i = 0; i < len; i++) {
                c.set(x, top - i, z, i == len - 1 ? block : resin);
            }
        }
        // Round moss patches on the floor.
        for (int n = 0; n < 7; n++) {
            double a = c.random.m_188500_() * Math.PI * 2;
            double r = 4 + c.random.m_188500_() * 8;
            int x = (int) Math.round(Math.cos(a) * r);
            int z = (int) Math.round(Math.sin(a) * r);
            int pr = 1 + c.random.m_188503_(2);
            for (int dx = -pr; dx <= pr; dx++) {
                for (int dz = -pr; dz <= pr; dz++) {
                    // The + 1 rounds the patch out. pr = 1 gives a full 3×3, and pr = 2 gives a
                    // 5×5 without its four corners.
                    if (dx * dx + dz * dz <= pr * pr + 1) {
                        c.set(x + dx, -1, z + dz, moss);
                    }
                }
            }
        }
        // Crystal spikes pointing outward and upward from the shell.
        for (int n = 0; n < 16; n++) {
            double a = c.random.m_188500_() * Math.PI * 2;
            double el = 0.25 + c.random.m_188500_() * 1.0;
            // cos²(el)·(cos²a + sin²a) + sin²(el) = 1, so the direction is a unit vector, as spike
            // expects.
            double dx = Math.cos(a) * Math.cos(el);
            double dy = Math.sin(el);
            double dz = Math.sin(a) * Math.cos(el);
            // Bases sit at 15.5, one block beyond the 14.5 dome radius, with y flattened by the
            // same 1.15.
            int bx = (int) Math.round(dx * 15.5);
            int by = (int) Math.round(dy * 15.5 / 1.15);
            int bz = (int) Math.round(dz * 15.5);
            spike(c, bx, by, bz, dx, dy, dz, 3 + c.random.m_188503_(3), block, cluster);
        }
        // Eggs and clusters around the four sides, kept off the axis lines.
        for (int[] rim : new int[][] { {20, 0}, {-20, 0}, {0, 20}, {0, -20} }) {
            for (int n = 0; n < 6; n++) {
                int x = rim[0] + c.random.m_188503_(5) - 2;
                int z = rim[1] + c.random.m_188503_(5) - 2;
                // Rejects cells on or next to an axis line, and the rim point with its four direct
                // neighbours.
                if (Math.abs(x) > 1 && Math.abs(z) > 1
                        && Math.abs(x - rim[0]) + Math.abs(z - rim[1]) > 1) {
                    c.set(x, 0, z, c.random.m_188499_() ? egg : cluster);
                }
            }
        }
        // Ring of short resin columns around the centre, every third one crystal-capped.
        for (int k = 0; k < 12; k++) {
            double a = k * Math.PI / 6;
            int x = (int) Math.round(Math.cos(a) * 3);
            int z = (int) Math.round(Math.sin(a) * 3);
            // k = 0, 3, 6 and 9 fall on the axes and get 3-high columns. The h > 1 test keeps
            // 1-high columns as plain resin.
            int h = 1 + (k % 3 == 0 ? 2 : 0);
            for (int y = 0; y < h; y++) {
                c.set(x, y, z, y == h - 1 && h > 1 ? block : resin);
            }
        }
    }

    // ========================================================= SPIRE

    /**
     * Braces, four round faces, gear rings, a hanging chain and posts
     * above the top, all placed around the centre axis.
     */
    static void spire(Canvas c, int top) {
        BlockState brick = state(RBlocks.CHRONO_BRICKS);
        BlockState gear = state(RBlocks.CHRONO_GEAR);
        BlockState glass = state(RBlocks.TECH_GLASS);
        BlockState light = state(RBlocks.HULL_LIGHT);
        BlockState chain = Blocks.f_50184_.m_49966_();
        // Slanted brick braces, two per side, with a gear at each foot.
        for (int k = 0; k < 4; k++) {
            // k maps to +x, -x, +z and -z. Side takes only -3 and 3, offset across the face.
            int sx = k == 0 ? 1 : k == 1 ? -1 : 0;
            int sz = k == 2 ? 1 : k == 3 ? -1 : 0;
            for (int side = -3; side <= 3; side += 6) {
                int ox = sz != 0 ? side : 0;
                int oz = sx != 0 ? side : 0;
                // Each brace climbs from distance 9 at y 0 to distance 6 at y 14.
                line(c, sx * 9 + ox, 0, sz * 9 + oz, sx * 6 + ox, 14, sz * 6 + oz, brick);
                // Set after the line, so the gear replaces the brace's foot.
                c.set(sx * 9 + ox, 0, sz * 9 + oz, gear);
            }
        }
        // Four round faces ten below the top: gear rim, glass inside, light at the centre.
        int cy = top - 10;
        for (int a = -3; a <= 3; a++) {
            for (int b = -3; b <= 3; b++) {
                int d2 = a * a + b * b;
                // a runs along the face and b runs up. d2 of 7 to 10 forms the rim, for example
                // (3, 1) = 10 and (2, 2) = 8. (2, 1) = 5 is glass.
                if (d2 <= 10) {
                    BlockState face = d2 >= 7 ? gear : d2 == 0 ? light : glass;
                    c.set(5, cy + b, a, face);
                    c.set(-5, cy + b, a, face);
                    c.set(a, cy + b, 5, face);
                    c.set(a, cy + b, -5, face);
                }
            }
        }
        // A short gear hand in front of each face.
        for (int k = 0; k < 4; k++) {
            int sx = k == 0 ? 1 : k == 1 ? -1 : 0;
            int sz = k == 2 ? 1 : k == 3 ? -1 : 0;
            // Each face gets its own hand angle in radians. The hands stand at distance 6, one
            // block in front of the face plane at 5. r starts at 1, so the centre light stays.
            double ang = k * 1.3 + 0.4;
            for (int r = 1; r <= 2; r++) {
                int u = (int) Math.round(Math.cos(ang) * r);
                int v = (int) Math.round(Math.sin(ang) * r);
                c.set(sx * 6 + (sz != 0 ? u : 0), cy + v, sz * 6 + (sx != 0 ? u : 0), gear);
            }
        }
        // Two gear rings with gaps and lights, each braced inward by four brick struts.
        for (int ry : new int[]{18, 30}) {
            for (int k = 0; k < 40; k++) {
                double a = k * Math.PI * 2 / 40;
                // sin(3a + ry) gives three gap arcs per ring, phased by ry in radians so the two
                // rings differ.
                if (Math.sin(a * 3 + ry) > 0.75) continue;   // gap
                c.set((int) Math.round(Math.cos(a) * 8.0), ry,
                        (int) Math.round(Math.sin(a) * 8.0),
                        (k & 3) == 0 ? light : gear);
            }
            for (int k = 0; k < 4; k++) {
                double a = k * Math.PI / 2;
                // Struts run from radius 5.5, two below the ring, up to the ring at radius 8. line
                // rounds the end points.
                line(c, Math.cos(a) * 5.5, ry - 2, Math.sin(a) * 5.5,
                        Math.cos(a) * 8.0, ry, Math.sin(a) * 8.0, brick);
            }
        }
        // Chain hanging down the centre, ending in a gear.
        for (int y = top - 1; y > top - 14; y--) {
            c.set(0, y, 0, chain);
        }
        c.set(0, top - 14, 0, gear);
        // Eight brick posts above the top, capped with lights.
        for (int k = 0; k < 8; k++) {
            double a = k * Math.PI / 4;
            int x = (int) Math.round(Math.cos(a) * 10);
            int z = (int) Math.round(Math.sin(a) * 10);
            // Even k lies on the axes and gets 3-high posts. The diagonals at (±7, ±7) get 5-high
            // posts.
            int h = 3 + (k & 1) * 2;
            for (int y = 1; y <= h; y++) {
                c.set(x, top + y, z, y == h ? light : brick);
            }
        }
    }

    // ======================================================= CITADEL

    /** Rock mounds, the gate towers, a stepped wall with lamps, brick lines and stubs. */
    static void citadel(Canvas c) {
        BlockState rock = state(RBlocks.MOON_ROCK);
        BlockState stone = state(RBlocks.VOID_STONE);
        BlockState brick = state(RBlocks.VOID_BRICKS);
        BlockState lamp = state(RBlocks.LUNAR_LAMP);
        BlockState star = state(RBlocks.STAR_CRYSTAL_ORE);
        BlockState crystal = state(RBlocks.RIFT_CRYSTAL_BLOCK);
        // Small rock mounds in a ring around the courtyard, topped with a lamp or crystal.
        for (int n = 0; n < 9; n++) {
            // Nine mounds 40° apart, each shifted by a random angle.
            double a = n * Math.PI * 2 / 9 + c.random.m_188500_() * 0.4;
            int x = (int) Math.round(Math.cos(a) * 22);
            int z = (int) Math.round(Math.sin(a) * 22);
            int y = 5 + c.random.m_188503_(12);
            int r = 1 + c.random.m_188503_(2);
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    for (int dy = -r - 1; dy <= 0; dy++) {
                        // Mounds reach below y, with dy scaled by 0.6. For r = 1 the top layer is
                        // a plus of rock with one stone under its centre; dy = −2 adds nothing.
                        if (dx * dx + dz * dz + dy * dy * 0.6 <= r * r + 0.5) {
                            c.set(x + dx, y + dy, z + dz, dy == 0 ? rock : stone);
                        }
                    }
                }
            }
            c.set(x, y + 1, z, c.random.m_188499_() ? lamp : crystal);
        }
        // The gate: two brick towers with an arch between them,
        // a lamp and a star crystal on each tower.
        for (int s : new int[] { -1, 1 }) {
            for (int y = 0; y <= 14; y++) {
                // Each tower is 2×2: x = ±4 to ±5, z = 17 to 18.
                c.fill(s * 4, y, 17, s * 5, y, 18, brick);
            }
            c.set(s * 4, 15, 17, lamp);
            c.set(s * 5, 15, 18, star);
        }
        for (int x = -3; x <= 3; x++) {
            // The arch peaks at y 14 at x = 0 and drops to 11 at x = ±3. The lamp goes above the
            // peak.
            int y = 11 + (3 - Math.abs(x));
            c.set(x, y, 17, brick);
            c.set(x, y, 18, brick);
        }
        c.set(0, 15, 17, lamp);
        // Stepped brick wall on the far side, with a half ring of lamps in front.
        for (int x = -4; x <= 4; x++) {
            // The wall is 9 high at the centre and 5 high at x = ±4.
            int h = 8 - Math.abs(x);
            for (int y = 0; y <= h; y++) {
                c.set(x, y, -16, brick);
            }
        }
        for (int n = 0; n < 10; n++) {
            // Ten lamps over 0 to π in 20° steps, on a radius-3 arc centred at y 4, from (3, 4)
            // over (0, 7) to (−3, 4).
            double a = Math.PI * n / 9;
            c.set((int) Math.round(Math.cos(a) * 3), 4 + (int) Math.round(Math.sin(a) * 3),
                    -15, lamp);
        }
        // Two low brick lines across the courtyard.
        line(c, 9, 0, 6, 14, 0, -2, brick);
        line(c, 9, 1, 6, 11, 1, 3, brick);
        // Four stone stubs with crystal caps.
        for (int k = 0; k < 4; k++) {
            double a = Math.PI * k / 2 + Math.PI / 4;
            // 45° at radius 9 rounds to (±6, ±6).
            int x = (int) Math.round(Math.cos(a) * 9);
            int z = (int) Math.round(Math.sin(a) * 9);
            for (int y = 0; y < 5; y++) {
                c.set(x, y, z, y == 4 ? crystal : stone);
            }
        }
    }

    // ==================================================== CRASH POD

    /** Strewn wreckage, an ash scar and a panel antenna. */
    static void pod(Canvas c) {
        BlockState plat = state(RBlocks.HULL_PLATING);
        BlockState panel = state(RBlocks.HULL_PANEL);
        BlockState ash = state(RBlocks.ASHEN_SAND);
        // Debris scatter: plating and panels around the pod, kept off its footprint.
        for (int n = 0; n < 6; n++) {
            int x = c.random.m_188503_(11) - 5;
            int z = c.random.m_188503_(11) - 5;
            // Skips the pod footprint, |x| <= 3 and |z| <= 2. A skipped piece draws only twice.
            if (Math.abs(x) <= 3 && Math.abs(z) <= 2) {
                continue;
            }
            c.set(x, c.random.m_188499_() ? 0 : -1, z,
                    c.random.m_188499_() ? plat : panel);
        }
        // Ash scar on the positive x side.
        for (int x = 4; x <= 6; x++) {
            c.set(x, -1, 0, ash);
            c.set(x, -1, 1, ash);
        }
        // Panel antenna with a light on its end.
        line(c, -1, 2, 0, -2, 4, 1, panel);
        c.set(-2, 5, 1, state(RBlocks.HULL_LIGHT));
    }

    // ============================================= COLLAPSED RUINS

    /** Rubble and the wall that still stands. */
    static void ruins(Canvas c) {
        BlockState brick = state(RBlocks.RIFT_STONE_BRICKS);
        BlockState cobble = state(RBlocks.RIFT_COBBLESTONE);
        BlockState moss = state(RBlocks.NEON_MOSS);
        BlockState cluster = state(RBlocks.CRYSTAL_CLUSTER);
        // The one wall still standing: two brick posts, a chiseled lintel and a crystal on top.
        for (int y = 0; y <= 5; y++) {
            c.set(-6, y, -1, brick);
            c.set(-6, y, 3, brick);
        }
        // The lintel spans z −1 to 3 at y 6, across both posts.
        c.fill(-6, 6, -1, -6, 6, 3, state(RBlocks.CHISELED_RIFT_STONE));
        c.set(-6, 7, 1, state(RBlocks.RIFT_CRYSTAL_BLOCK));
        // Rubble scattered about the yard.
        for (int n = 0; n < 16; n++) {
            int x = c.random.m_188503_(13) - 6;
            int z = c.random.m_188503_(13) - 6;
            int kind = c.random.m_188503_(3);
            if (Math.abs(x) + Math.abs(z) <= 1) {
                continue;
            }
            // Kind 0 is cobble on the ground, kind 1 is moss sunk into the floor, and kind 2 is
            // sunk cobble. Only kind 1 draws for a cluster.
            c.set(x, kind == 0 ? 0 : -1, z,
                    kind == 0 ? cobble : kind == 1 ? moss : cobble);
            if (kind == 1 && c.random.m_188499_()) {
                c.set(x, 0, z, cluster);
            }
        }
        // Stones around the centre.
        c.set(-1, 0, 0, state(RBlocks.CHISELED_RIFT_STONE));
        c.set(1, 0, 0, state(RBlocks.CHISELED_RIFT_STONE));
        c.set(0, 0, 1, brick);
    }

    // ========================================================== CACHE

    /**
     * A raised conduit stack with a light, two grating segments, two hull
     * posts with lamps and a few hull panels.
     */
    static void cache(Canvas c) {
        BlockState hull = state(RBlocks.HULL_PLATING);
        BlockState grate = state(RBlocks.GRATED_FLOOR);
        BlockState lamp = state(RBlocks.LUNAR_LAMP);
        // The conduit stack, off to the south-east of the centre.
        for (int y = 5; y <= 8; y++) {
            c.set(2, y, 2, pillar(RBlocks.ENERGY_CONDUIT, Direction.Axis.Y));
        }
        c.set(2, 9, 2, state(RBlocks.HULL_LIGHT));
        // Two raised grating segments.
        c.fill(-4, 5, -2, -3, 5, 2, grate);   // west segment
        c.fill(3, 5, -2, 4, 5, -1, grate);    // east segment
        // Two hull posts with lamps.
        for (int s : new int[] { -1, 1 }) {
            c.set(s * 2, 0, -4, hull);
            c.set(s * 2, 1, -4, lamp);
        }
        // A few hull panels in the south-east corner.
        c.set(4, 0, 3, state(RBlocks.HULL_PANEL));
        c.set(4, 0, 4, state(RBlocks.HULL_PANEL));
        c.set(4, 1, 4, state(RBlocks.HULL_PANEL));
    }
}
