package com.jalvabex.client;

import com.jalvabex.client.screen.CodexScreen;
import com.jalvabex.registry.RBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

/**
 * Client-only helpers.
 */
public final class ClientHooks {
    private ClientHooks() {}

    /** Opens the in-game codex (client GUI). */
    public static void openCodex() {
        Minecraft.m_91087_().m_91152_(new CodexScreen());
    }

    // Upward view-kick still to be applied; spent gradually over a few render frames.
    static float pendingRecoil;

    // Queue up upward view-kick, applied + decayed smoothly over frames.
    public static void recoil(float amount) { pendingRecoil += amount; }

    /** Ore scanner pings: world positions outlined for a while. */
    public static final List<Ping> PINGS = new ArrayList<>();
    public record Ping(BlockPos pos, int color, long until) {}

    /**
     * Deposit scan: ping ores within 16 blocks of the player for a while and
     * report how many were found and the best one. Scoring is mostly
     * tag-based, so mod ores are picked up too.
     */
    public static void scanOres() {
        Minecraft mc = Minecraft.m_91087_();
        Player p = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (p == null || level == null) return;
        // A new scan replaces all earlier pings.
        PINGS.clear();
        // 200 ticks is 10 seconds at the normal 20 ticks per second.
        long until = level.m_46467_() + 200; // ~10s
        BlockPos c = p.m_20183_();
        int found = 0, bestScore = -1;
        String bestName = null;
        double bestDist = 0;
        int r = 16;
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        // 33 cubed is 35,937 block reads per scan.
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            m.m_122178_(c.m_123341_() + x, c.m_123342_() + y, c.m_123343_() + z);
            BlockState s = level.m_8055_(m);
            int score = value(s);
            if (score <= 0) continue;
            found++;
            // Ore count includes every ore, but at most 400 are outlined. Positions are copied
            // because m is reused every iteration.
            if (PINGS.size() < 400) PINGS.add(new Ping(m.m_7949_(), color(s), until));
            double d = Math.sqrt(x * x + y * y + z * z);
            // Highest score wins and ties go to the closer block, so bestName is set whenever
            // found is above zero.
            if (score > bestScore || (score == bestScore && d < bestDist)) {
                bestScore = score; bestName = s.m_60734_().m_49954_().getString(); bestDist = d;
            }
        }
        if (found == 0) p.m_5661_(
                Component.m_237115_("message.jalvabex.scan.none"), true);
        else p.m_5661_(Component.m_237110_(
                "message.jalvabex.scan.found", found, bestName, (int) bestDist), true);
    }

    // Score by value, mixing ore tags and this mod's ores. Returns 0 for non-ores.
    private static int value(BlockState s) {
        Block b = s.m_60734_();
        // Checks run in order, so this mod's ores are scored before the general ORES tag, which
        // only catches the rest at 2.
        if (b == RBlocks.STAR_CRYSTAL_ORE.get()) return 9;
        if (s.m_204336_(Tags.Blocks.ORES_DIAMOND)
                || s.m_204336_(Tags.Blocks.ORES_EMERALD)
                || s.m_204336_(Tags.Blocks.ORES_NETHERITE_SCRAP)) return 8;
        if (b == RBlocks.CRYSTAL_ORE.get()) return 7;
        if (b == RBlocks.RIFTIUM_ORE.get()) return 6;
        if (s.m_204336_(Tags.Blocks.ORES_GOLD)) return 5;
        if (s.m_204336_(Tags.Blocks.ORES_REDSTONE)
                || s.m_204336_(Tags.Blocks.ORES_LAPIS)) return 4;
        if (s.m_204336_(Tags.Blocks.ORES)) return 2;
        return 0;
    }

    private static int color(BlockState s) {
        Block b = s.m_60734_();
        if (b == RBlocks.STAR_CRYSTAL_ORE.get()) return 0xFFF2A0;
        if (b == RBlocks.CRYSTAL_ORE.get()) return 0xFF6FE0;
        if (b == RBlocks.RIFTIUM_ORE.get()) return 0x7FB0FF;
        // An ore matching several tags takes the colour of the first check it passes.
        if (s.m_204336_(Tags.Blocks.ORES_DIAMOND)) return 0x5FF5FF;
        if (s.m_204336_(Tags.Blocks.ORES_GOLD)) return 0xFFD23F;
        if (s.m_204336_(Tags.Blocks.ORES_REDSTONE)) return 0xFF3030;
        if (s.m_204336_(Tags.Blocks.ORES_EMERALD)) return 0x30FF60;
        if (s.m_204336_(Tags.Blocks.ORES_LAPIS)) return 0x3050FF;
        if (b == Blocks.f_50722_) return 0x8A5A40;
        // Remaining ores are coloured by registry path, then grey.
        String id = BuiltInRegistries.f_256975_.m_7981_(b).m_135815_();
        if (id.contains("iron")) return 0xE0B090;
        if (id.contains("copper")) return 0xE07040;
        return 0xC0C0C0;
    }
}
