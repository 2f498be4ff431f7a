/*
 * Saves per-level flags recording whether the Riftlands Colossus arena has been started and
 * whether that boss is beaten, and starts the arena when a player first comes near. Every 40 ticks
 * each player is checked. If the player is in the Riftlands, not spectating, within 240 blocks of
 * a seed-derived point, no arena is placed yet and none is rising, placed is set and saved. A
 * sleeping arena then rises facing the player.
 */
package com.jalvabex.world;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * World-spawned Colossus site: the first time a player approaches the fixed Riftlands location, the
 * arena rises around the Colossus where it SLEEPS.
 */
@Mod.EventBusSubscriber(modid = "jalvabex")
public class ColossusSite extends SavedData {
    private static final String NAME = "jalvabex_colossus_site";
    private static final int TRIGGER = 240; // blocks

    public boolean placed;
    public boolean defeated;

    public static ColossusSite get(ServerLevel riftlands) {
        // Loaded from or created in the level's data storage under NAME, so both flags survive
        // restarts.
        return riftlands.m_8895_().m_164861_(ColossusSite::load, ColossusSite::new, NAME);
    }

    private static ColossusSite load(CompoundTag tag) {
        ColossusSite s = new ColossusSite();
        s.placed = tag.m_128471_("Placed");
        s.defeated = tag.m_128471_("Defeated");
        return s;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Placed", placed);
        tag.m_128379_("Defeated", defeated);
        return tag;
    }

    /** Deterministic spawn site — fixed per world, 900 blocks from the origin. */
    public static BlockPos center(ServerLevel level) {
        // The same world seed always gives the same angle; the point lies on a circle of radius
        // 900 at y 0, and the arena later takes its own floor height.
        Random r = new Random(level.m_7328_() ^ 0xC010_5505L);
        double a = r.nextDouble() * Math.PI * 2;
        return BlockPos.m_274561_(Math.cos(a) * 900, 0, Math.sin(a) * 900);
    }

    public static void markDefeated(ServerLevel level) {
        // Levels other than the Riftlands are ignored.
        if (level.m_46472_() != RDims.RIFTLANDS) return;
        ColossusSite s = get(level);
        s.defeated = true;
        s.m_77762_();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // Runs on every 40th tick of each player's own tick count.
        if (e.phase != TickEvent.Phase.END || e.player.f_19797_ % 40 != 0) return;
        Player p = e.player;
        if (!(p.m_9236_() instanceof ServerLevel level)) return;
        if (level.m_46472_() != RDims.RIFTLANDS || p.m_5833_()) return;
        ColossusSite s = get(level);
        if (s.placed) return;
        BlockPos c = center(level);
        double dx = p.m_20185_() - c.m_123341_(), dz = p.m_20189_() - c.m_123343_();
        if (dx * dx + dz * dz > TRIGGER * TRIGGER) return;
        // A busy level leaves placed false, so a later check retries.
        if (ColossusArena.busy(level)) return; // another arena is already rising
        // Setting placed before raising stops later checks from starting a second arena while this
        // one builds.
        s.placed = true;
        s.m_77762_();
        // atan2(−dx, dz) in degrees is the yaw pointing from the centre toward the player, e.g.
        // −90 for a player due +x.
        float facing = (float) Math.toDegrees(Math.atan2(-dx, dz));
        ColossusArena.raiseSleeping(level, c, facing);
    }
}
