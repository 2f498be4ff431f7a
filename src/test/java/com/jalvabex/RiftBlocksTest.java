/*
 * Tests the mod's blocks in the shared overworld from TestGame. Each test builds at its own spot
 * near x 9000, from z 7000 to 7400, so the tests do not overlap. It then ticks the server or calls
 * block methods directly, and looks at the blocks and entities in a box. Entities a check finds
 * are discarded before asserting, so a failed assertion leaves none behind for later tests.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.block.BossSpawnerBlock;
import com.jalvabex.entity.CrystalCrawler;
import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.projectile.ColossusBomb;
import com.jalvabex.registry.RBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 12: the mod's blocks when placed, broken, ticked and used. */
class RiftBlocksTest {
    private static final ServerPlayer PLAYER = TestGame.GAME.player;
    private static final ServerLevel OW = TravelTest.level(Level.f_46428_);

    @AfterEach
    void putPlayerBack() {
        // The player is shared by every test, so each test ends with creative off, normal
        // difficulty and the player back at the origin.
        PLAYER.m_150110_().f_35937_ = false;
        TestGame.GAME.server.m_129827_(Difficulty.NORMAL, true);
        PLAYER.m_6021_(0.5, 64, 0.5);
        PLAYER.m_20256_(Vec3.f_82478_);
        PLAYER.m_21153_(PLAYER.m_21233_());
        // Draining the console here means each test's console() calls see only that test's output.
        TestGame.console();
    }

    @Test
    void theBossSpawnerCallsItsBossNearASurvivalPlayerOnlyOffPeaceful() {
        BlockPos pos = new BlockPos(9000, 100, 7000);
        // Sets the spawner's BOSS property to 2, which the last check matches against
        // BossKind.byIndex(2).
        OW.m_7731_(pos, RBlocks.BOSS_SPAWNER.get().m_49966_().m_61124_(BossSpawnerBlock.BOSS, 2), 3);
        TravelTest.floor(OW, 9008, 7000, 99);
        PLAYER.m_6021_(9008.5, 100, 7000.5);
        AABB around = new AABB(pos).m_82400_(4);

        PLAYER.m_150110_().f_35937_ = true;
        // Twenty ticks with a creative player must spawn no boss in the box.
        for (int i = 0; i < 20; i++) TestGame.GAME.tick();
        assertTrue(OW.m_6443_(RiftBoss.class, around, e -> true).isEmpty(), "not for a creative player");

        PLAYER.m_150110_().f_35937_ = false;
        TestGame.GAME.server.m_129827_(Difficulty.PEACEFUL, true);
        // Drains earlier output so the peaceful message is sought only in what the next 200 ticks
        // print.
        TestGame.console();
        for (int i = 0; i < 200; i++) TestGame.GAME.tick();
        assertTrue(TestGame.console().contains("message.jalvabex.boss_peaceful"));
        assertTrue(OW.m_8055_(pos).m_60713_(RBlocks.BOSS_SPAWNER.get()), "waits on peaceful");

        TestGame.GAME.server.m_129827_(Difficulty.NORMAL, true);
        for (int i = 0; i < 10; i++) TestGame.GAME.tick();
        List<RiftBoss> bosses = OW.m_6443_(RiftBoss.class, around, e -> true);
        // Bosses are discarded before the count is asserted, so a failure leaves no boss in the
        // shared world.
        bosses.forEach(Entity::m_146870_);
        assertEquals(1, bosses.size());
        assertEquals(BossKind.byIndex(2).type(), bosses.get(0).m_6095_());
        // The spawner's position must be air after the boss appears.
        assertTrue(OW.m_46859_(pos), "the spawn uses the spawner up");
    }

    @Test
    void brokenHiveEggsHatchCrawlersMostOfTheTime() {
        for (int i = 0; i < 30; i++) {
            BlockPos p = new BlockPos(9000 + 2 * i, 100, 7100);
            OW.m_7731_(p, RBlocks.HIVE_EGG.get().m_49966_(), 3);
            // Breaks each egg through the player as a player would; the eggs lie 2 blocks apart
            // from x 9000 to 9058, inside the box searched next.
            PLAYER.f_8941_.m_9280_(p);
        }
        List<CrystalCrawler> crawlers = OW.m_6443_(CrystalCrawler.class, new AABB(8990, 90, 7090, 9070, 110, 7110), e -> true);
        crawlers.forEach(Entity::m_146870_);
        // Hatching is random, so any count from 6 to 29 crawlers out of 30 eggs passes.
        assertTrue(crawlers.size() > 5 && crawlers.size() < 30, crawlers.size() + " of 30");
    }

    @Test
    void theArenaCannonFiresABombThenReloadsFor100Ticks() {
        BlockPos pos = new BlockPos(9000, 100, 7200);
        OW.m_7731_(pos, RBlocks.ARENA_CANNON.get().m_49966_(), 3);
        TravelTest.floor(OW, 9000, 7195, 99);
        // The player stands on a floor 3.5 blocks north of the cannon, facing it.
        PLAYER.m_6021_(9000.5, 100, 7196.5);
        TestGame.console();
        // The first use launches one bomb and prints FIRE!; an immediate second use launches none
        // and reports 5 s of reload; after 100 ticks it fires again.
        assertEquals(1, fire(pos));
        assertEquals(List.of("FIRE!"), TestGame.console());
        assertEquals(0, fire(pos));
        assertEquals(List.of("Reloading... 5s"), TestGame.console());
        for (int i = 0; i < 100; i++) TestGame.GAME.tick();
        assertEquals(1, fire(pos));
    }

    @Test
    void riftPlantsStayOnlyOnASturdyTop() {
        BlockPos ground = new BlockPos(9000, 100, 7300), plant = ground.m_7494_();
        OW.m_7731_(ground, Blocks.f_50652_.m_49966_(), 3);
        OW.m_7731_(plant, RBlocks.LUMINOUS_FERN.get().m_49966_(), 3);
        // The fern is placed on stone, then the ground beneath it is swapped: rift stone keeps it,
        // and a hive egg removes it.
        OW.m_7731_(ground, RBlocks.RIFT_STONE.get().m_49966_(), 3);
        assertTrue(OW.m_8055_(plant).m_60713_(RBlocks.LUMINOUS_FERN.get()));
        OW.m_7731_(ground, RBlocks.HIVE_EGG.get().m_49966_(), 3);
        assertTrue(OW.m_46859_(plant), "an egg's top is not sturdy");
    }

    @Test
    void theGlowcapSaplingGrowsItsConfiguredTree() {
        BlockPos pos = new BlockPos(9000, 101, 7400);
        OW.m_7731_(pos.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        OW.m_7731_(pos, RBlocks.GLOWCAP_SAPLING.get().m_49966_(), 3);
        SaplingBlock sapling = (SaplingBlock) RBlocks.GLOWCAP_SAPLING.get();
        // The sapling is grown twice, since a fresh sapling's first growth only advances its
        // stage.
        for (int i = 0; i < 2; i++) sapling.m_214148_(OW, OW.f_46441_, pos, OW.m_8055_(pos));
        int top = 0;
        while (OW.m_8055_(pos.m_6630_(top)).m_60713_(RBlocks.GLOWCAP_LOG.get())) top++;
        // Counts glowcap logs upward from the sapling's own position; the trunk needs at least 5
        // logs, with glowcap leaves directly above.
        assertTrue(top >= 5, "a trunk of " + top);
        assertTrue(OW.m_8055_(pos.m_6630_(top)).m_60713_(RBlocks.GLOWCAP_LEAVES.get()));
    }

    /** Uses the cannon facing it; returns how many bombs it launched. */
    private static int fire(BlockPos pos) {
        BlockState state = OW.m_8055_(pos);
        // Passes a main-hand hit on the north face at the block's centre, so the block's own use
        // handler decides whether to launch.
        state.m_60734_().m_6227_(state, OW, pos, PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.NORTH, pos, false));
        // Any bomb within 8 blocks counts, and all are discarded so the next call starts from
        // none.
        List<ColossusBomb> bombs = OW.m_6443_(ColossusBomb.class, new AABB(pos).m_82400_(8), e -> true);
        bombs.forEach(Entity::m_146870_);
        return bombs.size();
    }
}
