package com.jalvabex.world.structure;

import com.jalvabex.Jalvabex;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * What the lair builders paint with. Coordinates are relative to the origin,
 * and every write is clipped to the chunk being generated, so each chunk the
 * piece overlaps paints only its own part of the same design.
 */
final class Canvas {

    private final WorldGenLevel level;
    private final BoundingBox chunkBox;
    private final BlockPos origin;
    public final RandomSource random;

    Canvas(WorldGenLevel level, BoundingBox chunkBox, BlockPos origin, RandomSource random) {
        this.level = level;
        this.chunkBox = chunkBox;
        this.origin = origin;
        this.random = random;
    }

    /** The world position of (x, y, z), or null when it lies outside the chunk being painted. */
    private BlockPos at(int x, int y, int z) {
        BlockPos p = origin.m_7918_(x, y, z);
        return chunkBox.m_71051_(p) ? p : null;
    }

    void set(int x, int y, int z, BlockState state) {
        BlockPos p = at(x, y, z);
        if (p != null) level.m_7731_(p, state, 2);
    }

    /** A solid box between the two corners. */
    void fill(int x0, int y0, int z0, int x1, int y1, int z1, BlockState state) {
        for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++)
            for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++)
                for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++)
                    set(x, y, z, state);
    }

    /** A hollow shell between the two corners: walls, floor and roof. */
    void room(int x0, int y0, int z0, int x1, int y1, int z1, BlockState state) {
        int ax = Math.min(x0, x1), bx = Math.max(x0, x1);
        int ay = Math.min(y0, y1), by = Math.max(y0, y1);
        int az = Math.min(z0, z1), bz = Math.max(z0, z1);
        for (int x = ax; x <= bx; x++)
            for (int y = ay; y <= by; y++)
                for (int z = az; z <= bz; z++)
                    if (x == ax || x == bx || y == ay || y == by || z == az || z == bz)
                        set(x, y, z, state);
    }

    /** An air column of {@code height} blocks from y upward. */
    void clear(int x, int y, int z, int height) {
        for (int i = 0; i < height; i++) set(x, y + i, z, Blocks.f_50016_.m_49966_());
    }

    /** {@code depth} blocks of {@code state} from y downward. */
    void foundation(int x, int y, int z, BlockState state, int depth) {
        for (int i = 0; i < depth; i++) set(x, y - i, z, state);
    }

    /** A chest facing {@code facing}, filled from the loot table jalvabex:chests/{@code name}. */
    void chest(int x, int y, int z, Direction facing, String name) {
        BlockPos p = at(x, y, z);
        if (p == null) return;
        level.m_7731_(p, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, facing), 2);
        if (level.m_7702_(p) instanceof ChestBlockEntity chest)
            chest.m_59626_(Jalvabex.id("chests/" + name), random.m_188505_());
    }

    /** A persistent mob of {@code type} standing at (x, y, z). */
    void mob(int x, int y, int z, EntityType<?> type) {
        BlockPos p = at(x, y, z);
        if (p == null) return;
        Entity e = type.m_20615_(level.m_6018_());
        if (e == null) return;
        e.m_7678_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, random.m_188501_() * 360F, 0F);
        if (e instanceof Mob m) m.m_21530_();
        level.m_47205_(e);
    }

    /** A mob spawner of {@code type}. */
    void spawner(int x, int y, int z, EntityType<?> type) {
        BlockPos p = at(x, y, z);
        if (p == null) return;
        level.m_7731_(p, Blocks.f_50085_.m_49966_(), 2);
        if (level.m_7702_(p) instanceof SpawnerBlockEntity spawner) spawner.m_252803_(type, random);
    }
}
