/*
 * Tests the mod's mobs, bosses and effects in the overworld that TestGame shares, near x 10000, by
 * ticking the game. arena lays stone at y 63 and puts the test player at (X, Z), and hold pins an
 * entity back at a spot between ticks. restore runs after every test: it removes entities, clears
 * y 64, clears effects, inventory and progress, and resets the player, so one test's leftovers
 * cannot sway the next. Boss tests summon through the jalvabex boss command and read the private
 * bossBar field by reflection.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.client.CameraShake;
import com.jalvabex.entity.LumenDeer;
import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RParticles;
import com.jalvabex.world.RiftProgress;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 13-15: the nine mobs, the four bosses and the mod's effects, around x=10000 of the overworld. */
class MobsTest {
    private static final StandInLauncher GAME = TestGame.GAME;
    /**
     * X and Z sit at block centres, and Y 64 is the top of the y 63 floor.
     */
    private static final double X = 10000.5, Y = 64, Z = 0.5;
    /**
     * AREA is 200 by 600 by 300 blocks around the arena. around and restore search only inside it,
     * and it also reaches the far player at z 120.5.
     */
    private static final AABB AREA = new AABB(9900, -200, -150, 10100, 400, 150);

    private static ServerLevel level() { return GAME.server.m_129783_(); }

    /** A stone floor at y=63 for 30 blocks around (X, Z), the operator standing in survival at its middle. */
    private static ServerPlayer arena() {
        // The floor sits at y 63, while restore clears y 64, so the floor stays from one test to
        // the next.
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++) level().m_7731_(new BlockPos(10000 + x, 63, z), Blocks.f_50652_.m_49966_(), 3);
        ServerPlayer p = GAME.player;
        // Set false so the player is a target; the leash test sets it true, noted there as
        // creative, to stop being one.
        p.m_150110_().f_35937_ = false;
        hold(p, X, Z);
        return p;
    }

    /** Keeps the player standing at (x, Y, z): knockback, rewinds and pulls don't move it between ticks. */
    private static void hold(Entity p, double x, double z) {
        p.m_7678_(x, Y, z, 0f, 0f);
        // Velocity is zeroed as well, so motion gained during a tick does not move the entity on
        // the next one.
        p.m_20256_(Vec3.f_82478_);
    }

    private static void shield(ServerPlayer p) {
        // 100000 ticks at amplifier 4 lasts far past any test here; restore removes it.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100000, 4));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> T spawn(EntityType<?> type, double x, double z) {
        // The cast goes to whatever type the caller assigns, so a wrong type fails only where the
        // result is used.
        return (T) type.m_262496_(level(), BlockPos.m_274561_(x, Y, z), MobSpawnType.COMMAND);
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) GAME.tick();
    }

    private static <T extends Entity> List<T> around(Class<T> type) {
        // Returns every entity of the class inside AREA, with no further filter.
        return level().m_6443_(type, AREA, e -> true);
    }

    @AfterEach
    void restore() {
        ServerPlayer p = GAME.player;
        // Removes every entity in AREA but the test player, including leftover bolts and mobs.
        around(Entity.class).stream().filter(e -> e != p).forEach(Entity::m_146870_);
        // Clears the y 64 layer of the 61 by 61 square, where tests put blocks or mobs may leave
        // them.
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++) level().m_7731_(new BlockPos(10000 + x, 64, z), Blocks.f_50016_.m_49966_(), 3);
        // Removes each effect a test here may give the player.
        for (MobEffect e : List.of(MobEffects.f_19606_, MobEffects.f_19597_, MobEffects.f_216964_, REffects.IRRADIATED.get(),
                REffects.TEMPORAL_SLOW.get(), REffects.OVERCHARGED.get(), REffects.LOW_GRAVITY.get(), REffects.PHASED.get()))
            p.m_21195_(e);
        p.m_150110_().f_35937_ = false;
        p.m_20260_(false);
        p.m_150109_().m_6211_();
        // Moves the player back to (0.5, 64, 0.5), away from the arena at x 10000.
        p.m_7678_(0.5, 64, 0.5, 0f, 0f);
        p.m_20256_(Vec3.f_82478_);
        p.m_183634_();
        // Health returns to its maximum, and f_19802_ goes to 0, the field that tests zero before
        // a hit so the next hit lands at once.
        p.m_21153_(p.m_21233_());
        p.f_19802_ = 0;
        // Boss progress is reset, one tick lets changes settle, and console() drains output so the
        // next test starts with an empty log.
        RiftProgress.reset(p);
        GAME.tick();
        TestGame.console();
    }

    // ---------------------------------------------------------------- job 13: the nine mobs

    @Test
    void eachMobSpawnsWithItsAttributesAndTicks() {
        // Nine mobs are spawned 5 blocks apart along Z + 20, from X - 20 to X - 20 + 5 * 8 = X +
        // 20. After 20 ticks each must still live inside AREA and have the listed max health.
        arena();
        Map<EntityType<?>, Double> health = new LinkedHashMap<>();
        health.put(REntities.GLOWMOTH.get(), 4.0);
        health.put(REntities.LUMEN_DEER.get(), 14.0);
        health.put(REntities.STAR_JELLY.get(), 10.0);
        health.put(REntities.SCRAP_DRONE.get(), 16.0);
        health.put(REntities.SENTRY_TURRET.get(), 20.0);
        health.put(REntities.CRYSTAL_CRAWLER.get(), 20.0);
        health.put(REntities.VOID_STALKER.get(), 36.0);
        health.put(REntities.MARSH_LURKER.get(), 24.0);
        health.put(REntities.MOON_MITE.get(), 8.0);
        List<Mob> mobs = new ArrayList<>();
        int i = 0;
        for (EntityType<?> type : health.keySet()) mobs.add(spawn(type, X - 20 + 5 * i++, Z + 20));
        ticks(20);
        for (Mob m : mobs) {
            assertTrue(m.m_6084_() && around(Mob.class).contains(m), m + " lives in the level");
            assertEquals(health.get(m.m_6095_()), m.m_21133_(Attributes.f_22276_), m.m_6095_() + " max health");
        }
    }

    @Test
    void crawlerBiteSlowsAndLurkerBiteIrradiates() {
        ServerPlayer p = arena();
        shield(p);
        Map<EntityType<?>, MobEffect> bites = Map.of(REntities.CRYSTAL_CRAWLER.get(), MobEffects.f_19597_, REntities.MARSH_LURKER.get(), REffects.IRRADIATED.get());
        bites.forEach((type, effect) -> {
            // Each biter spawns 4 blocks east and gets up to 100 ticks to pass on its effect. The
            // player is held in place so the bites cannot knock it away.
            Mob mob = spawn(type, X + 4, Z);
            for (int i = 0; i < 100 && !p.m_21023_(effect); i++) {
                GAME.tick();
                hold(p, X, Z);
            }
            assertTrue(p.m_21023_(effect), type + " bites");
            mob.m_146870_();
        });
        // Amplifier 1 is the level II in the message.
        assertEquals(1, p.m_21124_(MobEffects.f_19597_).m_19564_(), "the crawler's bite slows (level II)");
    }

    @Test
    void stalkerBlinksBehindADistantTargetAndWhenHurt() {
        ServerPlayer p = arena();
        shield(p);
        // The stalker starts 20 blocks east. While it is more than 6 blocks off it is put back
        // each tick, for up to 100 ticks, so blinking is its only way in.
        Mob stalker = spawn(REntities.VOID_STALKER.get(), X + 20, Z);
        stalker.m_6710_(p);
        for (int i = 0; i < 100 && stalker.m_20270_(p) > 6; i++) {
            GAME.tick();
            hold(p, X, Z);
            if (stalker.m_20270_(p) > 6) hold(stalker, X + 20, Z);   // the player keeps its distance
        }
        // the player faces south (+z): the stalker reappears 2.5 blocks north of it
        assertTrue(stalker.m_20182_().m_82554_(new Vec3(X, Y, Z - 2.5)) < 0.3, "blinked behind: " + stalker.m_20182_());

        Vec3 before = stalker.m_20182_();
        // Hurts it for 0.5 up to 40 times, zeroing f_19802_ each time so every hit counts, until
        // its position changes.
        for (int i = 0; i < 40 && stalker.m_20182_().equals(before); i++) {
            stalker.f_19802_ = 0;
            assertTrue(stalker.m_6469_(level().m_269111_().m_269425_(), 0.5f));
        }
        double moved = stalker.m_20182_().m_82546_(before).m_165925_();
        // The measure of the move must be above 0 and at most 2 * 8 * 8 = 128.
        assertTrue(moved > 0 && moved <= 2 * 8 * 8, "blinked to a nearby spot when hurt: " + stalker.m_20182_());
    }

    @Test
    void droneAndTurretShootDroneBoltsAtTheirTarget() {
        ServerPlayer p = arena();
        shield(p);
        // The drone spawns 8 blocks south and the turret 8 blocks east. Bolt owners of the DRONE
        // kind are collected for up to 120 ticks, until two different shooters are seen.
        Mob drone = spawn(REntities.SCRAP_DRONE.get(), X, Z + 8);
        Mob turret = spawn(REntities.SENTRY_TURRET.get(), X + 8, Z);
        Set<Entity> shooters = new HashSet<>();
        for (int i = 0; i < 120 && shooters.size() < 2; i++) {
            GAME.tick();
            hold(p, X, Z);
            for (EnergyBolt b : around(EnergyBolt.class))
                if (b.kind() == EnergyBolt.Kind.DRONE) shooters.add(b.m_19749_());
        }
        assertEquals(Set.of(drone, turret), shooters);
        // The turret's x must stay at X + 8, within 1e-6, after all that shooting.
        assertEquals(X + 8, turret.m_20185_(), 1e-6, "the turret stays where it stands");
    }

    @Test
    void deerBreedOnGlowshroomAndFleeWalkingPlayers() {
        ServerPlayer p = arena();
        // Two deer stand 3 blocks apart. Stone is refused with PASS, and feeding each deer one of
        // three glowshrooms leaves one in hand.
        LumenDeer a = spawn(REntities.LUMEN_DEER.get(), X + 14, Z + 14), b = spawn(REntities.LUMEN_DEER.get(), X + 17, Z + 14);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Blocks.f_50652_));
        assertEquals(InteractionResult.PASS, a.m_6096_(p, InteractionHand.MAIN_HAND), "stone is not deer food");
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RBlocks.GLOWSHROOM.get(), 3));
        assertEquals(InteractionResult.SUCCESS, a.m_6096_(p, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.SUCCESS, b.m_6096_(p, InteractionHand.MAIN_HAND));
        assertEquals(1, p.m_21205_().m_41613_(), "each feeding takes a glowshroom");
        List<LumenDeer> fawns = List.of();
        // Up to 120 ticks are given for a deer that m_6162_ accepts, counted as a fawn, to appear.
        for (int i = 0; i < 120 && fawns.isEmpty(); i++) {
            GAME.tick();
            fawns = level().m_6443_(LumenDeer.class, AREA, LumenDeer::m_6162_);
        }
        assertEquals(1, fawns.size(), "the pair has a fawn");

        // a sneaking player may come close; a walking one is fled
        KeyMapping sneak = Minecraft.m_91087_().f_91066_.f_92090_;
        // Sneak is pressed on the client's key mapping. The player is 3 blocks north of the held
        // deer, at Z + 11 against Z + 14, so staying put leaves a gap of 3 within 0.5.
        KeyMapping.m_90837_(sneak.getKey(), true);
        GAME.tick();
        hold(p, X + 14, Z + 11);
        hold(a, X + 14, Z + 14);
        ticks(40);
        assertEquals(3.0, a.m_20270_(p), 0.5, "stays by a sneaking player");
        KeyMapping.m_90837_(sneak.getKey(), false);
        ticks(40);
        // After the key is released, 40 more ticks must take the deer more than 6 blocks away.
        assertTrue(a.m_20270_(p) > 6, "flees a walking player: " + a.m_20270_(p));
    }

    @Test
    void mothsAndJelliesShedParticlesOnTheClient() {
        List<ParticleOptions> shed = new ArrayList<>();
        // A ClientLevel subclass records every particle passed to m_7106_ instead of drawing it. A
        // moth and a jelly made in it are ticked by hand 100 times, with f_19797_ raised before
        // each tick.
        ClientLevel client = new ClientLevel(Level.f_46428_, GAME.server.m_206579_()) {
            @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { shed.add(particle); }
        };
        Entity moth = REntities.GLOWMOTH.get().m_20615_(client), jelly = REntities.STAR_JELLY.get().m_20615_(client);
        for (int i = 0; i < 100; i++)
            for (Entity e : List.of(moth, jelly)) { e.f_19797_++; e.m_8119_(); }
        assertTrue(shed.contains(RParticles.RIFT_MOTE.get()), "moths shed rift motes");
        assertTrue(shed.contains(RParticles.CHRONO_SPARK.get()), "jellies shed chrono sparks");
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void spawnPlacementsAnswerAsModEventsSays() {
        arena();
        // The floor cell under (10010, 64, 10) becomes rift grass, so that spot stands on grass,
        // the next one on stone, and y 80 is in open air.
        level().m_7731_(new BlockPos(10010, 63, 10), RBlocks.RIFT_GRASS.get().m_49966_(), 3);
        BlockPos grass = new BlockPos(10010, 64, 10), stone = new BlockPos(10011, 64, 10), air = new BlockPos(10011, 80, 10);
        record Case(EntityType<?> type, MobSpawnType reason, BlockPos pos, boolean allowed) {}
        for (Case c : List.of(
                new Case(REntities.GLOWMOTH.get(), MobSpawnType.NATURAL, air, true),
                new Case(REntities.STAR_JELLY.get(), MobSpawnType.NATURAL, air, true),
                new Case(REntities.LUMEN_DEER.get(), MobSpawnType.NATURAL, grass, true),
                new Case(REntities.LUMEN_DEER.get(), MobSpawnType.NATURAL, stone, false),
                new Case(REntities.CRYSTAL_CRAWLER.get(), MobSpawnType.NATURAL, stone, true),
                new Case(REntities.MOON_MITE.get(), MobSpawnType.NATURAL, air, false),
                new Case(REntities.SCRAP_DRONE.get(), MobSpawnType.SPAWNER, air, true))) {
            // Each rule is asked directly through its predicate, so no mob is spawned and no spawn
            // cap plays a part.
            SpawnPlacements.SpawnPredicate rule = GAME.spawnPlacements.get(c.type()).predicate();
            assertEquals(c.allowed(), rule.m_217080_(c.type(), level(), c.reason(), c.pos(), level().f_46441_), c.toString());
        }
        // The difficulty is put back to NORMAL before asserting, so a failure cannot leave the
        // shared server on peaceful.
        GAME.server.m_129827_(Difficulty.PEACEFUL, true);
        EntityType<?> drone = REntities.SCRAP_DRONE.get();
        SpawnPlacements.SpawnPredicate rule = GAME.spawnPlacements.get(drone).predicate();
        boolean peaceful = rule.m_217080_(drone, level(), MobSpawnType.SPAWNER, air, level().f_46441_);
        GAME.server.m_129827_(Difficulty.NORMAL, true);
        assertFalse(peaceful, "no monster spawns on peaceful, not even from a spawner");
    }

    // ---------------------------------------------------------------- job 14: the four bosses

    private static ServerBossEvent bar(RiftBoss boss) {
        // Any reflection failure becomes an AssertionError, so callers fail the test without
        // declaring exceptions.
        try {
            var f = RiftBoss.class.getDeclaredField("bossBar");
            f.setAccessible(true);
            return (ServerBossEvent) f.get(boss);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** `/jalvabex boss <name>` with the player at the arena's middle facing south: the boss stands six blocks ahead. */
    private static RiftBoss summon(BossKind kind) {
        // The kind's enum name, lowercased, is the command argument.
        GAME.command("jalvabex boss " + kind.name().toLowerCase());
        List<RiftBoss> bosses = around(RiftBoss.class);
        // restore removes earlier bosses, so the command's boss must be the only one in AREA.
        assertEquals(1, bosses.size());
        RiftBoss boss = bosses.get(0);
        // The player stands at (10000.5, 64, 0.5) facing south, so six blocks ahead is block z 6.
        assertEquals(new BlockPos(10000, 64, 6), boss.m_20183_());
        return boss;
    }

    @Test
    void eachBossFromTheCommandAttacksItsTargetAndFiresItsSignature() {
        Map<BossKind, EnergyBolt.Kind> bolts = Map.of(BossKind.SENTINEL, EnergyBolt.Kind.DRONE, BossKind.QUEEN, EnergyBolt.Kind.CRYSTAL,
                BossKind.WARDEN, EnergyBolt.Kind.CHRONO, BossKind.LEVIATHAN, EnergyBolt.Kind.VOID);
        Map<BossKind, String> signatures = Map.of(BossKind.SENTINEL, "ORBITAL LASER", BossKind.QUEEN, "BROOD CLUTCH",
                BossKind.WARDEN, "TIME BOMB", BossKind.LEVIATHAN, "BLACK HOLE");
        // Each kind gets a fresh arena and shield. The player is held 20 blocks north of the
        // middle while 170 ticks run.
        for (BossKind kind : BossKind.values()) {
            ServerPlayer p = arena();
            shield(p);
            TestGame.console();
            RiftBoss boss = summon(kind);
            boss.m_6710_(p);
            Set<EnergyBolt.Kind> fired = new HashSet<>();
            for (int i = 0; i < 170; i++) {
                GAME.tick();
                hold(p, X, Z - 20);
                // Only on the first tick is the player required to be among the bar's viewers.
                if (i == 0) assertTrue(bar(boss).m_8324_().contains(p), kind + "'s bar shows to the player in range");
                for (EnergyBolt b : around(EnergyBolt.class)) if (b.m_19749_() == boss) fired.add(b.kind());
            }
            // The boss must fire its own bolt kind and no other.
            assertEquals(Set.of(bolts.get(kind)), fired, kind + " shoots");
            assertTrue(TestGame.console().stream().anyMatch(l -> l.endsWith(": " + signatures.get(kind) + "!")), kind + " signature");
            // restore is called inside the loop so the next kind starts clean. Once the boss is
            // removed its bar must have no viewers; the AfterEach restore runs again at the end.
            restore();
            assertTrue(bar(boss).m_8324_().isEmpty(), kind + "'s bar leaves with it");
        }
    }

    @Test
    void phasesChangeAtTwoThirdsAndOneThirdOfHealth() throws ReflectiveOperationException {
        ServerPlayer p = arena();
        shield(p);
        List<Packet<?>> sent = new ArrayList<>();
        ServerGamePacketListenerImpl connection = p.f_8906_;
        // The player's connection is swapped for one that records each packet passed to m_9829_.
        // The finally block puts the real one back even when an assertion fails.
        p.f_8906_ = new ServerGamePacketListenerImpl(GAME.server, p) {
            @Override public void m_9829_(Packet<?> packet) { sent.add(packet); }
        };
        var shake = CameraShake.class.getDeclaredField("intensity");
        shake.setAccessible(true);
        // CameraShake's static intensity is zeroed, so shaking left from an earlier test cannot
        // pass the shake check.
        shake.setFloat(null, 0f);
        try {
            RiftBoss boss = summon(BossKind.SENTINEL);
            boss.m_6710_(p);
            GAME.tick();
            assertEquals(0, boss.phase());
            assertEquals(0f, camera(), "no shake yet");

            // A hit of max / 3 + 2 crosses two thirds: for a max of 300 it deals 102 and leaves
            // 198, below 200.
            boss.m_6469_(level().m_269111_().m_269425_(), boss.m_21233_() / 3 + 2);
            GAME.tick();
            assertEquals(1, boss.phase());
            assertTrue(boss.enraged() && boss.transitioning());
            assertEquals(BossEvent.BossBarColor.YELLOW, bar(boss).m_18862_());
            assertTrue(sent.stream().anyMatch(s -> s instanceof ClientboundSetTitleTextPacket), "PHASE II title");
            GAME.tick();
            assertTrue(camera() != 0f, "the camera shakes");
            // f_19802_ is zeroed so a false here comes from the transition and not from the hurt
            // cooldown.
            boss.f_19802_ = 0;
            assertFalse(boss.m_6469_(level().m_269111_().m_269425_(), 50), "untouchable during the transition");

            ticks(RiftBoss.TRANSITION);
            boss.f_19802_ = 0;
            // After TRANSITION ticks, a hit of health - max / 3 + 2 crosses one third: from 198 of
            // 300 it deals 100 and leaves 98, below 100.
            boss.m_6469_(level().m_269111_().m_269425_(), boss.m_21223_() - boss.m_21233_() / 3 + 2);
            GAME.tick();
            assertEquals(2, boss.phase());
            assertEquals(BossEvent.BossBarColor.PURPLE, bar(boss).m_18862_(), "a red bar turns purple in phase III");
        } finally {
            p.f_8906_ = connection;
        }
    }

    private static float camera() {
        // Posts a camera-angle event with yaw, pitch and roll all 0, so anything left after the
        // handlers run is shake added by the mod.
        var event = new ViewportEvent.ComputeCameraAngles(new Camera(), 0, 0f, 0f, 0f);
        MinecraftForge.EVENT_BUS.post(event);
        return Math.abs(event.getYaw()) + Math.abs(event.getPitch()) + Math.abs(event.getRoll());
    }

    @Test
    void leashPullsABossHomeAndItMendsWithoutATarget() {
        ServerPlayer p = arena();
        RiftBoss boss = summon(BossKind.QUEEN);
        boss.m_6710_(p);
        // The boss is moved 49 blocks east and up to y 80. One tick later it must be within 0.1 of
        // (X, 65, 6.5) with no target.
        boss.m_6021_(X + 49, 80, 6.5);
        GAME.tick();
        assertTrue(boss.m_20182_().m_82554_(new Vec3(X, 65, 6.5)) < 0.1, "snapped back over its home: " + boss.m_20182_());
        assertEquals(null, boss.m_5448_(), "and dropped its target");

        p.m_150110_().f_35937_ = true;   // creative: not a target
        boss.m_6469_(level().m_269111_().m_269425_(), 28);
        float hurt = boss.m_21223_();
        ticks(40);
        assertEquals(null, boss.m_5448_());
        // The queen's max is 280, so 1% is 2.8 a second, and 40 ticks are two seconds: health must
        // rise by 2 * 2.8 = 5.6.
        assertEquals(hurt + 2 * 2.8f, boss.m_21223_(), 1e-3, "1% of max health a second");
    }

    @Test
    void deathRecordsProgressForPlayersWithin64AndTellsThem() {
        ServerPlayer p = arena();
        // A second player joins at z 120.5 on its own stone block, 114 blocks from the boss at z
        // 6.5. The finally block removes it from the level.
        ServerPlayer far = new ServerPlayer(GAME.server, level(), new GameProfile(UUID.randomUUID(), "Far"));
        level().m_7731_(new BlockPos(10000, 63, 120), Blocks.f_50652_.m_49966_(), 3);
        far.m_7678_(X, Y, 120.5, 0f, 0f);
        level().m_8817_(far);
        try {
            RiftBoss boss = summon(BossKind.WARDEN);
            GAME.tick();
            // 10000 damage kills the boss in one hit.
            boss.m_6469_(level().m_269111_().m_269425_(), 10000);
            assertTrue(boss.m_21224_());
            assertTrue(RiftProgress.defeated(p, BossKind.WARDEN), "the player beside it is credited");
            assertFalse(RiftProgress.defeated(far, BossKind.WARDEN), "a player 114 blocks off is not");
            assertTrue(TestGame.console().contains("message.jalvabex.boss_defeated.chrono_warden"));
            // After 20 ticks the body must be gone and the bar must have no viewers.
            ticks(20);
            assertTrue(boss.m_213877_(), "gone after its death time");
            assertTrue(bar(boss).m_8324_().isEmpty());
        } finally {
            level().m_143261_(far, Entity.RemovalReason.DISCARDED);
        }
    }

    @Test
    void anEchoIsAWeakerMinionAndReloadsAsOne() {
        ServerPlayer p = arena();
        RiftBoss echo = summon(BossKind.QUEEN);
        echo.makeEcho();
        // An echo of the queen has 280 * 0.4 = 112 max health and starts at full health.
        assertEquals(280 * 0.4, echo.m_21233_(), 1e-3);
        assertEquals(echo.m_21233_(), echo.m_21223_());
        assertTrue(echo.m_5446_().getString().startsWith("Echo of "));
        assertTrue(echo.m_19880_().contains("colossus_minion"));

        RiftBoss copy = (RiftBoss) REntities.HIVE_QUEEN.get().m_20615_(level());
        // A fresh queen loaded from the echo's saved tag must come back as an echo, with the same
        // max health and the colossus_minion tag.
        copy.m_20258_(echo.m_20240_(new CompoundTag()));
        assertTrue(copy.isEcho());
        assertEquals(echo.m_21233_(), copy.m_21233_(), 1e-3);
        assertTrue(copy.m_19880_().contains("colossus_minion"));

        echo.m_6469_(level().m_269111_().m_269425_(), 10000);
        assertTrue(echo.m_21224_());
        assertFalse(RiftProgress.defeated(p, BossKind.QUEEN), "an echo gives no kill credit");
    }

    // ---------------------------------------------------------------- job 15: the effects

    @Test
    void irradiatedHurtsOnItsInterval() {
        arena();
        Mob deer = spawn(REntities.LUMEN_DEER.get(), X + 10, Z + 10), strong = spawn(REntities.LUMEN_DEER.get(), X + 14, Z + 10);
        deer.m_7292_(new MobEffectInstance(REffects.IRRADIATED.get(), 80, 0));
        strong.m_7292_(new MobEffectInstance(REffects.IRRADIATED.get(), 20, 2));
        List<Float> health = new ArrayList<>(), strongHealth = new ArrayList<>();
        for (int i = 0; i < 45; i++) {
            GAME.tick();
            health.add(deer.m_21223_());
            strongHealth.add(strong.m_21223_());
        }
        assertEquals(13f, health.get(0), "a hurt as it lands (80 is a multiple of 40)");
        assertEquals(13f, health.get(39));
        assertEquals(12f, health.get(40), "the next 40 ticks on");
        // Level III costs 2 each 10 ticks: 14 drops to 12 at once, stays 12 to index 9, and falls
        // to 10 at index 10.
        assertEquals(List.of(12f, 12f, 10f), List.of(strongHealth.get(0), strongHealth.get(9), strongHealth.get(10)), "level III: 2 a hurt, every 10 ticks");
    }

    @Test
    void overchargedTemporalSlowAndLowGravityChangeAttributesWhileActive() {
        ServerPlayer p = arena();
        // Each effect lasts 5 ticks and is checked after 6, once gone. Overcharged takes the base
        // 0.1 to 0.125 (+25%), 4.0 to 5.2 (+30%) and 1.0 to 3.0 (+2).
        p.m_7292_(new MobEffectInstance(REffects.OVERCHARGED.get(), 5, 0));
        assertEquals(0.125, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(5.2, p.m_21133_(Attributes.f_22283_), 1e-6);
        assertEquals(3.0, p.m_21133_(Attributes.f_22281_), 1e-6);
        ticks(6);
        assertFalse(p.m_21023_(REffects.OVERCHARGED.get()));
        assertEquals(0.1, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(4.0, p.m_21133_(Attributes.f_22283_), 1e-6);
        assertEquals(1.0, p.m_21133_(Attributes.f_22281_), 1e-6);

        p.m_7292_(new MobEffectInstance(REffects.TEMPORAL_SLOW.get(), 5, 0));
        // Temporal slow takes 0.1 to 0.055 (-45%) and 4.0 to 2.4 (-40%).
        assertEquals(0.055, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(2.4, p.m_21133_(Attributes.f_22283_), 1e-6);
        ticks(6);
        assertEquals(0.1, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(4.0, p.m_21133_(Attributes.f_22283_), 1e-6);

        p.m_7292_(new MobEffectInstance(REffects.LOW_GRAVITY.get(), 5, 0));
        // Low gravity multiplies Forge's entity gravity, 0.08 by default, by 0.38.
        assertEquals(0.08 * 0.38, p.m_21133_(ForgeMod.ENTITY_GRAVITY.get()), 1e-6);
        ticks(6);
        assertEquals(0.08, p.m_21133_(ForgeMod.ENTITY_GRAVITY.get()), 1e-6);
    }

    @Test
    void phasedCutsDamageToSixTenths() {
        ServerPlayer p = arena();
        p.m_7292_(new MobEffectInstance(REffects.PHASED.get(), 100, 0));
        // From 20 health, a 10-point hit while phased takes 6, leaving 14. With the effect gone
        // and f_19802_ zeroed, the next 10-point hit takes all 10, leaving 4.
        p.m_6469_(level().m_269111_().m_269425_(), 10);
        assertEquals(14f, p.m_21223_(), 1e-4);
        p.m_21195_(REffects.PHASED.get());
        p.f_19802_ = 0;
        p.m_6469_(level().m_269111_().m_269425_(), 10);
        assertEquals(4f, p.m_21223_(), 1e-4);
    }
}
