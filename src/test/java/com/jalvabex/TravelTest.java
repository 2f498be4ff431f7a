/*
 * Tests the rift pedestals and their portals, travel between the overworld, the Riftlands and the
 * Moon, the effects those places put on the player, and the colossus site, all in one shared
 * running game. Each test drives the server one tick at a time with TestGame.GAME.tick() and reads
 * the message keys the player received through TestGame.console(). Every test calls console() once
 * before the step under test, so the later call shows only that step's messages. The player and
 * the levels outlive each test, so each test builds at its own far coordinates to keep clear of
 * the others' blocks, and putPlayerBack undoes what a test left on the player.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.block.RiftPortalBlock;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.RItems;
import com.jalvabex.world.ColossusArena;
import com.jalvabex.world.ColossusSite;
import com.jalvabex.world.PortalRegistry;
import com.jalvabex.world.RDims;
import com.jalvabex.world.RiftDest;
import com.jalvabex.world.RiftTravel;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 9 and 10: portals and travel between the levels, the dimensions' effects, the colossus site. */
class TravelTest {
    /**
     * One player shared by every test, so whatever a test leaves on it carries into the next test
     * unless putPlayerBack undoes it.
     */
    private static final ServerPlayer PLAYER = TestGame.GAME.player;

    /**
     * Runs after every test: it brings the player home to the overworld origin, empties the
     * inventory, removes the codex entry that marks the starter items as given, takes off each
     * effect the tests below can cause, and ends by draining the console so the next test starts
     * with an empty log.
     */
    @AfterEach
    void putPlayerBack() {
        moveTo(level(Level.f_46428_), 0.5, 64, 0.5);
        PLAYER.m_150109_().m_6211_();
        PLAYER.getPersistentData().m_128469_("PlayerPersisted").m_128473_("jalvabex.codex");
        // The list mixes the mod's effects with vanilla ones, such as the slow falling given for
        // the drop from the Moon.
        for (MobEffect e : new MobEffect[]{REffects.LOW_GRAVITY.get(), REffects.IRRADIATED.get(), REffects.PHASED.get(), MobEffects.f_19591_,
                MobEffects.f_19606_, MobEffects.f_19611_, MobEffects.f_19603_, MobEffects.f_19596_})
            PLAYER.m_21195_(e);
        PLAYER.m_21153_(PLAYER.m_21233_());
        PLAYER.f_19789_ = 0;
        PLAYER.f_19802_ = 0;
        PLAYER.m_20256_(Vec3.f_82478_);
        TestGame.console();
    }

    /**
     * Two moon keys are given so the count afterwards proves exactly one was spent.
     */
    @Test
    void keyOnPedestalOpensARegisteredPortalThatBreakingThePedestalCloses() {
        ServerLevel ow = level(Level.f_46428_);
        BlockPos ped = new BlockPos(9000, 100, 100);
        ow.m_7731_(ped, RBlocks.RIFT_PEDESTAL.get().m_49966_(), 3);
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RItems.MOON_KEY.get(), 2));
        TestGame.console();

        TestGame.clickUseOn(ped);
        // Both blocks stacked on the pedestal must be portal blocks whose DEST is MOON.
        for (int i = 1; i <= 2; i++) assertEquals(RiftDest.MOON, ow.m_8055_(ped.m_6630_(i)).m_61143_(RiftPortalBlock.DEST));
        assertEquals(1, PLAYER.m_21205_().m_41613_(), "the key is used up");
        assertEquals(List.of("message.jalvabex.portal_open"), TestGame.console());
        // A search from the pedestal's own position must find this very pedestal among the
        // registered moon portals.
        assertEquals(ped, PortalRegistry.get(TestGame.GAME.server).nearest(ow, ped, RiftDest.MOON, 4));
        // The registry returned by PortalRegistry.get must be the same object the overworld's data
        // storage keeps under jalvabex_portals, which is how it is saved with that level.
        assertSame(PortalRegistry.get(TestGame.GAME.server), ow.m_8895_().m_164861_(t -> null, () -> null, "jalvabex_portals"));
        // Writing the registry into a fresh tag and searching its text for the position's number
        // checks that the entry is written out, not only held in memory.
        CompoundTag saved = PortalRegistry.get(TestGame.GAME.server).m_7176_(new CompoundTag());
        assertTrue(saved.toString().contains(String.valueOf(ped.m_121878_())), "kept in the overworld's saved data");

        PLAYER.f_8941_.m_9280_(ped);
        // Both portal blocks must be empty once the pedestal is broken as the player.
        assertTrue(ow.m_46859_(ped.m_6630_(1)) && ow.m_46859_(ped.m_6630_(2)), "breaking the pedestal removes its portal");
    }

    @Test
    void aBlockedPortalSpotOpensNothingAndKeepsTheKey() {
        ServerLevel ow = level(Level.f_46428_);
        BlockPos ped = new BlockPos(9004, 100, 100);
        ow.m_7731_(ped, RBlocks.RIFT_PEDESTAL.get().m_49966_(), 3);
        // Only the upper portal spot is filled, and that alone must stop the portal from opening.
        ow.m_7731_(ped.m_6630_(2), Blocks.f_50652_.m_49966_(), 3);
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RItems.RIFT_KEY.get()));
        TestGame.console();

        use(ow, ped);
        assertTrue(ow.m_46859_(ped.m_6630_(1)));
        assertEquals(1, PLAYER.m_21205_().m_41613_());
        assertEquals(List.of("message.jalvabex.portal_blocked"), TestGame.console());
        assertNull(PortalRegistry.get(TestGame.GAME.server).nearest(ow, ped, RiftDest.RIFTLANDS, 2));
    }

    @Test
    void standingInThePortalTakesThePlayerToTheRiftlandsOntoABuiltArrival() {
        ServerLevel ow = level(Level.f_46428_), rift = level(RDims.RIFTLANDS);
        BlockPos ped = new BlockPos(9000, 100, 200);
        ow.m_7731_(ped, RBlocks.RIFT_PEDESTAL.get().m_49966_(), 3);
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RItems.RIFT_KEY.get()));
        use(ow, ped);
        // The arrival must find no codex entry, so that it hands out the codex and locator checked
        // below.
        PLAYER.getPersistentData().m_128469_("PlayerPersisted").m_128473_("jalvabex.codex");
        moveTo(ow, ped.m_123341_() + 0.5, ped.m_123342_() + 1, ped.m_123343_() + 0.5);
        TestGame.GAME.tick(); // the client takes the teleport
        TestGame.console();

        // Counting the tick above, the player has spent WARMUP ticks in the portal and is still
        // home; the next tick is the first that may move it.
        for (int i = 1; i < RiftTravel.WARMUP; i++) TestGame.GAME.tick();
        assertSame(ow, PLAYER.m_9236_(), "still warming up");
        TestGame.GAME.tick();
        assertSame(rift, PLAYER.m_9236_());
        // The arrival stands on a solid block, with a return pedestal two blocks along x and its
        // portal block above it set to RIFTLANDS.
        BlockPos feet = PLAYER.m_20183_();
        assertTrue(rift.m_8055_(feet.m_7495_()).m_280296_(), "standing on the platform");
        assertTrue(rift.m_8055_(feet.m_7918_(2, 0, 0)).m_60713_(RBlocks.RIFT_PEDESTAL.get()), "a return pedestal beside it");
        assertEquals(RiftDest.RIFTLANDS, rift.m_8055_(feet.m_7918_(2, 1, 0)).m_61143_(RiftPortalBlock.DEST));
        assertTrue(TestGame.console().containsAll(List.of("title.jalvabex.riftlands", "subtitle.jalvabex.riftlands")));
        // The inventory must hold exactly the codex and then the locator, in slot order.
        assertEquals(List.of(RItems.CODEX.get(), RItems.RIFT_LOCATOR.get()), items());
        // Waiting 20 ticks at the arrival first lets the cooldown named in the message below run
        // out; then the loop gives WARMUP + 1 ticks in the return portal, for i = 0 through
        // WARMUP.
        for (int i = 0; i < 20; i++) TestGame.GAME.tick();
        moveTo(rift, feet.m_123341_() + 2.5, feet.m_123342_() + 1, feet.m_123343_() + 0.5);
        for (int i = 0; i <= RiftTravel.WARMUP; i++) TestGame.GAME.tick();
        assertSame(ow, PLAYER.m_9236_(), "the return portal takes the player home once the cooldown is over");

        PLAYER.m_150109_().m_6211_();
        // Going home first makes the next move a real change of level, so entering the Riftlands a
        // second time with an empty inventory must give no items.
        moveTo(ow, 0.5, 64, 0.5);
        moveTo(rift, feet.m_123341_() + 0.5, feet.m_123342_(), feet.m_123343_() + 0.5);
        assertEquals(List.of(), items(), "the codex and locator come once");
    }

    @Test
    void aMoonPortalArrivesOnTheFloorBelowIt() {
        ServerLevel rift = level(RDims.RIFTLANDS), moon = level(RDims.MOON);
        BlockPos ped = new BlockPos(9000, 100, 1500);
        rift.m_7731_(ped, RBlocks.RIFT_PEDESTAL.get().m_49966_(), 3);
        // A 7 by 7 moon rock floor at y 40 under the pedestal's x and z, well below the portal at
        // y 100.
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) moon.m_7731_(new BlockPos(9000 + dx, 40, 1500 + dz), RBlocks.MOON_ROCK.get().m_49966_(), 3);
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RItems.MOON_KEY.get()));
        use(rift, ped);
        // Entering the Riftlands beside the pedestal, not in its portal, and ticking 20 times lets
        // the cooldown after a change of level pass, as in the return trip of the previous test,
        // before the player steps in.
        moveTo(rift, ped.m_123341_() + 0.5, ped.m_123342_(), ped.m_123343_() + 3.5);
        for (int i = 0; i < 20; i++) TestGame.GAME.tick();
        moveTo(rift, ped.m_123341_() + 0.5, ped.m_123342_() + 1, ped.m_123343_() + 0.5);
        for (int i = 0; i <= RiftTravel.WARMUP; i++) TestGame.GAME.tick();
        assertSame(moon, PLAYER.m_9236_());
        // The arrival lands on the floor at y 40, so the feet are at 41, not at the portal's
        // height.
        assertEquals(41, PLAYER.m_20183_().m_123342_(), "standing on the moon rock");
    }

    @Test
    void anArrivalReusesAPedestalWithin96AndBuildsBeyond() {
        ServerLevel rift = level(RDims.RIFTLANDS);
        // The first arrival builds a pedestal two blocks along x from the returned spot.
        BlockPos first = RiftTravel.arrive(rift, new BlockPos(9000, 100, 500), RiftDest.RIFTLANDS);
        assertTrue(rift.m_8055_(first.m_7918_(2, 0, 0)).m_60713_(RBlocks.RIFT_PEDESTAL.get()));

        // A request at x 9090 is 90 blocks from the first, within 96, so the first spot comes back
        // and no pedestal appears at 9092, y 70, where a new arrival would have put one.
        assertEquals(first, RiftTravel.arrive(rift, new BlockPos(9090, 100, 500), RiftDest.RIFTLANDS));
        assertTrue(rift.m_46859_(new BlockPos(9092, 70, 500)), "no second pedestal");
        // At x 9100 the distance is 100, beyond 96, so a new arrival is built at y 70, the height
        // the first one also got for a request at y 100.
        BlockPos far = RiftTravel.arrive(rift, new BlockPos(9100, 100, 500), RiftDest.RIFTLANDS);
        assertEquals(new BlockPos(9100, 70, 500), far);
        assertTrue(rift.m_8055_(far.m_7918_(2, 0, 0)).m_60713_(RBlocks.RIFT_PEDESTAL.get()));
    }

    @Test
    void theMoonLightensFallsAndFallingOffItLandsInTheRiftlands() {
        ServerLevel moon = level(RDims.MOON);
        floor(moon, 9000, 700, 99);
        moveTo(moon, 9000.5, 100, 700.5);
        // Standing 20 ticks on the Moon floor at y 99 must give LOW_GRAVITY.
        for (int i = 0; i < 20; i++) TestGame.GAME.tick();
        assertTrue(PLAYER.m_21023_(REffects.LOW_GRAVITY.get()));
        moveTo(moon, 9000.5, 110, 700.5);
        for (int i = 0; i < 11; i++) TestGame.GAME.tick();
        // From y 110 the player must still be above 107.5 after 11 ticks; as the message puts it,
        // full gravity would drop about 4 blocks in 10 ticks.
        assertTrue(PLAYER.m_20186_() > 107.5, "a slow fall: under 2.5 blocks in 10 ticks, where full gravity drops 4");

        PLAYER.m_142535_(10, 1, PLAYER.m_269291_().m_268989_());
        // Vanilla fall damage is the distance beyond three blocks, so a 10-block fall counted as 4
        // costs 4 − 3 = 1 point, leaving maximum health minus 1.
        assertEquals(PLAYER.m_21233_() - 1, PLAYER.m_21223_(), 1e-4, "a 10-block fall counts as 4");

        // From y −30 a single tick must carry the player into the Riftlands above y 250, with slow
        // falling for the long drop.
        moveTo(moon, 9000.5, -30, 700.5);
        TestGame.GAME.tick();
        assertSame(level(RDims.RIFTLANDS), PLAYER.m_9236_());
        assertTrue(PLAYER.m_20186_() > 250);
        assertTrue(PLAYER.m_21023_(MobEffects.f_19591_), "slow falling for the drop");
    }

    @Test
    void theAshenWastesIrradiateOnlyUnprotectedPlayersUnderOpenSky() {
        ServerLevel rift = level(RDims.RIFTLANDS);
        floor(rift, 9000, 1100, 99);
        moveTo(rift, 9000.5, 100, 1100.5);
        TestGame.console();
        // The player stands under open sky on the floor at y 99, with nothing above.
        tickToRadiationCheck();
        assertTrue(PLAYER.m_21023_(REffects.IRRADIATED.get()));
        assertTrue(TestGame.console().contains("message.jalvabex.radiation"));

        PLAYER.m_21195_(REffects.IRRADIATED.get());
        // A block at y 103 over the player's column is the roof: it keeps the sky off without
        // touching the player standing at y 100.
        rift.m_7731_(new BlockPos(9000, 103, 1100), Blocks.f_50652_.m_49966_(), 3);
        tickToRadiationCheck();
        assertFalse(PLAYER.m_21023_(REffects.IRRADIATED.get()), "a roof shelters");

        // Taking the roof away again leaves the armour as the only thing that can keep the player
        // from being irradiated.
        rift.m_7731_(new BlockPos(9000, 103, 1100), Blocks.f_50016_.m_49966_(), 3);
        wear(RItems.EXO_HELMET.get(), RItems.EXO_CHESTPLATE.get(), RItems.EXO_LEGGINGS.get(), RItems.EXO_BOOTS.get());
        tickToRadiationCheck();
        assertFalse(PLAYER.m_21023_(REffects.IRRADIATED.get()), "the exo set shields");

        wear(RItems.VOID_HELMET.get(), RItems.VOID_CHESTPLATE.get(), RItems.VOID_LEGGINGS.get(), RItems.VOID_BOOTS.get());
        // With the void set, the effect must be refused when applied directly, not only left off
        // by the periodic check.
        assertFalse(PLAYER.m_7292_(new MobEffectInstance(REffects.IRRADIATED.get(), 80)), "the void set refuses it");
        assertFalse(PLAYER.m_21023_(REffects.IRRADIATED.get()));
    }

    @Test
    void phasedCutsDamage() {
        // With PHASED, 10 damage must take only 6 health, so 60 percent gets through.
        PLAYER.m_7292_(new MobEffectInstance(REffects.PHASED.get(), 100));
        float before = PLAYER.m_21223_();
        PLAYER.m_6469_(PLAYER.m_269291_().m_269264_(), 10);
        assertEquals(before - 6, PLAYER.m_21223_(), 1e-4);
    }

    @Test
    void nearingTheColossusSiteRaisesTheSleepingArenaOnce() {
        ServerLevel rift = level(RDims.RIFTLANDS);
        ColossusSite site = ColossusSite.get(rift);
        // The flag is cleared first because the site's state lives in the Riftlands' saved data
        // and may already be set by an earlier run or test.
        site.placed = false;
        BlockPos c = ColossusSite.center(rift);
        moveTo(rift, c.m_123341_() + 200.5, 100, c.m_123343_() + 0.5);
        // The loop stops as soon as placed is set, so 40 ticks is only an upper bound on the wait.
        for (int i = 0; i < 40 && !site.placed; i++) TestGame.GAME.tick();
        assertTrue(site.placed);
        assertTrue(ColossusSite.get(rift).m_7176_(new CompoundTag()).m_128471_("Placed"), "kept in the riftlands' saved data");
        assertTrue(ColossusArena.busy(rift), "the arena rises");

        for (int i = 0; i < 400 && ColossusArena.busy(rift); i++) TestGame.GAME.tick();
        // Clears every entity but the player within WALL + 8 of the centre, so whatever the first
        // raising left cannot keep the arena busy; after 40 more ticks a busy arena could only
        // mean a second raising.
        for (Entity e : rift.m_6249_(PLAYER, new AABB(c).m_82400_(ColossusArena.WALL + 8), e -> true)) e.m_146870_();
        for (int i = 0; i < 40; i++) TestGame.GAME.tick();
        assertFalse(ColossusArena.busy(rift), "once");
    }

    /**
     * Ticks at least once and then until the counter is a multiple of 100, where the radiation
     * check runs; the do-while moves on even when the call starts exactly on such a tick, so from
     * 300 it runs on to 400.
     */
    private static void tickToRadiationCheck() {
        do TestGame.GAME.tick(); while (PLAYER.f_19797_ % 100 != 0);
    }

    private static void wear(Item head, Item chest, Item legs, Item feet) {
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(head));
        PLAYER.m_8061_(EquipmentSlot.CHEST, new ItemStack(chest));
        PLAYER.m_8061_(EquipmentSlot.LEGS, new ItemStack(legs));
        PLAYER.m_8061_(EquipmentSlot.FEET, new ItemStack(feet));
    }

    /**
     * Hands a main-hand use to the block at pos as the player, aimed at the top face at the
     * block's centre.
     */
    private static void use(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, PLAYER, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /**
     * Lists the item of each non-empty slot in slot order, so the assertions check the order as
     * well as the contents.
     */
    private static List<Item> items() {
        List<Item> out = new java.util.ArrayList<>();
        for (int i = 0; i < PLAYER.m_150109_().m_6643_(); i++)
            if (!PLAYER.m_150109_().m_8020_(i).m_41619_()) out.add(PLAYER.m_150109_().m_8020_(i).m_41720_());
        return out;
    }

    static ServerLevel level(net.minecraft.resources.ResourceKey<Level> key) {
        return TestGame.GAME.server.m_129880_(key);
    }

    /**
     * Lays a 7 by 7 square centred on x and z at height y, made of the same block the tests use
     * for the roof and the obstacle.
     */
    static void floor(ServerLevel level, int x, int z, int y) {
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) level.m_7731_(new BlockPos(x + dx, y, z + dz), Blocks.f_50652_.m_49966_(), 3);
    }

    /** Puts the player at the place, through a change of level when it is in another one. */
    private static void moveTo(ServerLevel level, double x, double y, double z) {
        // Within the same level a plain position change is enough; across levels the player goes
        // through changeDimension with a teleporter whose PortalInfo puts it at exactly x, y, z.
        if (PLAYER.m_9236_() == level) {
            PLAYER.m_6021_(x, y, z);
            return;
        }
        PLAYER.changeDimension(level, new ITeleporter() {
            @Override
            public PortalInfo getPortalInfo(Entity e, ServerLevel dest, java.util.function.Function<ServerLevel, PortalInfo> def) {
                return new PortalInfo(new Vec3(x, y, z), Vec3.f_82478_, 0F, 0F);
            }
        });
    }
}
