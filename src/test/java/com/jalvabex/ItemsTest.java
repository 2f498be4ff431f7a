/*
 * Tests melee weapons, gear, guides, armour sets and the jetpack in two ways. Some tests call item
 * hooks directly on the server player; others press the client's key mappings and tick the whole
 * game until the action reaches the server. Each test stands the player on a stone floor at x =
 * 8000 through standWith and spawns entities through spawn, which records them. Results are read
 * from health, effects, durability, cooldowns, console messages or client state. putPlayerBack
 * then discards the recorded entities, returns the player to the overworld origin, empties the
 * inventory, restores health, removes the effects these tests give and resets rift progress.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.client.ClientHooks;
import com.jalvabex.client.screen.CodexScreen;
import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.entity.projectile.ColossusBomb;
import com.jalvabex.item.JetpackItem;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.world.ColossusSite;
import com.jalvabex.world.RDims;
import com.jalvabex.world.RiftProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 5-8: melee weapons, gear, guides, armour sets and the jetpack, each from the engine's call on the loader's player. */
class ItemsTest {
    /**
     * Keeps this area away from the x = 6000 and x = 7000 areas used by the Fabricator and gun
     * tests.
     */
    private static final int X = 8000;
    /**
     * Holds the entities the current test spawned, discarded after it; entities the items
     * themselves create are added here when they must go too.
     */
    private final List<Entity> spawned = new ArrayList<>();

    private static ServerPlayer player() { return TestGame.GAME.player; }

    private static ServerLevel overworld() { return TestGame.GAME.server.m_129783_(); }

    /** Puts the player on a stone floor at (X + 0.5, 64, 0.5), looking along +x, holding the item. */
    private static ItemStack standWith(RegistryObject<Item> item) {
        ServerLevel level = overworld();
        // Lays stone at y = 63 from 3 blocks behind to 20 blocks ahead and 3 blocks to each side.
        for (int x = -3; x <= 20; x++)
            for (int z = -3; z <= 3; z++) level.m_7731_(new BlockPos(X + x, 63, z), Blocks.f_50652_.m_49966_(), 3);
        player().m_7678_(X + 0.5, 64, 0.5, -90F, 0F);
        ItemStack stack = new ItemStack(item.get());
        player().m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Spawns the entity at y = 64 on the floor and records it for cleanup.
     */
    private <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.m_20615_(overworld());
        e.m_7678_(x, 64, z, 0F, 0F);
        overworld().m_7967_(e);
        spawned.add(e);
        return e;
    }

    private static InteractionResult use(RegistryObject<Item> item) {
        // Calls the item's use hook straight on the server player, with no client involved, and
        // returns its interaction result.
        return item.get().m_7203_(player().m_9236_(), player(), InteractionHand.MAIN_HAND).m_19089_();
    }

    /** Moves the player to another level as a teleport does, keeping the first-entry records the move would set. */
    private static void travel(ServerLevel to, double x, double z) {
        // Copies the persisted sub-tag before the move and writes it back afterward, so the
        // records survive changeDimension.
        CompoundTag kept = player().getPersistentData().m_128469_("PlayerPersisted").m_6426_();
        // The teleporter places the player at (x, 64, z) with zero velocity, whatever the
        // destination.
        player().changeDimension(to, new ITeleporter() {
            @Override
            public PortalInfo getPortalInfo(Entity e, ServerLevel dest, Function<ServerLevel, PortalInfo> otherwise) {
                return new PortalInfo(new Vec3(x, 64, z), Vec3.f_82478_, 0F, 0F);
            }
        });
        player().getPersistentData().m_128365_("PlayerPersisted", kept);
    }

    @AfterEach
    void putPlayerBack() {
        spawned.forEach(Entity::m_146870_);
        ServerPlayer p = player();
        // Travels back first, because the position set next lies in the overworld.
        if (p.m_9236_() != overworld()) travel(overworld(), 0.5, 0.5);
        p.m_7678_(0.5, 64, 0.5, 0F, 0F);
        p.m_20256_(Vec3.f_82478_);
        p.m_183634_();
        p.m_150109_().m_6211_();
        TestGame.GAME.tick();
        p.m_21153_(p.m_21233_());
        // Removes every effect these tests can give, so none carries into the next test.
        for (MobEffect e : List.of(REffects.IRRADIATED.get(), REffects.OVERCHARGED.get(), REffects.PHASED.get(),
                MobEffects.f_19605_, MobEffects.f_19598_, MobEffects.f_19611_, MobEffects.f_19603_, MobEffects.f_19596_,
                MobEffects.f_19606_)) p.m_21195_(e);
        RiftProgress.reset(p);
        TestGame.console();
    }

    // ---- melee weapons (hurtEnemy, use) ----

    @Test
    void plasmaSwordClickedOnTheTargetSetsItAlightWhereTheRiftiumSwordJustCuts() {
        // Calls hurtEnemy directly: the riftium sword loses one point of durability and sets no
        // fire.
        ItemStack riftium = standWith(RItems.RIFTIUM_SWORD);
        LivingEntity deer = spawn(REntities.LUMEN_DEER.get(), X + 2, 0.5);
        assertTrue(riftium.m_41720_().m_7579_(riftium, deer, player()));
        assertEquals(1, riftium.m_41773_());
        assertEquals(0, deer.m_20240_(new CompoundTag()).m_128451_("Fire"));

        ItemStack plasma = standWith(RItems.PLASMA_SWORD);
        // Pitch 30 tilts the view down onto the deer two blocks ahead.
        player().m_146926_(30F);
        TestGame.GAME.tick(); // the client takes its place and turn, and its crosshair finds the deer
        KeyMapping.m_90835_(Minecraft.m_91087_().f_91066_.f_92096_.getKey());
        for (int i = 0; i < 2; i++) TestGame.GAME.tick(); // the click attacks through the game mode; the server takes it the next tick
        assertTrue(deer.m_21223_() < deer.m_21233_(), "the click struck the deer");
        assertEquals(1, plasma.m_41773_());
        assertEquals(79, deer.m_20240_(new CompoundTag()).m_128451_("Fire"), "alight for 80 ticks, one of them burnt since");
    }

    @Test
    void crystalBladeSplashesOthersWithin3_5AThirdOfTheTime() {
        ItemStack blade = standWith(RItems.CRYSTAL_BLADE);
        // The target stands 2 blocks ahead. The near deer is 2 blocks past it, inside 3.5, and the
        // far deer is 6 blocks past it, outside. Over 150 hits a one-in-three chance averages 50
        // splashes, and the window of 25 to 75 lets random runs pass.
        LivingEntity target = spawn(REntities.LUMEN_DEER.get(), X + 2, 0.5);
        LivingEntity near = spawn(REntities.LUMEN_DEER.get(), X + 4, 0.5);
        LivingEntity far = spawn(REntities.LUMEN_DEER.get(), X + 8, 0.5);
        Item item = blade.m_41720_();
        int splashes = 0;
        for (int i = 0; i < 150; i++) {
            // Resets near's health and f_19802_ before each hit, so each hit's splash counts on
            // its own.
            near.m_21153_(near.m_21233_());
            near.f_19802_ = 0;
            // With hurtEnemy called without a swing, the target itself stays at full health; only
            // the splash hurts.
            item.m_7579_(blade, target, player());
            if (near.m_21223_() < near.m_21233_()) splashes++;
        }
        assertTrue(splashes > 25 && splashes < 75, splashes + " splashes in 150 hits");
        assertEquals(far.m_21233_(), far.m_21223_());
        assertEquals(target.m_21233_(), target.m_21223_());
    }

    @Test
    void gravityHammerSlamHurtsAndLaunchesWhatIsAround() {
        ItemStack hammer = standWith(RItems.GRAVITY_HAMMER);
        // Near stands 2 blocks ahead and far stands 8.5 blocks ahead, outside the slam.
        LivingEntity near = spawn(REntities.LUMEN_DEER.get(), X + 2.5, 0.5);
        LivingEntity far = spawn(REntities.LUMEN_DEER.get(), X + 9, 0.5);
        assertEquals(InteractionResult.CONSUME, use(RItems.GRAVITY_HAMMER));
        assertTrue(near.m_21223_() < near.m_21233_());
        // Launched away along +x and upward.
        assertTrue(near.m_20184_().f_82479_ > 0.5 && near.m_20184_().f_82480_ > 0.3, near.m_20184_().toString());
        assertEquals(far.m_21233_(), far.m_21223_());
        assertTrue(player().m_36335_().m_41519_(hammer.m_41720_()));
        // The slam costs 2 durability and starts the item's cooldown.
        assertEquals(2, hammer.m_41773_());
    }

    @Test
    void voidScytheHealsTheWielderAndIrradiatesTheTarget() {
        ItemStack scythe = standWith(RItems.VOID_SCYTHE);
        LivingEntity deer = spawn(REntities.LUMEN_DEER.get(), X + 2, 0.5);
        // From 10 health the hit heals 2.5, and IRRADIATED lands with amplifier 1.
        player().m_21153_(10F);
        scythe.m_41720_().m_7579_(scythe, deer, player());
        assertEquals(12.5F, player().m_21223_());
        assertEquals(1, deer.m_21124_(REffects.IRRADIATED.get()).m_19564_());
    }

    @Test
    void colossusBreakerSlamsAndStrikesTheStrongestWithLightning() {
        ItemStack breaker = standWith(RItems.COLOSSUS_BREAKER);
        LivingEntity deer = spawn(REntities.LUMEN_DEER.get(), X + 3.5, 0.5);
        LivingEntity drone = spawn(REntities.SCRAP_DRONE.get(), X - 2.5, 0.5);
        // Whichever target has the higher max health is the strongest. It loses 12 while the other
        // loses 10 and is thrown upward, and exactly one lightning bolt appears within a block of
        // the strongest.
        LivingEntity strongest = deer.m_21233_() > drone.m_21233_() ? deer : drone, other = strongest == deer ? drone : deer;
        float strongBefore = strongest.m_21223_(), otherBefore = other.m_21223_();
        assertEquals(InteractionResult.CONSUME, use(RItems.COLOSSUS_BREAKER));
        assertEquals(10F, otherBefore - other.m_21223_(), 0.01F);
        assertEquals(12F, strongBefore - strongest.m_21223_(), 0.01F);
        assertTrue(other.m_20184_().f_82480_ > 0.5);
        List<LightningBolt> bolts = overworld().m_6443_(LightningBolt.class, strongest.m_20191_().m_82400_(1), e -> true);
        assertEquals(1, bolts.size());
        // The lightning is added to spawned so that cleanup discards it.
        spawned.addAll(bolts);
        assertTrue(player().m_36335_().m_41519_(breaker.m_41720_()));
        assertEquals(4, breaker.m_41773_());
    }

    // ---- gear (use, use ticks) ----

    @Test
    void miningLaserHeldOnTheUseKeyBreaksTheTargetedBlockOnItsFifthUseTickAndStopsWhenLetGo() {
        ItemStack laser = standWith(RItems.MINING_LASER);
        // At y = 65 the block sits four blocks ahead at the height the crosshair points to.
        BlockPos block = new BlockPos(X + 4, 65, 0);
        overworld().m_7731_(block, Blocks.f_50652_.m_49966_(), 3);
        TestGame.GAME.tick(); // the client takes the teleport, and the crosshair the block
        KeyMapping use = Minecraft.m_91087_().f_91066_.f_92095_;
        // Clicks once, then holds the key down.
        KeyMapping.m_90835_(use.getKey());
        KeyMapping.m_90837_(use.getKey(), true);
        for (int i = 0; i < 5; i++) TestGame.GAME.tick(); // the click, then the server's first four use ticks
        assertTrue(player().m_6117_(), "the click on a stone block uses the laser");
        assertFalse(overworld().m_8055_(block).m_60795_());
        // The sixth tick, which is the server's fifth use tick, breaks the block for one
        // durability.
        TestGame.GAME.tick();
        assertTrue(overworld().m_8055_(block).m_60795_());
        assertEquals(1, laser.m_41773_());
        // Releasing the key must end use on both the client and the server.
        KeyMapping.m_90837_(use.getKey(), false);
        for (int i = 0; i < 2; i++) TestGame.GAME.tick(); // the client lets go, and the server the tick after
        assertFalse(Minecraft.m_91087_().f_91074_.m_6117_() || player().m_6117_(), "the beam ends once the key is let go");
    }

    @Test
    void medkitHealsRegeneratesAndClearsIrradiatedButNotAtFullHealth() {
        ItemStack kit = standWith(RItems.MEDKIT);
        kit.m_41764_(2);
        // At full health the medkit fails and no kit is used.
        assertEquals(InteractionResult.FAIL, use(RItems.MEDKIT));
        assertEquals(2, kit.m_41613_());

        player().m_21153_(6F);
        player().m_7292_(new MobEffectInstance(REffects.IRRADIATED.get(), 100, 0));
        // Heals 6 + 10 = 16, adds regeneration, removes IRRADIATED, uses one kit and starts the
        // cooldown.
        assertEquals(InteractionResult.CONSUME, use(RItems.MEDKIT));
        assertEquals(16F, player().m_21223_());
        assertTrue(player().m_21023_(MobEffects.f_19605_));
        assertFalse(player().m_21023_(REffects.IRRADIATED.get()));
        assertEquals(1, kit.m_41613_());
        assertTrue(player().m_36335_().m_41519_(kit.m_41720_()));
    }

    @Test
    void theUseKeyUsesTheHeldItemThroughTheGameModeUnlessItCoolsDown() {
        ItemStack kit = standWith(RItems.MEDKIT);
        kit.m_41764_(2);
        player().m_21153_(6F);
        KeyMapping use = Minecraft.m_91087_().f_91066_.f_92095_;
        KeyMapping.m_90835_(use.getKey());
        for (int i = 0; i < 2; i++) TestGame.GAME.tick(); // the client uses it and tells the server, which uses it the next tick
        assertTrue(player().m_21223_() >= 16F, "healed on the server");
        assertEquals(1, player().m_21205_().m_41613_());
        // A second press right afterward is refused while the cooldown set by the first use runs.
        KeyMapping.m_90835_(use.getKey());
        for (int i = 0; i < 2; i++) TestGame.GAME.tick();
        assertEquals(1, player().m_21205_().m_41613_(), "refused while it cools down");
    }

    @Test
    void stimPackOvercharges() {
        ItemStack stim = standWith(RItems.STIM_PACK);
        assertEquals(InteractionResult.CONSUME, use(RItems.STIM_PACK));
        assertTrue(player().m_21023_(REffects.OVERCHARGED.get()));
        // A single stim is used up.
        assertTrue(stim.m_41619_());
        assertTrue(player().m_36335_().m_41519_(RItems.STIM_PACK.get()));
    }

    @Test
    void blinkDeviceTeleportsAlongTheLookToFreeRoomAndPhases() {
        ItemStack blink = standWith(RItems.BLINK_DEVICE);
        assertEquals(InteractionResult.CONSUME, use(RItems.BLINK_DEVICE));
        // Measures the distance along +x from the start; with open floor ahead the jump ends
        // between 14 and 16.01 blocks.
        double moved = player().m_20185_() - (X + 0.5);
        assertTrue(moved > 14 && moved < 16.01, "moved " + moved);
        assertTrue(player().m_21023_(REffects.PHASED.get()));
        assertEquals(1, blink.m_41773_());

        // a wall six blocks ahead: it stops short of the wall, in free room
        standWith(RItems.BLINK_DEVICE);
        // With a column at X + 6, the player must land beyond X + 3 with its box not past the
        // wall's near face at X + 6.
        for (int y = 64; y <= 67; y++) overworld().m_7731_(new BlockPos(X + 6, y, 0), Blocks.f_50652_.m_49966_(), 3);
        assertEquals(InteractionResult.CONSUME, use(RItems.BLINK_DEVICE));
        assertTrue(player().m_20185_() > X + 3 && player().m_20191_().f_82291_ <= X + 6, "at " + player().m_20185_());
        // Removes the wall so later tests on this floor have clear ground.
        for (int y = 64; y <= 67; y++) overworld().m_7471_(new BlockPos(X + 6, y, 0), false);
    }

    @Test
    void oreScannerPingsOresOnTheClientAndSetsTheCooldownOnTheServer() {
        standWith(RItems.ORE_SCANNER);
        // Places one ore 5 blocks ahead, 4 below and 2 to the side, and another 3 blocks behind, 2
        // above and 4 to the other side.
        BlockPos riftium = new BlockPos(X + 5, 60, 2), crystal = new BlockPos(X - 3, 66, -4);
        overworld().m_7731_(riftium, RBlocks.RIFTIUM_ORE.get().m_49966_(), 3);
        overworld().m_7731_(crystal, RBlocks.CRYSTAL_ORE.get().m_49966_(), 3);
        // A tick lets the client see the ores; the console call then drops older messages.
        TestGame.GAME.tick();
        TestGame.console();
        Minecraft mc = Minecraft.m_91087_();
        // Uses the scanner with the client level and client player, which fills ClientHooks.PINGS
        // and prints the found message.
        RItems.ORE_SCANNER.get().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertEquals(Set.of(riftium, crystal), ClientHooks.PINGS.stream().map(ClientHooks.Ping::pos).collect(Collectors.toSet()));
        assertEquals(List.of("message.jalvabex.scan.found"), TestGame.console());

        // The server-side use only has to start the cooldown.
        assertEquals(InteractionResult.CONSUME, use(RItems.ORE_SCANNER));
        assertTrue(player().m_36335_().m_41519_(RItems.ORE_SCANNER.get()));
        overworld().m_7471_(riftium, false);
        overworld().m_7471_(crystal, false);
        // Removes the ores and empties PINGS, a static list, so later tests start empty.
        ClientHooks.PINGS.clear();
    }

    // ---- guides (use) ----

    @Test
    void codexOpensItsScreenOnTheClientWithTheFabricatorChapter() {
        standWith(RItems.CODEX);
        TestGame.GAME.tick();
        Minecraft mc = Minecraft.m_91087_();
        RItems.CODEX.get().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        CodexScreen codex = assertInstanceOf(CodexScreen.class, mc.f_91080_);
        // The panel is 340 by 210 and centred; 22 + 9 * 18 + 5 lands 5 pixels into the tenth
        // 18-pixel row below the top offset.
        int left = (codex.f_96543_ - 340) / 2, top = (codex.f_96544_ - 210) / 2;
        assertTrue(codex.m_6375_(left + 10, top + 22 + 9 * 18 + 5, 0)); // the Fabricator chapter
        // Renders once with the chapter open, then closes the screen.
        codex.m_88315_(new net.minecraft.client.gui.GuiGraphics(mc, null), 0, 0, 0F);
        mc.m_91152_(null);
    }

    @Test
    void riftLocatorSaysWhatToDoWhenItCannotSearch() {
        ItemStack locator = standWith(RItems.RIFT_LOCATOR);
        use(RItems.RIFT_LOCATOR);
        // Outside the Riftlands the locator prints the riftlands message, and each use shows its
        // message twice.
        assertEquals(List.of("message.jalvabex.locator.riftlands", "message.jalvabex.locator.riftlands"), TestGame.console());

        // In the Riftlands, with no lair generated, it reports none. After every boss is marked
        // defeated it reports done and writes no TX tag.
        travel(TestGame.GAME.server.m_129880_(RDims.RIFTLANDS), X + 0.5, 0.5);
        TestGame.console();
        use(RItems.RIFT_LOCATOR); // the lair is in the registry, but no world generation placed one
        assertEquals(List.of("message.jalvabex.locator.none", "message.jalvabex.locator.none"), TestGame.console());

        for (BossKind k : BossKind.values()) RiftProgress.markDefeated(player(), k);
        use(RItems.RIFT_LOCATOR);
        assertEquals(List.of("message.jalvabex.locator.done", "message.jalvabex.locator.done"), TestGame.console());
        assertFalse(locator.m_41784_().m_128441_("TX"));
    }

    @Test
    void colossusBeaconReportsDistanceAndDirectionToTheSite() {
        standWith(RItems.COLOSSUS_BEACON);
        ServerLevel riftlands = TestGame.GAME.server.m_129880_(RDims.RIFTLANDS);
        BlockPos c = ColossusSite.center(riftlands);
        // From the overworld the beacon names the site's x and z.
        assertEquals(InteractionResult.CONSUME, use(RItems.COLOSSUS_BEACON));
        assertEquals(List.of("The beacon pulls toward the Riftlands, near " + c.m_123341_() + ", " + c.m_123343_() + "."),
                TestGame.console());

        // The player stands 300 blocks lower on z than the centre; since +z points south, the site
        // lies 300 blocks south.
        travel(riftlands, c.m_123341_() + 0.5, c.m_123343_() + 0.5 - 300);
        TestGame.console();
        assertEquals(InteractionResult.CONSUME, use(RItems.COLOSSUS_BEACON));
        assertEquals(List.of("The Colossus sleeps 300 blocks south (" + c.m_123341_() + ", " + c.m_123343_() + ")"),
                TestGame.console());
    }

    @Test
    void colossusBombIsThrownAndExplodesOnImpact() {
        ItemStack bombs = standWith(RItems.COLOSSUS_BOMB);
        // Two bombs are used, with a wall 4 blocks high at X + 5 between the player and a deer at
        // X + 6.5.
        bombs.m_41764_(2);
        for (int y = 64; y <= 67; y++) overworld().m_7731_(new BlockPos(X + 5, y, 0), Blocks.f_50652_.m_49966_(), 3);
        LivingEntity behind = spawn(REntities.LUMEN_DEER.get(), X + 6.5, 0.5);
        use(RItems.COLOSSUS_BOMB);
        assertEquals(1, bombs.m_41613_());
        // One bomb is thrown; its entity is found near the floor and recorded for cleanup.
        ColossusBomb bomb = overworld().m_6443_(ColossusBomb.class, new AABB(X - 5, 50, -5, X + 20, 80, 5), e -> true).get(0);
        spawned.add(bomb);
        // Allows up to 20 ticks for the bomb to hit the wall and be removed; the deer behind the
        // wall must still be hurt.
        for (int i = 0; i < 20 && !bomb.m_213877_(); i++) TestGame.GAME.tick();
        assertTrue(bomb.m_213877_());
        assertTrue(behind.m_21223_() < behind.m_21233_());
        for (int y = 64; y <= 67; y++) overworld().m_7471_(new BlockPos(X + 5, y, 0), false);
    }

    // ---- armour sets (player tick) and the jetpack (client tick, JetpackPacket) ----

    private static void wear(RegistryObject<Item> head, RegistryObject<Item> chest, RegistryObject<Item> legs, RegistryObject<Item> feet) {
        player().m_8061_(EquipmentSlot.HEAD, new ItemStack(head.get()));
        player().m_8061_(EquipmentSlot.CHEST, new ItemStack(chest.get()));
        player().m_8061_(EquipmentSlot.LEGS, new ItemStack(legs.get()));
        // A null feet argument leaves the boots slot empty, which the three-piece checks need.
        player().m_8061_(EquipmentSlot.FEET, feet == null ? ItemStack.f_41583_ : new ItemStack(feet.get()));
    }

    /** Ticks the game a second: the player's set bonus check runs once. */
    private static void second() { for (int i = 0; i < 20; i++) TestGame.GAME.tick(); }

    @Test
    void fullSetsGiveTheirBonusesOnlyWithAllFourPieces() {
        standWith(RItems.RIFTIUM_SWORD);
        // Three riftium pieces give nothing; the fourth piece adds the set's effect after the next
        // second.
        wear(RItems.RIFTIUM_HELMET, RItems.RIFTIUM_CHESTPLATE, RItems.RIFTIUM_LEGGINGS, null);
        second();
        assertFalse(player().m_21023_(MobEffects.f_19598_));
        wear(RItems.RIFTIUM_HELMET, RItems.RIFTIUM_CHESTPLATE, RItems.RIFTIUM_LEGGINGS, RItems.RIFTIUM_BOOTS);
        second();
        assertTrue(player().m_21023_(MobEffects.f_19598_));

        // Reads Forge's step height attribute before and after each exo set change.
        var step = player().m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        // The exo set counts the jetpack as its chest piece. With all four pieces it gives three
        // effects and 0.5 added step height; without boots the added height returns to 0.
        wear(RItems.EXO_HELMET, RItems.JETPACK, RItems.EXO_LEGGINGS, RItems.EXO_BOOTS);
        second();
        for (MobEffect e : List.of(MobEffects.f_19611_, MobEffects.f_19603_, MobEffects.f_19596_)) assertTrue(player().m_21023_(e));
        assertEquals(0.5, step.m_22135_());
        wear(RItems.EXO_HELMET, RItems.JETPACK, RItems.EXO_LEGGINGS, null);
        second();
        assertEquals(0.0, step.m_22135_());

        // The void set gives its effect and clears the IRRADIATED applied just before.
        player().m_7292_(new MobEffectInstance(REffects.IRRADIATED.get(), 400, 0));
        wear(RItems.VOID_HELMET, RItems.VOID_CHESTPLATE, RItems.VOID_LEGGINGS, RItems.VOID_BOOTS);
        second();
        assertTrue(player().m_21023_(MobEffects.f_19606_));
        assertFalse(player().m_21023_(REffects.IRRADIATED.get()));
    }

    @Test
    void jetpackThrustsWhileJumpIsHeldSpendsFuelAndRefuelsOnlyFromACell() {
        standWith(RItems.RIFTIUM_SWORD);
        ItemStack pack = new ItemStack(RItems.JETPACK.get());
        player().m_8061_(EquipmentSlot.CHEST, pack);
        player().m_20256_(Vec3.f_82478_);
        for (int i = 0; i < 2; i++) TestGame.GAME.tick(); // the client takes its place and lands on the floor
        KeyMapping jump = Minecraft.m_91087_().f_91066_.f_92089_;
        // Holds jump, and the finally block releases it even if a tick throws, so no later test
        // starts with jump down.
        KeyMapping.m_90837_(jump.getKey(), true);
        try {
            for (int i = 0; i < 10; i++) TestGame.GAME.tick(); // the client sends a packet each tick, the server takes it the next
        } finally {
            KeyMapping.m_90837_(jump.getKey(), false);
        }
        assertEquals(JetpackItem.MAX_FUEL - 9, JetpackItem.fuel(pack), "a jump, then fuel for each tick of thrust");
        assertTrue(player().m_20186_() > 65, "the client's lift carries the player up on the server");

        // With the fuel at 0 and no cell in the inventory, thrust does nothing and f_19789_ stays
        // at 5.
        pack.m_41784_().m_128405_("Fuel", 0);
        player().f_19789_ = 5F;
        JetpackItem.thrust(player());
        assertEquals(0, JetpackItem.fuel(pack));
        assertEquals(5F, player().f_19789_);
        // With two cells in slot 5, thrust uses one cell to refill to MAX_FUEL, spends one unit of
        // fuel and sets f_19789_ to 0.
        player().m_150109_().f_35974_.set(5, new ItemStack(RItems.ENERGY_CELL.get(), 2));
        JetpackItem.thrust(player());
        assertEquals(JetpackItem.MAX_FUEL - 1, JetpackItem.fuel(pack));
        assertEquals(1, player().m_150109_().f_35974_.get(5).m_41613_());
        assertEquals(0F, player().f_19789_);
    }
}
