package com.jalvabex.world;

import com.jalvabex.Jalvabex;
import com.jalvabex.block.RiftPedestalBlock;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/** Moving between the two worlds, and building the thing you arrive on. */
public final class RiftTravel {
    private RiftTravel() {
    }

    /**
     * The riftlands button toggles between RDims.RIFTLANDS and Level.f_46428_, and any other
     * destination toggles between the moon and the riftlands. So the moon's other side is the
     * riftlands, never Level.f_46428_.
     */
    public static ResourceKey<Level> targetFor(ResourceKey<Level> from, RiftDest to) {
        if (to == RiftDest.RIFTLANDS) return from == RDims.RIFTLANDS ? Level.f_46428_ : RDims.RIFTLANDS;
        return from == RDims.MOON ? RDims.RIFTLANDS : RDims.MOON;
    }

    /** For a block that carries you along. */
    public static void inPortal(Entity entity, RiftDest dest) {
        if (entity.m_20159_() || entity.m_20160_()) return;
        if (!entity.m_6072_()) return;
        // While m_20092_() holds, contact only calls m_20091_() and nothing travels. The same call
        // comes before every trip.
        if (entity.m_20092_()) {
            entity.m_20091_();
            return;
        }
        // The cast means this may only run with a ServerLevel; any other level throws here.
        ServerLevel from = (ServerLevel) entity.m_9236_();
        // Standing in it takes a moment, so walking past does not throw you into another world.
        // Creative is deliberate, so there it is near-instant.
        if (entity instanceof ServerPlayer sp) {
            long now = from.m_46467_();
            // A new entry starts at {0, 0}, so the gap test below always resets it on the first
            // contact.
            long[] d = STANDING.computeIfAbsent(sp.m_20148_(), k -> new long[2]);
            // Gaps of up to 3 ticks keep the count. This must match the 3 in standingTicks, or the
            // two disagree about whether you are still standing.
            if (now - d[0] > 3) d[1] = 0; // stepped away for a moment: state resets
            // Touching several portal blocks calls this more than once per tick. The count must
            // rise only once per tick, or the 40-tick warm-up would run several times faster.
            if (d[0] == now) return;      // already counted this tick
            d[0] = now;
            d[1]++;
            // 40 ticks is about 2 seconds at 20 ticks a second, against 2 ticks in creative.
            int need = sp.m_150110_().f_35934_ ? 2 : WARMUP;
            if (d[1] == 1) {
                // begin-charge cue
                from.m_5594_(null, sp.m_20183_(), RSounds.PORTAL_TRAVEL.get(), SoundSource.BLOCKS, 0.8F, 0.8F);
            }
            if (d[1] < need) return; // still charging
            // The count clears before the level lookup, so a missing destination still means a
            // fresh warm-up.
            d[1] = 0;
        }
        MinecraftServer server = from.m_7654_();
        ResourceKey<Level> destKey = targetFor(from.m_46472_(), dest);
        ServerLevel to = server.m_129880_(destKey);
        if (to == null) return;
        entity.m_20091_();
        send(entity, to, dest);
    }

    /** Per player: the last tick seen in a rift portal, and how many ticks they have stood in it. */
    private static final java.util.Map<java.util.UUID, long[]> STANDING =
            new java.util.HashMap<>();
    /** Ticks standing in a rift portal before you actually move between dimensions. */
    public static final int WARMUP = 40;

    /** Ticks a player has stood in a rift portal without leaving it, 0 if they are not standing in one. */
    public static int standingTicks(java.util.UUID id, long now) {
        long[] d = STANDING.get(id);
        return d != null && now - d[0] <= 3 ? (int) d[1] : 0;
    }

    public static Entity send(Entity entity, ServerLevel to, RiftDest dest) {
        return entity.changeDimension(to, new net.minecraftforge.common.util.ITeleporter() {
            @Override
            public net.minecraft.world.level.portal.PortalInfo getPortalInfo(Entity e, ServerLevel level,
                                                                             java.util.function.Function<ServerLevel, net.minecraft.world.level.portal.PortalInfo> def) {
                BlockPos feet = RiftTravel.arrive(level, e.m_20183_(), dest);
                return new net.minecraft.world.level.portal.PortalInfo(
                        Vec3.m_82539_(feet), Vec3.f_82478_, e.m_146908_(), e.m_146909_());
            }

            @Override
            public Entity placeEntity(Entity e, ServerLevel from, ServerLevel level, float yaw,
                                      java.util.function.Function<Boolean, Entity> repos) {
                Entity moved = repos.apply(false);
                level.m_5594_(null, moved.m_20183_(), RSounds.PORTAL_TRAVEL.get(), SoundSource.BLOCKS, 1.0F, 1.2F);
                level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123789_,
                        moved.m_20185_(), moved.m_20186_() + 1.0, moved.m_20189_(), 60, 0.5, 1.0, 0.5, 0.2);
                return moved;
            }

            @Override
            public boolean playTeleportSound(ServerPlayer p, ServerLevel from, ServerLevel to) {
                // placeEntity already plays PORTAL_TRAVEL; leaving this true would play the
                // default sound as well.
                return false; // we play our own sound
            }
        });
    }

    /** Where you appear, with an open portal of your own nearby so the trip has an obvious way home. */
    public static BlockPos arrive(ServerLevel level, BlockPos fromPos, RiftDest back) {
        PortalRegistry reg = PortalRegistry.get(level.m_7654_());
        // already paired here? use it
        BlockPos existing = reg.nearest(level, fromPos, back, 96);
        if (existing != null) {
            // Pedestals are built 2 blocks east of the arrival spot, so x - 2 returns to that
            // spot. The y + 4 cap keeps you from landing on a roof far above it.
            BlockPos feet = standableNear(level, existing.m_123341_() - 2, existing.m_123343_(), 6,
                    existing.m_123342_() + 4);
            if (feet != null) return feet;
        }
        // The search only tests even offsets in square rings. A radius of 48 reads up to 2,497
        // columns, and 128 reads up to 16,897, corners twice.
        BlockPos feet = standableNear(level, fromPos.m_123341_(), fromPos.m_123343_(),
                level.m_46472_() == RDims.MOON ? 128 : 48,
                Integer.MAX_VALUE);
        if (feet == null) feet = platform(level, fromPos);

        BlockPos ped = feet.m_7918_(2, 0, 0);
        for (int i = 0; i < 3; i++) {
            level.m_7731_(ped.m_6630_(i), Blocks.f_50016_.m_49966_(), 3); // clear room for the pedestal
        }
        // If the block under the pedestal fails m_280296_(), it becomes this dimension's ground
        // block.
        if (!level.m_8055_(ped.m_7495_()).m_280296_()) {
            level.m_7731_(ped.m_7495_(), groundBlock(level), 3);
        }
        level.m_7731_(ped, RBlocks.RIFT_PEDESTAL.get().m_49966_(), 3);
        RiftPedestalBlock.open(level, ped, back);
        // Registering the pedestal is what lets the reuse lookup above find it on later trips.
        reg.add(level, ped, back);
        Jalvabex.LOG.info("Built arrival portal ({}) in {} at {}", back.m_7912_(),
                level.m_46472_().m_135782_(), ped);
        return feet;
    }

    private static BlockState groundBlock(ServerLevel level) {
        if (level.m_46472_() == RDims.MOON) return RBlocks.MOON_ROCK.get().m_49966_();
        if (level.m_46472_() == RDims.RIFTLANDS) return RBlocks.RIFT_STONE.get().m_49966_();
        return Blocks.f_50652_.m_49966_();
    }

    /** A small floating slab for when there is no place to stand nearby. */
    private static BlockPos platform(ServerLevel level, BlockPos near) {
        // With sea level 63 this gives max(65, 70) = 70. The slab overwrites a 7×7 area below y
        // and clears 3 blocks above it, whatever was there.
        int y = level.m_46472_() == RDims.MOON ? 100 : Math.max(level.m_5736_() + 2, 70);
        BlockPos center = new BlockPos(near.m_123341_(), y, near.m_123343_());
        BlockState ground = groundBlock(level);
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                level.m_7731_(center.m_7918_(dx, -1, dz), ground, 3);
                for (int dy = 0; dy < 3; dy++) {
                    level.m_7731_(center.m_7918_(dx, dy, dz), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        return center;
    }

    public static BlockPos standableNear(ServerLevel level, int x, int z, int radius, int maxY) {
        BlockPos here = standable(level, x, z, maxY);
        if (here != null) return here;
        for (int r = 2; r <= radius; r += 2) {
            for (int i = -r; i <= r; i += 2) {
                int[][] spots = {{x + i, z - r}, {x + i, z + r}, {x - r, z + i}, {x + r, z + i}};
                for (int[] s : spots) {
                    BlockPos p = standable(level, s[0], s[1], maxY);
                    if (p != null) return p;
                }
            }
        }
        return null;
    }

    /** A 2-tall gap over benign floor, or null. Scans down from the surface, capped at maxY. */
    public static BlockPos standable(ServerLevel level, int x, int z, int maxY) {
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
        // A player can stand on the top block, so start one above the surface.
        int start = Math.min(surfaceY + 1, Math.min(maxY, level.m_151558_() - 3));
        // If start was not capped below the surface, the space above it counts as open, so a floor
        // at start itself qualifies.
        boolean skyExposed = start >= surfaceY;
        int clear = skyExposed ? 3 : 0;
        BlockPos.MutableBlockPos cur = new BlockPos.MutableBlockPos(x, start, z);
        for (int y = start; y > level.m_141937_(); y--) {
            cur.m_142448_(y);
            BlockState here = level.m_8055_(cur);
            // Any fluid in the column rejects the whole column; nothing below it is considered.
            if (!here.m_60819_().m_76178_()) return null; // in a pool
            // Blocks in either tag are neither floor nor headroom, and they restart the gap count.
            if (here.m_204336_(BlockTags.f_13035_) || here.m_204336_(BlockTags.f_13106_)) {
                clear = 0;
            } else if (here.m_280555_()) {
                // With sea level 63, floors below y 47 are rejected.
                if (y < level.m_5736_() - 16) return null; // too far below sea level
                // The floor + 2 check matters when clear was preset to 3, because those blocks
                // were never read.
                return clear >= 2 && !level.m_8055_(cur.m_6630_(2)).m_280555_() ? cur.m_7494_().m_7949_() : null;
            } else {
                clear++;
            }
        }
        return null;
    }

    public static void fallFromMoon(ServerPlayer player) {
        ServerLevel rift = player.f_8924_.m_129880_(RDims.RIFTLANDS);
        if (rift == null) return;
        player.m_20091_();
        player.changeDimension(rift, new net.minecraftforge.common.util.ITeleporter() {
            @Override
            public net.minecraft.world.level.portal.PortalInfo getPortalInfo(Entity e, ServerLevel level,
                                                                             java.util.function.Function<ServerLevel, net.minecraft.world.level.portal.PortalInfo> def) {
                // Unlike send, this builds no pedestal and searches for no standable spot. It
                // always lands at y 300 above the same x and z.
                return new net.minecraft.world.level.portal.PortalInfo(
                        new Vec3(e.m_20185_(), 300.0, e.m_20189_()),
                        Vec3.f_82478_, e.m_146908_(), e.m_146909_());
            }

            @Override
            public boolean playTeleportSound(ServerPlayer p, ServerLevel from, ServerLevel to) {
                return false;
            }
        });
        player.f_19789_ = 0;
        // 30s of Slow Falling for the long drop into the riftlands.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 20 * 30, 0));
    }
}
