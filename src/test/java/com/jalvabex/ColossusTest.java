/*
 * Drives the Rift Colossus boss end to end inside a running game. Tests lay stone floors near
 * x=11000 and spawn a colossus with the colossus helper, which loads it from a tag so each case
 * starts with the weak-spot states, health and timers it needs. GAME.tick() then advances server
 * and client, and the tests read back spot state, stage, sleep state, drops and rider position. In
 * the assertions, spot states read as 0 shut, 1 open, 2 destroyed and 3 charging. All tests share
 * one game and one player, so cleanUp removes every non-player entity in the test region of both
 * levels and sends the player home with full health and an empty inventory after each test.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.client.ColossusCine;
import com.jalvabex.client.ColossusClient;
import com.jalvabex.entity.boss.ChronoWarden;
import com.jalvabex.entity.boss.ColossusCheck;
import com.jalvabex.entity.boss.ColossusRig;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.item.GunItem;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.world.ColossusArena;
import com.jalvabex.world.ColossusSite;
import com.jalvabex.world.RDims;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 16-17: the Rift Colossus, its arena, riding it, and ColossusCheck. Everything stands around x=11000. */
class ColossusTest {
    /**
     * One game instance shared by the whole class; every test runs against its server, its single
     * player and its client.
     */
    private static final StandInLauncher GAME = TestGame.GAME;

    @Test
    void arenaRisesOverTicksWithChestsCannonsAndTheColossus() {
        ServerLevel level = GAME.server.m_129783_();
        ServerPlayer p = GAME.player;
        // Floors at the player's start and at the arena centre (z=36), the point the chests,
        // cannons and colossus are measured from.
        block(level, 11000, 0);
        block(level, 11000, 36);
        p.m_7678_(11000.5, 64, 0.5, 0, 0);
        // Drains earlier console lines so the check below sees only the arena command's output.
        TestGame.console();
        GAME.command("jalvabex arena");
        assertTrue(ColossusArena.busy(level));
        assertTrue(TestGame.console().contains("The ground splits. An arena rises around you..."));
        // After one tick the centre block is already chiseled rift stone, while a block 66 toward
        // negative z (z=-30) is still air, so the build is spread over ticks rather than done at
        // once.
        GAME.tick();
        assertTrue(level.m_8055_(new BlockPos(11000, 63, 36)).m_60713_(RBlocks.CHISELED_RIFT_STONE.get()));
        assertTrue(level.m_8055_(new BlockPos(11000, 74, 36 - 66)).m_60795_());
        int ticks = 1;
        // Counts ticks until the builder reports idle, capped at 60 so a stuck build fails the
        // assertion instead of hanging; ticks starts at 1 for the tick already taken.
        while (ColossusArena.busy(level) && ticks < 60) { GAME.tick(); ticks++; }
        assertEquals(35, ticks, "about 420 columns a tick");
        // The far block that was air is brick once the build is done.
        assertTrue(level.m_8055_(new BlockPos(11000, 74, 36 - 66)).m_60713_(RBlocks.VOID_BRICKS.get()));

        // Offsets of the four gates from the centre, 58 blocks along each axis.
        int[][] gates = {{0, -58}, {0, 58}, {-58, 0}, {58, 0}};
        for (int[] g : gates) {
            BlockPos at = new BlockPos(11000 + g[0], 64, 36 + g[1]);
            // Each gate holds a chest stocked in a fixed slot order: medkit, a stack of 24,
            // colossus bomb, stim pack.
            ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(at);
            assertSame(RItems.MEDKIT.get(), chest.m_8020_(0).m_41720_());
            assertEquals(24, chest.m_8020_(1).m_41613_());
            assertSame(RItems.COLOSSUS_BOMB.get(), chest.m_8020_(2).m_41720_());
            assertSame(RItems.STIM_PACK.get(), chest.m_8020_(3).m_41720_());
            // Cannons flank the chest across the gate: for a north or south gate (x offset 0) they
            // sit 3 blocks to either side in x, so gate {0,-58} puts them at x=10997 and x=11003;
            // for an east or west gate they sit 3 apart in z.
            int ox = g[0] == 0 ? 3 : 0, oz = g[1] == 0 ? 3 : 0;
            assertTrue(level.m_8055_(at.m_7918_(ox, 0, oz)).m_60713_(RBlocks.ARENA_CANNON.get()));
            assertTrue(level.m_8055_(at.m_7918_(-ox, 0, -oz)).m_60713_(RBlocks.ARENA_CANNON.get()));
        }
        // Exactly one colossus stands within 2 blocks of the centre, already awake and targeting
        // the player who ran the command.
        List<RiftColossus> all = level.m_45976_(RiftColossus.class, new AABB(new BlockPos(11000, 64, 36)).m_82400_(2));
        assertEquals(1, all.size());
        assertEquals(RiftColossus.AWAKE, all.get(0).sleepState());
        assertSame(p, all.get(0).m_5448_());
    }

    @Test
    void aSleepingColossusWakesWhenAPlayerComesNearOrAHitLands() {
        ServerLevel level = GAME.server.m_129783_();
        ServerPlayer p = GAME.player;
        // Floors at the player's start and at z=380, since the sleep variant of the arena is
        // raised around the player.
        block(level, 11000, 300);
        block(level, 11000, 380);
        p.m_7678_(11000.5, 64, 300.5, 0, 0);
        GAME.command("jalvabex arena_sleep");
        while (ColossusArena.busy(level)) GAME.tick();
        // The colossus is found in a one-block box at z=404.
        RiftColossus c = level.m_45976_(RiftColossus.class, new AABB(11000, 64, 404, 11001, 65, 405)).get(0);
        // One more tick with the player still far away leaves it asleep.
        GAME.tick();
        assertEquals(RiftColossus.ASLEEP, c.sleepState());

        // Moving the player to z=374.5, 29.5 blocks from the colossus, starts the waking on the
        // next tick.
        p.m_6021_(11000.5, 64, 374.5);
        GAME.tick();
        assertEquals(RiftColossus.WAKING, c.sleepState());
        // A second tick is needed before the wake cutscene shows on the client.
        GAME.tick();
        assertTrue(ColossusCine.active(), "CINE_WAKE reached the client");
        // Allows up to 200 ticks for the wake sequence; if it never finishes, the assertion below
        // catches it.
        for (int i = 0; i < 200 && c.sleepState() != RiftColossus.AWAKE; i++) GAME.tick();
        assertEquals(RiftColossus.AWAKE, c.sleepState());
        assertSame(p, c.m_5448_());
        // Waking also brings two echo bosses within 120 blocks of the colossus.
        assertEquals(2, level.m_6443_(RiftBoss.class, c.m_20191_().m_82400_(120), RiftBoss::isEcho).size());

        // A second colossus, made but never added to the level and put to sleep directly, checks
        // that a hit alone wakes it with no player nearby.
        RiftColossus other = REntities.RIFT_COLOSSUS.get().m_20615_(level);
        other.m_7678_(11000.5, 64, 500.5, 0, 0);
        other.sleepHere();
        // Fires a hitscan from 3 units out along the knee box's local z axis toward the box's
        // centre.
        ColossusRig.Box knee = other.boxes(1).get(ColossusRig.SPOT_BOX[0]);
        other.hitscan(knee.toWorld(0, 0, 3), knee.center(), 10, p);
        assertEquals(RiftColossus.WAKING, other.sleepState());
    }

    @Test
    void weakSpotsCycleClosedChargingOpenSealedByStage() {
        // Spot 0 is shut with 2 ticks left, spot 1 is open with 50 health and 1 tick left, and
        // spot 2 is open but belongs to a later stage.
        RiftColossus c = colossus(GAME.server.m_129783_(), 11000.5, 600.5, tag(
                "SpotState0", 0, "SpotHp0", 120f, "SpotTimer0", 2,
                "SpotState1", 1, "SpotHp1", 50f, "SpotTimer1", 1,
                "SpotState2", 1, "SpotHp2", 120f, "SpotTimer2", 300));
        // On one tick, spot 0's timer runs out into charging, spot 1 closes as its time ends and
        // its health rises from 50 to 80, and spot 2 is shut because its stage is not the current
        // one.
        GAME.tick();
        assertEquals(3, c.spotState(0), "charging");
        assertEquals(0, c.spotState(1), "sealed when its time ran out");
        assertEquals(80, c.spotHp(1), 0.01, "and repairing");
        assertEquals(0, c.spotState(2), "a later stage's spot stays shut");
        // The next tick turns charging into open, so charging lasts one tick here.
        GAME.tick();
        assertEquals(1, c.spotState(0), "open");
    }

    @Test
    void onlyAnOpenSpotTakesHitsFromBoxMeleeGunAndBolt() {
        ServerLevel level = GAME.server.m_129783_();
        ServerPlayer p = GAME.player;
        // Default colossus with no extra fields; the first tick lets it settle before aiming.
        RiftColossus c = colossus(level, 11000.5, 700.5, new CompoundTag());
        GAME.tick();
        aimAtKnee(p, c);
        // The command opens the spot the player is aiming at, which is why aimAtKnee comes before
        // it.
        GAME.command("jalvabex colossus_open");
        GAME.tick();
        List<ColossusRig.Box> b = c.boxes(1);
        int armour = 0;
        while (b.get(armour).spot >= 0 || b.get(armour).mat != ColossusRig.M_ARMOR) armour++;
        // Armour and a spot that is not open both refuse the hit and keep full health; only the
        // open knee spot takes the 10 damage, which leaves 110.
        assertFalse(c.hitBox(armour, 10, p, b.get(armour).center()));
        assertFalse(c.hitBox(ColossusRig.SPOT_BOX[2], 10, p, b.get(ColossusRig.SPOT_BOX[2]).center()));
        assertEquals(RiftColossus.SPOT_HP, c.spotHp(2));
        assertTrue(c.hitBox(ColossusRig.SPOT_BOX[0], 10, p, b.get(ColossusRig.SPOT_BOX[0]).center()));
        assertEquals(110, c.spotHp(0), 0.01);

        p.m_20242_(true);
        for (int i = 0; i < 5; i++) GAME.tick();
        aimAtKnee(p, c);
        GAME.tick();
        // Presses the client's bound key once. The next tick must show the hand swinging, and the
        // tick after that the server lowering the spot from 110 to 109, so an unarmed blow sent
        // from the client deals 1.
        KeyMapping.m_90835_(Minecraft.m_91087_().f_91066_.f_92096_.getKey());
        GAME.tick();
        assertTrue(Minecraft.m_91087_().f_91074_.f_20911_, "the click is taken and the hand swings");
        GAME.tick();
        assertEquals(109, c.spotHp(0), 0.01, "ColossusHitPacket: an unarmed blow");

        aimAtKnee(p, c);
        ((GunItem) RItems.RAIL_CANNON.get()).fire(level, p, new ItemStack(RItems.RAIL_CANNON.get()));
        assertEquals(83, c.spotHp(0), 0.01, "the rail cannon's hitscan");
        assertEquals(1, c.spotState(0));

        ColossusRig.Box knee = c.boxes(1).get(ColossusRig.SPOT_BOX[0]);
        Vec3 from = knee.toWorld(0, 0, 3);
        // A plasma bolt of power 5, placed 3 units in front of the knee and moving toward its
        // centre, reaches the spot within one tick.
        EnergyBolt bolt = EnergyBolt.create(level, p, EnergyBolt.Kind.PLASMA, 5);
        bolt.m_7678_(from.f_82479_, from.f_82480_, from.f_82481_, 0, 0);
        bolt.m_20256_(knee.center().m_82546_(from));
        level.m_7967_(bolt);
        GAME.tick();
        // The bolt is used up on impact and takes 5 (83 to 78); 10+1+26+5 makes the 42 that closes
        // the spot.
        assertTrue(bolt.m_213877_());
        assertEquals(78, c.spotHp(0), 0.01);
        assertEquals(0, c.spotState(0), "42 damage in one opening forced it shut");
    }

    @Test
    void aForcedOpenSpotCountsItsDamageAfresh() {
        ServerPlayer p = GAME.player;
        // Spot 1 is open at 120 with a long timer.
        RiftColossus c = colossus(GAME.server.m_129783_(), 11000.5, 750.5, tag("SpotState1", 1, "SpotHp1", 120f, "SpotTimer1", 400));
        GAME.tick();
        ColossusRig.Box knee = c.boxes(1).get(ColossusRig.SPOT_BOX[1]);
        // A single 52-damage hit overloads it shut, leaving 68.
        c.hitBox(ColossusRig.SPOT_BOX[1], 52, p, knee.center());
        assertEquals(0, c.spotState(1), "overloaded shut");
        // Aims from 3 units in front of spot 1 so that the command forces that spot open.
        aimAt(p, c, 1, 0, 0, 3);
        GAME.command("jalvabex colossus_open");
        // 6 more damage leaves 62 and the spot stays open: the forced opening starts a new damage
        // count instead of adding to the earlier 52.
        assertTrue(c.hitBox(ColossusRig.SPOT_BOX[1], 6, p, knee.center()));
        assertEquals(62, c.spotHp(1), 0.01);
        assertEquals(1, c.spotState(1), "the forced-open spot stays open");
    }

    @Test
    void aBoltFiredThisTickIsTracedFromTheMuzzle() {
        ServerLevel level = GAME.server.m_129783_();
        ServerPlayer p = GAME.player;
        // Stage 0's two spots are destroyed and spot 2 is open at 120.
        RiftColossus c = colossus(level, 11000.5, 850.5, tag("SpotState0", 2, "SpotHp0", 0f, "SpotState1", 2, "SpotHp1", 0f,
                "SpotState2", 1, "SpotHp2", 120f, "SpotTimer2", 400));
        for (int i = 0; i < 15; i++) GAME.tick();
        // The eye goes 3 up and 1 out in spot 2's box. The pistol spawns its bolt on this tick and
        // the next tick lands it for 6 (120 to 114), which shows the bolt's path is traced from
        // where it was fired.
        aimAt(p, c, 2, 0, 3, 1);
        ((GunItem) RItems.PLASMA_PISTOL.get()).fire(level, p, new ItemStack(RItems.PLASMA_PISTOL.get()));
        GAME.tick();
        assertEquals(114, c.spotHp(2), 0.01, "the open left vent took the shot");
    }

    @Test
    void destroyingBothSpotsOfAStageMovesItOn() {
        ServerLevel level = GAME.server.m_129783_();
        // Spot 0 is destroyed and spot 1 is open at 10 health, so a 20-damage hit destroys it and
        // completes stage 0.
        RiftColossus c = colossus(level, 11000.5, 800.5, tag(
                "SpotState0", 2, "SpotHp0", 0f, "SpotTimer0", 0,
                "SpotState1", 1, "SpotHp1", 10f, "SpotTimer1", 600));
        GAME.tick();
        assertEquals(0, c.stage());
        assertTrue(c.hitBox(ColossusRig.SPOT_BOX[1], 20, GAME.player, c.boxes(1).get(ColossusRig.SPOT_BOX[1]).center()));
        assertEquals(2, c.spotState(1));
        // The stage advances on the next tick, not during the hit, and brings one Chrono Warden
        // echo within 60 blocks.
        GAME.tick();
        assertEquals(1, c.stage());
        assertEquals(1, level.m_6443_(ChronoWarden.class, c.m_20191_().m_82400_(60), RiftBoss::isEcho).size());
        // After 21 more ticks, both spots of the new stage, 2 and 3, are charging.
        for (int i = 0; i < 21; i++) GAME.tick();
        assertEquals(3, c.spotState(2), "the new stage's spots open soon");
        assertEquals(3, c.spotState(3));
    }

    @Test
    void deathDropsTheLootMarksTheSiteAndLeavesTheWreck() {
        // Runs in the riftlands, where the site record lives; its defeated flag and the player's
        // persisted data are saved here and put back at the end so other tests see them unchanged.
        ServerLevel rift = GAME.server.m_129880_(RDims.RIFTLANDS);
        ColossusSite site = ColossusSite.get(rift);
        boolean defeated = site.defeated;
        CompoundTag persisted = GAME.player.getPersistentData().m_128469_("PlayerPersisted").m_6426_();
        travel(rift, 11000.5, 64, 50.5);
        // Floor under the player's landing spot, 50 blocks from the colossus.
        block(rift, 11000, 50);
        // Spots 0 to 4 are destroyed and spot 5 is open at 10, so one 20-damage hit on it is the
        // killing blow.
        RiftColossus c = colossus(rift, 11000.5, 0.5, tag(
                "SpotState0", 2, "SpotHp0", 0f, "SpotState1", 2, "SpotHp1", 0f, "SpotState2", 2, "SpotHp2", 0f,
                "SpotState3", 2, "SpotHp3", 0f, "SpotState4", 2, "SpotHp4", 0f, "SpotState5", 1, "SpotHp5", 10f, "SpotTimer5", 400));
        GAME.tick();
        // Cleared after the spawn tick, so the assertion proves the kill is what sets it.
        site.defeated = false;
        c.hitBox(ColossusRig.SPOT_BOX[5], 20, GAME.player, c.boxes(1).get(ColossusRig.SPOT_BOX[5]).center());
        assertTrue(c.m_21224_());
        assertTrue(site.defeated);
        // Drops are read in the order the level returns them: heart, 24 riftium alloy, 16 star
        // crystals.
        List<ItemStack> drops = rift.m_45976_(ItemEntity.class, c.m_20191_().m_82400_(60)).stream().map(ItemEntity::m_32055_).toList();
        assertEquals(3, drops.size());
        assertSame(RItems.COLOSSUS_HEART.get(), drops.get(0).m_41720_());
        assertEquals(24, drops.get(1).m_41613_());
        assertSame(RItems.RIFTIUM_ALLOY.get(), drops.get(1).m_41720_());
        assertEquals(16, drops.get(2).m_41613_());
        assertSame(RItems.STAR_CRYSTAL.get(), drops.get(2).m_41720_());
        // Two ticks carry the death cutscene to the client.
        GAME.tick();
        GAME.tick();
        assertTrue(ColossusCine.active(), "CINE_DEATH reached the client");
        // Even after the whole death sequence, the body is not removed.
        for (int i = 0; i < RiftColossus.DEATH; i++) GAME.tick();
        assertFalse(c.m_213877_(), "the wreck stays");
        site.defeated = defeated;
        GAME.player.getPersistentData().m_128365_("PlayerPersisted", persisted);
    }

    @Test
    void saveAndLoadKeepSpotsSleepAndRise() {
        ServerLevel level = GAME.server.m_129783_();
        RiftColossus c = colossus(level, 11000.5, 900.5, new CompoundTag());
        GAME.tick();
        // Opens spot 0 directly and hits it for 25, leaving 95, before saving.
        c.debugOpen(0);
        c.hitBox(ColossusRig.SPOT_BOX[0], 25, GAME.player, c.m_20182_());
        RiftColossus loaded = reload(c);
        assertEquals(1, loaded.spotState(0));
        assertEquals(95, loaded.spotHp(0), 0.01);
        assertEquals(RiftColossus.AWAKE, loaded.sleepState());

        // A sleeper that was never added to the level keeps its asleep state through save and
        // load.
        RiftColossus sleeper = REntities.RIFT_COLOSSUS.get().m_20615_(level);
        sleeper.sleepHere();
        assertEquals(RiftColossus.ASLEEP, reload(sleeper).sleepState());

        // A fresh colossus loaded without the Rise field that the colossus helper sets is still
        // rising, so it refuses hits even with spot 0 opened.
        RiftColossus rising = reload(REntities.RIFT_COLOSSUS.get().m_20615_(level));
        rising.debugOpen(0);
        assertFalse(rising.hitBox(ColossusRig.SPOT_BOX[0], 25, GAME.player, c.m_20182_()), "still rising: no hits");
    }

    @Test
    void theStompLiftsTheFootAndSlamsItDown() {
        ServerLevel level = GAME.server.m_129783_();
        RiftColossus c = colossus(level, 11000.5, 1000.5, new CompoundTag());
        // A deer with 1000 max health and 1000 health stands 8 blocks in front of the colossus, so
        // the slam hurts it without killing it; one tick adds it to the level before it is
        // targeted.
        Mob deer = REntities.LUMEN_DEER.get().m_20615_(level);
        deer.m_21557_(true);
        deer.m_21051_(Attributes.f_22276_).m_22100_(1000);
        deer.m_21153_(1000);
        deer.m_7678_(11000.5, 64, 1008.5, 0, 0);
        level.m_7967_(deer);
        GAME.tick();
        c.m_6710_(deer);
        // Tracks the highest top of the left-foot boxes over 130 ticks, starting from the planted
        // height.
        double rest = footTop(c), highest = rest;
        for (int i = 0; i < 130; i++) {
            GAME.tick();
            highest = Math.max(highest, footTop(c));
        }
        // The foot lifts exactly 5.5 and is back at rest by the end.
        assertEquals(rest + 5.5, highest, 0.01, "the planted foot lifted");
        assertEquals(rest, footTop(c), 0.01, "and came down");
        assertTrue(deer.m_21223_() < 1000, "the slam hurt what stood near");
    }

    @Test
    void ridersAreCarriedAndKeptOnTheBoxesWithTheirGripShown() {
        ServerLevel level = GAME.server.m_129783_();
        ServerPlayer p = GAME.player;
        RiftColossus c = colossus(level, 11000.5, 1100.5, new CompoundTag());
        GAME.tick();
        // The torso's large armour box, picked by the torso helper.
        ColossusRig.Box torso = c.boxes(1).get(torso(c.boxes(1)));
        // A point on the box's top face (local y equal to its half height), 5 and 1 units off
        // centre.
        Vec3 top = torso.toWorld(5, torso.hy, 1);
        p.m_6021_(top.f_82479_, top.f_82480_, top.f_82481_);
        // A fall distance of 6, set before landing, must be cleared within three ticks by the
        // rider handling.
        p.f_19789_ = 6;
        for (int i = 0; i < 3; i++) GAME.tick();
        assertEquals(0, p.f_19789_, "riders take no fall damage");
        assertTrue(ColossusClient.gripShown());

        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        // Dropped from 1 block above, the client player must land on the face and not sink through
        // it.
        p.m_6021_(top.f_82479_, top.f_82480_ + 1, top.f_82481_);
        for (int i = 0; i < 8; i++) GAME.tick();
        assertEquals(top.f_82480_, local.m_20186_(), 0.05, "fell onto the torso, not into it");
        assertTrue(local.m_20096_());
        // Shifting the colossus 1 block in x must carry the standing player the same 1 block.
        c.m_6034_(c.m_20185_() + 1, c.m_20186_(), c.m_20189_());
        GAME.tick(); // the client's copy takes the move on its own tick, after the player's
        GAME.tick();
        assertEquals(top.f_82479_ + 1, local.m_20185_(), 0.05, "carried along");
        assertEquals(top.f_82480_, local.m_20186_(), 0.05);

        // Far from the colossus, the grip indicator goes away.
        p.m_6021_(11000.5, 64, 1140.5);
        for (int i = 0; i < 3; i++) GAME.tick();
        assertFalse(ColossusClient.gripShown());
    }

    @Test
    void colossusCheckPrintsItsOverlapRideAndClimbReport() {
        // System.out is swapped for a buffer and restored in finally, so a failing check cannot
        // leave output captured for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ColossusCheck.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String report = printed.toString();
        // Each assertion passes the whole report as its message, so a failure shows what was
        // printed.
        assertTrue(report.contains("RIDE anim 0: stayed on for 240 ticks"), report);
        assertTrue(report.contains("CLIMB ok   top of the head (crown)"), report);
        assertTrue(report.contains("COLOSSUS CHECK: 13680 poses, "), report);
    }

    // ---- helpers ----

    /** An awake colossus that has risen, as loaded from a save with these extra fields. */
    private static RiftColossus colossus(ServerLevel level, double x, double z, CompoundTag extra) {
        // Lays a 49 by 49 floor (offsets -24 to 24) under the spot so the colossus has ground to
        // stand on.
        for (int bx = -24; bx <= 24; bx++)
            for (int bz = -24; bz <= 24; bz++) block(level, (int) Math.floor(x) + bx, (int) Math.floor(z) + bz);
        RiftColossus c = REntities.RIFT_COLOSSUS.get().m_20615_(level);
        // Loads Rise=0 plus the extra fields before placing it, so the colossus starts risen with
        // the spot fields the test gives; fields not given keep their defaults.
        c.m_20258_(tag("Rise", 0).m_128391_(extra));
        c.m_7678_(x, 64, z, 0, 0);
        level.m_7967_(c);
        return c;
    }

    /** A floor block at y=63, too hard for footfalls and shockwaves to break. */
    private static void block(ServerLevel level, int x, int z) {
        // Flag 2 sends the change to clients without updating neighbouring blocks.
        level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50722_.m_49966_(), 2);
    }

    /**
     * Builds a tag from alternating name and value arguments. A Float becomes a float field and
     * anything else is cast to Integer, so a value of another type throws, and an odd argument
     * count throws on the missing value.
     */
    private static CompoundTag tag(Object... pairs) {
        CompoundTag t = new CompoundTag();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Float f) t.m_128350_((String) pairs[i], f);
            else t.m_128405_((String) pairs[i], (Integer) pairs[i + 1]);
        }
        return t;
    }

    private static RiftColossus reload(RiftColossus c) {
        // Round-trips the colossus through its save data into a new colossus in the same level;
        // the copy is not added to the level, so tests read its state straight after loading.
        RiftColossus loaded = REntities.RIFT_COLOSSUS.get().m_20615_(c.m_9236_());
        loaded.m_20258_(c.m_20240_(new CompoundTag()));
        return loaded;
    }

    /** Stands the player three blocks in front of the left knee's weak spot, looking at it. */
    private static void aimAtKnee(Player p, RiftColossus c) {
        aimAt(p, c, 0, 0, 0, 3);
    }

    /** Puts the player's eye at (x, y, z) in the weak spot's box, looking at the spot. */
    private static void aimAt(Player p, RiftColossus c, int spot, double x, double y, double z) {
        // The spot's box is looked up through SPOT_BOX; the eye point is given in that box's own
        // coordinates.
        ColossusRig.Box knee = c.boxes(1).get(ColossusRig.SPOT_BOX[spot]);
        Vec3 eye = knee.toWorld(x, y, z);
        Vec3 d = knee.center().m_82546_(eye).m_82541_();
        // Feet go one eye height below the eye. Yaw is atan2(-dx, dz) and pitch is -asin(dy), both
        // in degrees: looking along +z gives yaw 0, along +x gives yaw -90, and straight up gives
        // pitch -90.
        p.m_7678_(eye.f_82479_, eye.f_82480_ - p.m_20192_(), eye.f_82481_,
                (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)), (float) -Math.toDegrees(Math.asin(d.f_82480_)));
        // Velocity is cleared so the player does not drift off the aim before the shot.
        p.m_20256_(Vec3.f_82478_);
    }

    private static double footTop(RiftColossus c) {
        // Highest top of any left-foot box; throws if the rig has none.
        return c.boxes(1).stream().filter(b -> b.group == ColossusRig.G_FOOT_L).mapToDouble(ColossusRig.Box::top).max().orElseThrow();
    }

    private static int torso(List<ColossusRig.Box> b) {
        // Index of the torso armour box whose x half-size is 8; the loop runs until it finds one
        // and throws past the end if there is none.
        for (int i = 0; ; i++)
            if (b.get(i).group == ColossusRig.G_TORSO && b.get(i).mat == ColossusRig.M_ARMOR && b.get(i).hx == 8) return i;
    }

    private static void travel(ServerLevel to, double x, double y, double z) {
        // Changes the player's dimension with a teleporter that places them at (x, y, z) with zero
        // velocity and rotation.
        GAME.player.changeDimension(to, new ITeleporter() {
            @Override
            public PortalInfo getPortalInfo(Entity entity, ServerLevel dest, java.util.function.Function<ServerLevel, PortalInfo> fallback) {
                return new PortalInfo(new Vec3(x, y, z), Vec3.f_82478_, 0, 0);
            }
        });
    }

    @AfterEach
    void cleanUp() {
        // Removes every entity except players in the region x 10700 to 11300, z -300 to 1400 of
        // both levels, which covers every spot the tests use.
        for (ServerLevel level : List.of(GAME.server.m_129783_(), GAME.server.m_129880_(RDims.RIFTLANDS)))
            for (Entity e : level.m_6249_(null, new AABB(10700, -64, -300, 11300, 320, 1400), e -> !(e instanceof Player)))
                e.m_146870_();
        ServerPlayer p = GAME.player;
        // If a test left the player in the riftlands, they are brought back first.
        if (p.m_9236_() != GAME.server.m_129783_()) travel(GAME.server.m_129783_(), 0.5, 64, 0.5);
        p.m_7678_(0.5, 64, 0.5, 0, 0);
        p.m_20256_(Vec3.f_82478_);
        p.m_20242_(false);
        p.f_19789_ = 0;
        p.m_21153_(p.m_21233_());
        p.m_150109_().m_6211_();
        // The client player's flags are reset too, since the click test leaves its hand swinging.
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        local.m_6853_(false);
        local.f_20911_ = false;
        // One tick passes the resets to the client, and the console is drained so the next test
        // starts with empty output.
        GAME.tick();
        TestGame.console();
    }
}
