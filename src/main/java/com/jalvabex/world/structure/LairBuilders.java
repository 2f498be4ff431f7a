package com.jalvabex.world.structure;

import com.jalvabex.block.BossSpawnerBlock;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

/**
 * Layouts for the lair structures. Each builder draws one structure into the
 * passed {@link Canvas}, centred on the origin.
 */
final class LairBuilders {

    private LairBuilders() {}

    private static final BlockState AIR = Blocks.f_50016_.m_49966_();

    private static BlockState state(RegistryObject<Block> block) {
        return block.get().m_49966_();
    }

    /**
     * Each lair passes its own index: 0 outpost, 1 hive, 2 spire, 3 citadel.
     */
    private static BlockState spawner(int boss) {
        return RBlocks.BOSS_SPAWNER.get()
                .m_49966_()
                .m_61124_(BossSpawnerBlock.BOSS, boss);
    }

    // ---- Outpost: walled yard with corner towers --------------------------

    /** A walled courtyard with a tower at each corner. The boss spawner sits on
     *  the circuit platform in the middle. */
    static void outpost(Canvas canvas) {
        final int R = 18;
        BlockState plating = state(RBlocks.HULL_PLATING);
        BlockState panel = state(RBlocks.HULL_PANEL);
        BlockState grate = state(RBlocks.GRATED_FLOOR);
        BlockState light = state(RBlocks.HULL_LIGHT);
        BlockState conduit = state(RBlocks.ENERGY_CONDUIT);
        BlockState glass = state(RBlocks.TECH_GLASS);
        BlockState circuit = state(RBlocks.CIRCUIT_BLOCK);

        // Yard floor and foundation.
        for (int x = -R; x <= R; x++) {
            for (int z = -R; z <= R; z++) {
                double d = Math.sqrt(x * x + z * z);
                BlockState floor;
                if (d <= 9.5) {
                    floor = ((x + z) & 1) == 0 ? grate : panel;
                } else {
                    // Only cells outside 9.5 draw a random value here; 15% of them become dirt.
                    floor = canvas.random.m_188501_() < 0.15f ? state(RBlocks.RIFT_DIRT) : plating;
                }
                canvas.foundation(x, -2, z, state(RBlocks.RIFT_STONE), 16);
                canvas.set(x, -1, z, floor);
                canvas.clear(x, 0, z, 15);
            }
        }

        // Perimeter wall with crenellations and a gate on each side.
        for (int i = -R; i <= R; i++) {
            for (int side = 0; side < 4; side++) {
                // Sides 0 and 1 run along x at z = -R and z = R; sides 2 and 3 run along z at x =
                // -R and x = R. Corner cells are set twice.
                int x = side == 0 ? i : side == 1 ? i : (side == 2 ? -R : R);
                int z = side == 0 ? -R : side == 1 ? R : i;
                boolean gate = Math.abs(i) <= 1;
                // top is 5 most of the time and 2 to 4 one time in five. The draw happens for gate
                // cells too, so each cell consumes the same random values.
                int top = 5 - (canvas.random.m_188501_() < 0.2f ? 1 + canvas.random.m_188503_(3) : 0);

                if (gate) {
                    // The gate is just a lintel over the opening.
                    canvas.set(x, 4, z, plating);
                    canvas.set(x, 5, z, plating);
                } else {
                    for (int y = 0; y <= top; y++) {
                        // floorMod keeps negative i working, putting lights at ±6, ±12 and ±18; i
                        // = 0 falls in the gate.
                        BlockState b = (y == 3 && Math.floorMod(i, 6) == 0) ? light : plating;
                        canvas.set(x, y, z, b);
                    }
                }
            }
        }

        // Four gantry towers at the corners, each with a sentry turret on the roof.
        int t = R - 2;
        // t = 16, so each tower spans 14 to 18 and its outer faces line up with the perimeter
        // wall; the roof at ±3 overhangs by one.
        int[][] corners = {{t, t}, {-t, t}, {t, -t}, {-t, -t}};
        for (int k = 0; k < corners.length; k++) {
            int cx = corners[k][0];
            int cz = corners[k][1];
            canvas.room(cx - 2, -1, cz - 2, cx + 2, 10, cz + 2, plating);
            // Glass windows on each face.
            for (int y = 2; y <= 8; y += 3) {
                canvas.set(cx, y, cz - 2, glass);
                canvas.set(cx, y, cz + 2, glass);
                canvas.set(cx - 2, y, cz, glass);
                canvas.set(cx + 2, y, cz, glass);
            }
            // dx points back toward the centre, so the two-high opening is cut in each tower's
            // inner face. It follows room() so the wall isn't redrawn over it.
            int dx = -Integer.signum(cx);
            canvas.set(cx + dx * 2, 0, cz, AIR);
            canvas.set(cx + dx * 2, 1, cz, AIR);
            // Roof with a turret.
            canvas.fill(cx - 3, 10, cz - 3, cx + 3, 10, cz + 3, grate);
            canvas.set(cx, 9, cz, light);
            canvas.mob(cx, 11, cz, REntities.SENTRY_TURRET.get());
            if (k == 0) {
                canvas.spawner(cx, 0, cz + 1, REntities.SCRAP_DRONE.get());
            } else if (k == 3) {
                canvas.chest(cx - 1, 0, cz - 1, Direction.SOUTH, "outpost_cache");
            }
        }

        // Eight pylons around the throne, low conduit columns.
        for (int k = 0; k < 8; k++) {
            double a = k * Math.PI / 4;
            // Eight points on radius 9; k = 1 gives round(6.36) = 6, or (6, 6), inside the 9.5
            // grate disc.
            int px = (int) Math.round(Math.cos(a) * 9);
            int pz = (int) Math.round(Math.sin(a) * 9);
            for (int y = 0; y <= 5; y++) {
                canvas.set(px, y, pz, conduit.m_61124_(RotatedPillarBlock.f_55923_,
                        Direction.Axis.Y));
            }
            canvas.set(px, 6, pz, light);
        }

        // The throne: a circuit platform with the boss spawner at its heart.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // Only the edge of the 5x5 becomes circuit; the inner 3x3 keeps the checker floor.
                if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                    canvas.set(x, -1, z, circuit);
                }
            }
        }
        canvas.set(0, 0, 0, spawner(0));

        // Caches out in the yard.
        canvas.chest(R - 6, 0, -3, Direction.WEST, "outpost_cache");
        canvas.chest(-(R - 6), 0, 4, Direction.EAST, "outpost_cache");

        // Cover: stacked crates scattered about, well off the throne.
        for (int n = 0; n < 14; n++) {
            // Coordinates span -15 to 15. Only cells farther than 11 from the centre, outside the
            // pylon ring, get a crate, so at most 14 stacks appear.
            int x = canvas.random.m_188503_(R * 2 - 5) - R + 3;
            int z = canvas.random.m_188503_(R * 2 - 5) - R + 3;
            int h = 1 + canvas.random.m_188503_(2);
            BlockState b = canvas.random.m_188499_() ? plating : panel;
            if (Math.sqrt(x * x + z * z) > R - 7) {
                for (int y = 0; y < h; y++) {
                    canvas.set(x, y, z, b);
                }
            }
        }

        LairDetail.outpost(canvas);
    }

    // ---- Hive: chambers joined by resin tunnels ---------------------------

    /** A large throne dome with four smaller domes joined to it by resin
     *  tunnels. */
    static void hive(Canvas canvas) {
        BlockState resin = state(RBlocks.HIVE_RESIN);
        BlockState crystal = state(RBlocks.RIFT_CRYSTAL_BLOCK);
        BlockState egg = state(RBlocks.HIVE_EGG);
        BlockState cluster = state(RBlocks.CRYSTAL_CLUSTER);

        // Throne chamber.
        dome(canvas, 0, 0, 15, resin, crystal);

        // Four side chambers.
        int[][] sides = {{20, 0}, {-20, 0}, {0, 20}, {0, -20}};
        for (int[] sd : sides) {
            dome(canvas, sd[0], sd[1], 6, resin, crystal);
        }

        // Tunnels: three wide, three high, with a resin floor.
        for (int[] sd : sides) {
            int dx = Integer.signum(sd[0]);
            int dz = Integer.signum(sd[1]);
            // Steps 10 to 26 start inside the throne hollow (under 14.5 at floor level), cut
            // through both shells and pass the side chamber centre at 20. This loop must run after
            // the domes, or dome() would refill the shell.
            for (int step = 10; step <= 26; step++) {
                int x = dx * step;
                int z = dz * step;
                for (int w = -1; w <= 1; w++) {
                    for (int y = 0; y <= 2; y++) {
                        // The width offset runs across the tunnel: on z for tunnels along x, and
                        // on x for those along z.
                        int tx = x + (dz != 0 ? w : 0);
                        int tz = z + (dx != 0 ? w : 0);
                        canvas.set(tx, y, tz, AIR);
                    }
                    int tx = x + (dz != 0 ? w : 0);
                    int tz = z + (dx != 0 ? w : 0);
                    canvas.set(tx, -1, tz, resin);
                }
            }
        }

        // Eggs and clusters seeded on the throne chamber floor.
        for (int n = 0; n < 26; n++) {
            double a = canvas.random.m_188500_() * Math.PI * 2;
            double r = 5 + canvas.random.m_188500_() * 8;
            int x = (int) Math.round(Math.cos(a) * r);
            int z = (int) Math.round(Math.sin(a) * r);
            // Skipping cells with |x| or |z| at most 1 keeps the tunnel lanes and the centre free.
            // A skipped draw still counts toward the 26, so fewer may appear.
            boolean tunnel = Math.abs(x) <= 1 || Math.abs(z) <= 1;
            if (!tunnel) {
                canvas.set(x, 0, z, canvas.random.m_188501_() < 0.6f ? egg : cluster);
            }
        }

        // Six crystal-tipped resin columns inside the throne chamber.
        for (int n = 0; n < 6; n++) {
            double a = n * Math.PI / 3 + 0.5;
            int x = (int) Math.round(Math.cos(a) * 10);
            int z = (int) Math.round(Math.sin(a) * 10);
            int h = 3 + canvas.random.m_188503_(5);
            for (int y = 0; y < h; y++) {
                canvas.set(x, y, z, y == h - 1 ? crystal : resin);
            }
        }

        canvas.chest(20, 0, 3, Direction.NORTH, "hive_cache");
        canvas.chest(-20, 0, -3, Direction.SOUTH, "hive_cache");

        canvas.spawner(3, 0, 20, REntities.CRYSTAL_CRAWLER.get());
        canvas.spawner(-3, 0, -20, REntities.CRYSTAL_CRAWLER.get());

        LairDetail.hive(canvas);

        canvas.set(0, 0, 0, spawner(1));
    }

    /** A hollow, slightly flattened dome on a floor, its shell streaked with the
     *  accent block. */
    private static void dome(Canvas canvas, int cx, int cz, int r, BlockState shell, BlockState accent) {
        int ri = r + 2;
        for (int x = -ri; x <= ri; x++) {
            for (int z = -ri; z <= ri; z++) {
                double flat = Math.sqrt(x * x + z * z);
                if (flat <= r + 1.5) {
                    canvas.foundation(cx + x, -2, cz + z, shell, 14);
                    canvas.set(cx + x, -1, cz + z, shell);
                }
                for (int y = 0; y <= r + 2; y++) {
                    // Scaling y by 1.15 flattens the dome: for r = 15 the hollow reaches y 12
                    // rather than 14. The shell band from r - 0.5 to r + 1.5 is about two blocks
                    // thick, and looping y to r + 2 covers its top.
                    double d = Math.sqrt(x * x + y * 1.15 * y * 1.15 + z * z);
                    if (d < r - 0.5) {
                        canvas.set(cx + x, y, cz + z, AIR);
                    } else if (d <= r + 1.5) {
                        // About one shell cell in sixteen becomes accent; the mask stays
                        // non-negative for negative coordinates. For example, (1, 10, 3) gives 7 +
                        // 39 + 50 = 96, a multiple of 16.
                        boolean streak = ((x * 7 + z * 13 + y * 5) & 15) == 0;
                        canvas.set(cx + x, y, cz + z, streak ? accent : shell);
                    }
                }
            }
        }
    }

    // ---- Spire: a climbable shaft and a lit crown -------------------------

    /** A square shaft wound by a spiral stair, with a crown and the boss at the
     *  top. */
    static void spire(Canvas canvas) {
        final int HALF = 5;
        BlockState brick = state(RBlocks.CHRONO_BRICKS);
        BlockState gear = state(RBlocks.CHRONO_GEAR);
        BlockState glass = state(RBlocks.TECH_GLASS);
        BlockState light = state(RBlocks.HULL_LIGHT);
        int TOP = 52;

        // A broad base the shaft stands on, so it never floats.
        for (int x = -(HALF + 5); x <= HALF + 5; x++) {
            for (int z = -(HALF + 5); z <= HALF + 5; z++) {
                canvas.foundation(x, -2, z, brick, 16);
                canvas.set(x, -1, z, (Math.abs(x) + Math.abs(z)) % 4 == 0 ? gear : brick);
                if (Math.abs(x) > HALF || Math.abs(z) > HALF) {
                    // Only cells outside the shaft footprint are cleared here; the shaft loop sets
                    // the interior to air.
                    canvas.clear(x, 0, z, 6);
                }
            }
        }

        // The shaft walls, hollow.
        for (int y = 0; y < TOP; y++) {
            for (int x = -HALF; x <= HALF; x++) {
                for (int z = -HALF; z <= HALF; z++) {
                    boolean wall = Math.abs(x) == HALF || Math.abs(z) == HALF;
                    if (!wall) {
                        canvas.set(x, y, z, AIR);
                    } else {
                        BlockState b = (y % 8 == 0 || (Math.abs(x) == HALF && Math.abs(z) == HALF))
                                ? gear : brick;
                        // Glass goes on layers 3, 9, 15 and so on, three cells wide at the middle
                        // of each face. These layers are odd and gear layers are multiples of 8,
                        // so they never meet, and glass is chosen last.
                        if (y % 6 == 3 && (x == 0 || z == 0 || Math.abs(x) == HALF - 4 && Math.abs(z) == HALF
                                || Math.abs(z) == HALF - 4 && Math.abs(x) == HALF)) {
                            b = glass;
                        }
                        canvas.set(x, y, z, b);
                    }
                }
            }
        }

        // The gate: a three-high doorway straight through the front wall.
        canvas.fill(-1, 0, -HALF, 1, 2, -HALF, AIR);

        // A spiral stair winding around the inner face of the shaft.
        int[][] ring = ring(HALF - 1);
        int start = 0;
        for (int i = 0; i < ring.length; i++) {
            // Start at the middle of the front inner face, just behind the doorway in the -z wall,
            // so the first step is met on entering.
            if (ring[i][0] == 0 && ring[i][1] == -(HALF - 1)) {
                start = i;
            }
        }
        // Step i sits at height i on the i-th ring cell after the start, so each block up moves
        // one cell around the wall; 52 steps over 32 cells wind about one and a half turns.
        for (int i = 0; i < TOP; i++) {
            int[] cell = ring[(start + i) % ring.length];
            canvas.set(cell[0], i, cell[1], brick);
        }
        // A light every eight blocks up the middle of the shaft.
        for (int y = 4; y < TOP; y += 8) {
            // Lights at 4, 12 up to 44 stay in the centre, clear of the stair ring at distance 4.
            canvas.set(0, y, 0, light);
        }

        // The crown: a flat roof ringed by battlements, open to the sky.
        for (int x = -(HALF + 5); x <= HALF + 5; x++) {
            for (int z = -(HALF + 5); z <= HALF + 5; z++) {
                double d = Math.sqrt(x * x + z * z);
                if (d <= HALF + 5.5) {
                    canvas.set(x, TOP, z, d > 3.5 && d < 4.6 ? gear : brick);
                    canvas.clear(x, TOP + 1, z, 8);
                    // Rim cells beyond 9.5 get a merlon unless x + z is a multiple of 4, so about
                    // three in four carry one.
                    if (d > HALF + 4.5 && ((x + z) & 3) != 0) {
                        canvas.set(x, TOP + 1, z, brick);
                    }
                }
            }
        }
        // A brazier at each crown corner, well inside the battlements.
        for (int k = 0; k < 4; k++) {
            int px = (k & 1) == 0 ? HALF + 2 : -(HALF + 2);
            int pz = (k & 2) == 0 ? HALF + 2 : -(HALF + 2);
            for (int y = 1; y <= 4; y++) {
                canvas.set(px, TOP + y, pz, y == 4 ? light : brick);
            }
        }

        // Carve the stair through the crown so the ascent ends inside.
        for (int i = TOP - 4; i < TOP; i++) {
            int[] cell = ring[(start + i) % ring.length];
            canvas.set(cell[0], TOP, cell[1], AIR);
        }

        // The boss spawner sits in the middle of the crown.
        canvas.set(0, TOP + 1, 0, spawner(2));

        canvas.chest(-(HALF - 2), 0, (HALF - 2), Direction.EAST, "spire_cache");
        canvas.chest(HALF - 2, 0, (HALF - 2), Direction.WEST, "spire_cache");
        canvas.spawner(0, 0, HALF - 2, REntities.VOID_STALKER.get());

        LairDetail.spire(canvas, TOP);
    }

    /** The perimeter of a square of half-size {@code h}, in order around the wall. */
    private static int[][] ring(int h) {
        // Each side adds 2h cells and each corner appears once, so the array holds 8h entries,
        // each next to the one before; h = 4 gives 32. h must be at least 1, since callers index
        // it modulo its length.
        int n = h * 8;
        int[][] out = new int[n][];
        int i = 0;
        for (int x = -h; x < h; x++) {
            out[i++] = new int[]{x, -h};
        }
        for (int z = -h; z < h; z++) {
            out[i++] = new int[]{h, z};
        }
        for (int x = h; x > -h; x--) {
            out[i++] = new int[]{x, h};
        }
        for (int z = h; z > -h; z--) {
            out[i++] = new int[]{-h, z};
        }
        return out;
    }

    // ---- Citadel: a colonnaded sanctum ------------------------------------

    /** A bowl of moon rock with a brick floor, ringed by a colonnade of lunar
     *  lamps, with the boss spawner at its centre. */
    static void citadel(Canvas canvas) {
        final int R = 24;
        BlockState rock = state(RBlocks.MOON_ROCK);
        BlockState dust = state(RBlocks.MOON_DUST);
        BlockState vstone = state(RBlocks.VOID_STONE);
        BlockState ore = state(RBlocks.STAR_CRYSTAL_ORE);
        BlockState brick = state(RBlocks.VOID_BRICKS);
        BlockState lamp = state(RBlocks.LUNAR_LAMP);

        // The sanctum ground: layered rock, deepest at the middle.
        for (int x = -R; x <= R; x++) {
            for (int z = -R; z <= R; z++) {
                double d = Math.sqrt(x * x + z * z);
                // A touch of noise so the rim isn't a perfect circle.
                double wobble = Math.sin(x * 0.7) + Math.cos(z * 0.6);
                if (d > R + wobble * 0.8) {
                    continue;
                }
                // Depth is capped at 17 and truncated toward zero. At d = 16 with no wobble it is
                // 8, filling y -8 to -1; near the rim it can reach zero or less, leaving no
                // ground.
                int depth = (int) Math.min(17, (R - d) * 0.75 + 2 + wobble);
                for (int y = -depth; y <= -1; y++) {
                    // The lower half uses integer division: depth 17 puts void stone from -17 to
                    // -9.
                    BlockState b = (y == -1) ? dust : (y < -depth / 2 ? vstone : rock);
                    if (y < -1 && canvas.random.m_188501_() < 0.03f) {
                        b = ore;
                    }
                    canvas.set(x, y, z, b);
                }
                // Brick floor near the throne, with lamp rings at radius 6 and 12.
                if (d <= 15.5) {
                    // Ring lines are one block wide. Ore is only placed below -1, so lamps and
                    // brick replace dust alone.
                    boolean ringLine = Math.abs(d - 12) < 0.5 || Math.abs(d - 6) < 0.5;
                    canvas.set(x, -1, z, ringLine ? lamp : brick);
                }
                canvas.clear(x, 0, z, 20);
            }
        }

        // Colonnade: eight pillars around the throne, each topped with a lamp.
        int[][] tops = new int[8][];
        for (int k = 0; k < 8; k++) {
            // The π/8 offset keeps pillars off the axes, where the dais and caches sit. k = 0
            // lands at (16, 7), about 17.5 out, beyond the 15.5 floor.
            double a = k * Math.PI / 4 + Math.PI / 8;
            int px = (int) Math.round(Math.cos(a) * (R - 7));
            int pz = (int) Math.round(Math.sin(a) * (R - 7));
            tops[k] = new int[]{px, pz};
            for (int y = 0; y <= 11; y++) {
                canvas.set(px, y, pz, brick);
            }
            canvas.set(px, 12, pz, lamp);
        }
        // Arched lintels between neighbouring pillars.
        for (int k = 0; k < 8; k++) {
            int[] a = tops[k];
            int[] b = tops[(k + 1) % 8];
            for (int s = 0; s <= 12; s++) {
                double f = s / 12.0;
                int x = (int) Math.round(a[0] + (b[0] - a[0]) * f);
                int z = (int) Math.round(a[1] + (b[1] - a[1]) * f);
                // The arch rises from y 10 at both pillars to 12 midway; its ends fall inside the
                // pillar columns (y 0 to 11).
                int y = 10 + (int) Math.round(Math.sin(f * Math.PI) * 2);
                canvas.set(x, y, z, brick);
            }
        }

        // A stepped dais on the -z side, topped by a lamp.
        for (int step = 0; step < 3; step++) {
            // Each step rises one, narrows by one on each side and shifts one toward -z. Step 0
            // covers x -3..3, z -13..-11; step 2 covers x -1..1, z -15..-13, under the lamp at (0,
            // 3, -14).
            canvas.fill(-3 + step, step, -(13 + step), 3 - step, step, -(11 + step), brick);
        }
        canvas.set(0, 3, -14, lamp);

        // Two caches and a mite spawner on the +z side.
        canvas.chest(-6, 0, 13, Direction.NORTH, "citadel_cache");
        canvas.chest(6, 0, 13, Direction.NORTH, "citadel_cache");
        canvas.spawner(0, 0, 18, REntities.MOON_MITE.get());

        LairDetail.citadel(canvas);

        canvas.set(0, 0, 0, spawner(3));
    }

    // ---- Pod: a crashed escape craft --------------------------------------

    /** A shallow impact pit with a pod half-buried in the middle. */
    static void pod(Canvas canvas) {
        final int R = 6;
        BlockState hull = state(RBlocks.HULL_PLATING);
        BlockState glass = state(RBlocks.TECH_GLASS);
        BlockState ash = state(RBlocks.ASHEN_SAND);

        for (int x = -R; x <= R; x++) {
            for (int z = -R; z <= R; z++) {
                double d = Math.sqrt(x * x + z * z);
                if (d > R) {
                    continue;
                }
                // Ground sinks by 2 inside radius 3 and by 1 inside 5; the surface sits at -dip -
                // 1.
                int dip = d < 3 ? 2 : (d < 5 ? 1 : 0);
                canvas.clear(x, -dip, z, 6 + dip);
                canvas.set(x, -dip - 1, z,
                        canvas.random.m_188501_() < 0.7f ? ash : state(RBlocks.RIFT_DIRT));
                canvas.foundation(x, -dip - 2, z, state(RBlocks.RIFT_STONE), 6);
            }
        }

        // The pod itself, with windows at both ends.
        canvas.room(-3, -2, -2, 3, 1, 2, hull);
        canvas.fill(3, -1, -1, 3, 0, 1, glass);
        canvas.fill(-3, 0, -1, -3, 0, 1, glass);
        // One wall is torn: a gap to climb through.
        canvas.set(0, -1, -2, AIR);
        canvas.set(0, 0, -2, AIR);

        canvas.set(1, 0, 2, state(RBlocks.HULL_LIGHT));
        canvas.chest(-2, -1, 0, Direction.EAST, "pod_cache");

        LairDetail.pod(canvas);
    }

    // ---- Ruins: an open colonnaded circle ---------------------------------

    /** A patchy circular floor ringed by broken columns, with a chest in the
     *  middle. */
    static void ruins(Canvas canvas) {
        final int R = 7;
        BlockState brick = state(RBlocks.RIFT_STONE_BRICKS);
        BlockState chis = state(RBlocks.CHISELED_RIFT_STONE);

        for (int x = -R; x <= R; x++) {
            for (int z = -R; z <= R; z++) {
                double d = Math.sqrt(x * x + z * z);
                // Because of &&, only cells inside the circle draw a random value; about 70% of
                // them get floor.
                if (d <= R && canvas.random.m_188501_() < 0.7f) {
                    canvas.set(x, -1, z, d < 2 ? chis : brick);
                    canvas.foundation(x, -2, z, state(RBlocks.RIFT_STONE), 5);
                    canvas.clear(x, 0, z, 6);
                }
            }
        }
        // Broken columns of varying height.
        for (int k = 0; k < 6; k++) {
            double a = k * Math.PI / 3;
            // Six columns on radius 6, 60° apart; k = 1 sits at (3, 5). A cap at y = h appears
            // only when h exceeds 4.
            int px = (int) Math.round(Math.cos(a) * (R - 1));
            int pz = (int) Math.round(Math.sin(a) * (R - 1));
            int h = 2 + canvas.random.m_188503_(6);
            for (int y = 0; y < h; y++) {
                canvas.set(px, y, pz, brick);
            }
            if (h > 4) {
                canvas.set(px, h, pz, chis);
            }
        }

        LairDetail.ruins(canvas);

        canvas.chest(0, 0, 0, Direction.NORTH, "ruins_cache");
    }

    // ---- Cache: a small supply room ---------------------------------------

    /** A small plated room with a doorway, a lamp, a chest and a fabricator. */
    static void cache(Canvas canvas) {
        final int R = 4;
        BlockState hull = state(RBlocks.HULL_PLATING);

        for (int x = -R; x <= R; x++) {
            for (int z = -R; z <= R; z++) {
                canvas.foundation(x, -2, z, state(RBlocks.MOON_ROCK), 8);
                canvas.set(x, -1, z, hull);
            }
        }
        canvas.room(-R + 1, -1, -R + 1, R - 1, 4, R - 1, hull);
        canvas.set(0, 4, 0, state(RBlocks.LUNAR_LAMP));
        // Doorway, and a glass window in each side wall.
        canvas.set(0, 0, -(R - 1), AIR);
        canvas.set(0, 1, -(R - 1), AIR);
        canvas.set(-(R - 1), 2, 0, state(RBlocks.TECH_GLASS));
        canvas.set(R - 1, 2, 0, state(RBlocks.TECH_GLASS));

        // The chest stands at the back, facing the doorway.
        canvas.chest(0, 0, R - 2, Direction.NORTH, "moon_cache");
        canvas.set(R - 2, 0, R - 2, state(RBlocks.FABRICATOR));

        LairDetail.cache(canvas);
    }
}
