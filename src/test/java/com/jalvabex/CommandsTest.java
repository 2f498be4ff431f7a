/*
 * Runs /jalvabex command lines through the server's dispatcher and checks what they print and
 * change. The cases cover progress show and reset, an unknown boss name, travel between levels,
 * the verify report with stop, and refusal at permission level 1. Each test uses the shared game's
 * single player. putPlayerBack then returns that player home, empties the inventory and restores
 * the persisted data copied when the test instance was made.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.world.RDims;
import com.jalvabex.world.RiftProgress;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 20-24 that no other test drives: /jalvabex lines as the launcher's console runs them, through the server's dispatcher. */
class CommandsTest {
    private static final StandInLauncher GAME = TestGame.GAME;
    private static final ServerPlayer P = GAME.player;
    /**
     * Copied once per test instance, and JUnit makes a new instance for each test, so every test
     * gets back the data as it was when it began.
     */
    private final CompoundTag persisted = P.getPersistentData().m_128469_("PlayerPersisted").m_6426_();

    @AfterEach
    void putPlayerBack() {
        // Uses the go home command to leave another level before moving the player to the origin.
        if (P.m_9236_() != GAME.server.m_129783_()) GAME.command("jalvabex go home");
        P.m_6021_(0.5, 64, 0.5);
        P.m_150109_().m_6211_();
        P.getPersistentData().m_128365_("PlayerPersisted", persisted);
        TestGame.console();
    }

    @Test
    void progressShowsEachBossAndResetClearsIt() {
        // Marks only the queen defeated; show then prints one line per boss in a fixed order.
        RiftProgress.markDefeated(P, BossKind.QUEEN);
        TestGame.console();
        GAME.command("jalvabex progress show");
        assertEquals(List.of("sentinel_prime: -", "hive_queen: defeated", "chrono_warden: -", "void_leviathan: -"), TestGame.console());
        GAME.command("jalvabex progress reset");
        assertEquals(List.of("Jalvabex progress reset."), TestGame.console());
        assertFalse(RiftProgress.defeated(P, BossKind.QUEEN));
    }

    @Test
    void anUnknownBossIsNamedAndNothingSpawns() {
        TestGame.console();
        GAME.command("jalvabex boss nobody");
        assertEquals(List.of("Unknown boss nobody"), TestGame.console());
        // No boss of any kind may be within 16 blocks of the player.
        assertTrue(P.m_284548_().m_45976_(RiftBoss.class, new AABB(P.m_20183_()).m_82400_(16)).isEmpty());
    }

    @Test
    void goMovesThePlayerOntoStandingRoomInEachLevel() {
        // Each pair is a go argument and the level key it must land in; home comes last, so the
        // player ends where it started.
        for (var go : List.of(List.of("riftlands", RDims.RIFTLANDS), List.of("moon", RDims.MOON), List.of("home", Level.f_46428_))) {
            GAME.command("jalvabex go " + go.get(0));
            ServerLevel level = P.m_284548_();
            assertSame(go.get(1), level.m_46472_());
            BlockPos feet = P.m_20183_();
            // Standing room means the block below passes the check while the feet and head blocks
            // do not.
            assertTrue(level.m_8055_(feet.m_7495_()).m_280555_() && !level.m_8055_(feet).m_280555_()
                    && !level.m_8055_(feet.m_7494_()).m_280555_(), go.get(0) + ": standing at " + feet);
        }
    }

    @Test
    void verifyPassesAllButTheWorldGenerationChecksAndStopStopsTheServer() throws IOException, ReflectiveOperationException {
        TestGame.console();
        // The immediate checks report at once; the 200-tick soak then finishes, writes the report
        // file and prints its results.
        GAME.command("jalvabex verify stop");
        assertEquals(List.of("Jalvabex verify: immediate checks done, entity soak running for 200 ticks..."), TestGame.console());
        for (int i = 0; i < 200; i++) GAME.tick();

        // The report file is read and then deleted, so a rerun starts without it.
        Path file = Path.of("jalvabex-verify.txt");
        List<String> report = Files.readAllLines(file);
        Files.delete(file);
        List<String> console = TestGame.console();
        // The last report line is the summary; the console prints it first, then exactly the
        // report's FAIL lines in order.
        String summary = report.get(report.size() - 1);
        assertTrue(summary.matches("Jalvabex verify: \\d+ passed, \\d+ failed"), summary);
        assertEquals(summary, console.get(0));
        List<String> fails = report.stream().filter(l -> l.startsWith("FAIL")).toList();
        assertEquals(fails, console.subList(1, console.size()));
        // the stand-in generates no terrain and places no structures: only those checks may fail
        for (String fail : fails)
            assertTrue(fail.matches("FAIL (riftlands has standable ground|riftlands terrain has relief|shattered moon has islands"
                    + "|structure \\w+ generates) -- .*"), fail);
        assertTrue(report.size() > 80, report.size() + " lines");
        // Reads the riftlands level's private forcedChunks field by reflection to check that the
        // soak released every chunk it held.
        var forced = ServerLevel.class.getDeclaredField("forcedChunks");
        forced.setAccessible(true);
        assertEquals(java.util.Set.of(), forced.get(TravelTest.level(RDims.RIFTLANDS)), "the soak's chunks are let go");
        assertFalse(GAME.server.m_129918_(), "verify stop halts the server");
    }

    @Test
    void aPlayerWithoutPermissionTwoIsRefused() {
        RiftProgress.markDefeated(P, BossKind.SENTINEL);
        // A source at permission level 1, below what the command needs, makes the dispatcher
        // answer as if the command did not exist, and the defeat stays marked.
        CommandSourceStack source = new CommandSourceStack(P, P.m_20182_(), P.m_284548_(), 1, GAME.server);
        TestGame.console();
        GAME.server.m_129892_().m_230957_(source, "jalvabex progress reset");
        assertEquals(List.of("Unknown or incomplete command: jalvabex progress reset"), TestGame.console());
        assertTrue(RiftProgress.defeated(P, BossKind.SENTINEL));
        RiftProgress.reset(P);
    }
}
