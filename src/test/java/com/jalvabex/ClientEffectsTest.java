/*
 * Drives the shared game one tick at a time and checks four things. Packets from the server reach
 * their client effects: camera shake, gun kick, beams and the colossus cutscene. Boss music and
 * level sounds are wrapped as the client plays them, while other sounds pass untouched. Skies,
 * particles and ore pings behave, and keys and trigger presses turn into gun actions on the
 * server. Each test starts with the player on a block placed at x 12000. Afterwards it discards
 * entities near there, removes the block, empties the inventory, returns the player to the origin
 * and runs 80 ticks before the next test.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.client.BeamFx;
import com.jalvabex.client.BossMusic;
import com.jalvabex.client.ClientHooks;
import com.jalvabex.client.ClientSetup;
import com.jalvabex.client.ColossusCine;
import com.jalvabex.client.FalloffSound;
import com.jalvabex.client.RiftParticle;
import com.jalvabex.client.RiftSky;
import com.jalvabex.client.gun.GunAnim;
import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.item.GunItem;
import com.jalvabex.network.BeamPacket;
import com.jalvabex.network.ColossusCinePacket;
import com.jalvabex.network.GunFxPacket;
import com.jalvabex.network.RiftNet;
import com.jalvabex.network.ShakePacket;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RSounds;
import com.jalvabex.world.RDims;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 18, effects and input: packets from the server reach their client effects; keys and the trigger become packets. */
class ClientEffectsTest {
    /**
     * Every client test class shares this game through TestGame, so whatever a test leaves in the
     * world or on the client carries into the next test unless putBack undoes it.
     */
    private static final StandInLauncher GAME = TestGame.GAME;
    /**
     * y 63 is one below the player's feet at y 64, so the player has ground to stand on out at x
     * 12000.
     */
    private static final BlockPos FLOOR = new BlockPos(12000, 63, 0);

    private static Minecraft mc() { return Minecraft.m_91087_(); }

    /**
     * The camera can be moved apart from the player's own pitch and eye position, which is what
     * the shake, fall and cutscene checks compare.
     */
    private static Camera camera() { return mc().f_91063_.m_109153_(); }

    /**
     * The tick counts used below are set against effect lifetimes; for example, ticks(11) outlasts
     * the 10-tick shake sent in the first test.
     */
    private static void ticks(int n) { for (int i = 0; i < n; i++) GAME.tick(); }

    @SuppressWarnings("unchecked")
    private static List<Object> beams() throws ReflectiveOperationException {
        var field = BeamFx.class.getDeclaredField("BEAMS");
        field.setAccessible(true);
        return (List<Object>) field.get(null);
    }

    @BeforeEach
    void standAt12000() {
        // The floor is placed before the player is moved onto it, and one tick passes so both
        // changes are in place before any test acts.
        GAME.server.m_129783_().m_7731_(FLOOR, Blocks.f_50652_.m_49966_(), 3);
        GAME.player.m_7678_(12000.5, 64, 0.5, 0F, 0F);
        GAME.tick();
    }

    @AfterEach
    void putBack() {
        // Entities near x 12000 are discarded first, then the floor, inventory and position are
        // reset; the 80 ticks let timed client effects run down before the next test.
        TestGame.discardNear(12000);
        GAME.server.m_129783_().m_7731_(FLOOR, Blocks.f_50016_.m_49966_(), 3);
        GAME.player.m_150109_().m_6211_();
        GAME.player.m_7678_(0.5, 64, 0.5, 0F, 0F);
        ticks(80);
    }

    @Test
    void shakeRecoilBeamAndCutscenePacketsReachTheirEffects() throws ReflectiveOperationException {
        // A shake of 1F for 10 ticks: one tick later the camera pitch differs from the player's,
        // and 11 ticks after that the two match again.
        RiftNet.toPlayer(GAME.player, new ShakePacket(1F, 10));
        GAME.tick();
        assertNotEquals(mc().f_91074_.m_146909_(), camera().m_90589_(), "the camera shakes");
        ticks(11);
        assertEquals(mc().f_91074_.m_146909_(), camera().m_90589_(), "and settles");

        // The player was set level (pitch 0) in standAt12000, so the pitch after one tick is the
        // first frame's share of a kick of 3; a negative pitch means the view went up.
        RiftNet.toPlayer(GAME.player, new GunFxPacket(3F));
        GAME.tick();
        assertEquals(-1.05F, mc().f_91074_.m_146909_(), 1e-4, "a third of the kick in the first frame");

        // A beam 10 blocks long along x at y 66, with a life of 6 ticks. One tick later the client
        // holds exactly one beam, and after 7 more ticks it has been dropped from BEAMS.
        BeamPacket.send(GAME.server.m_129783_(), new Vec3(12000, 66, 4), new Vec3(12010, 66, 4), 0x46E8FF, 0.3F, 6, true);
        GAME.tick();
        assertEquals(1, beams().size());
        ticks(7);
        assertEquals(0, beams().size(), "drawn until its life is over");

        var colossus = ClientRenderTest.clientColossus();
        // Built on the client copy's entity id, the cutscene is active one tick after the packet
        // and over six ticks after it (1 + 1 + 4 ticks).
        RiftNet.toPlayer(GAME.player, new ColossusCinePacket(colossus.m_19879_(), 0, 5));
        GAME.tick();
        assertTrue(ColossusCine.active());
        KeyMapping forward = mc().f_91066_.f_92085_;
        Vec3 at = mc().f_91074_.m_20182_();
        // Forward is held for exactly one tick. The player must not move while the cutscene runs,
        // and the same press must move the player once it ends.
        KeyMapping.m_90837_(forward.getKey(), true);
        GAME.tick();
        KeyMapping.m_90837_(forward.getKey(), false);
        assertEquals(0, mc().f_91074_.m_20182_().m_82546_(at).m_165925_(), 1e-9, "the cutscene holds the player still");
        // A gap of more than 20 blocks between camera and eye shows the camera was taken away;
        // after the cutscene the gap must be under 1e-6.
        assertTrue(camera().m_90583_().m_82554_(mc().f_91074_.m_146892_()) > 20, "the cutscene camera flies around the colossus");
        // overlaysDrawn ticks one frame and lists only overlays that were not cancelled, so an
        // empty list means every HUD overlay was hidden.
        assertEquals(List.of(), ClientHudTest.overlaysDrawn(), "and hides the HUD");
        ticks(4);
        assertTrue(!ColossusCine.active() && camera().m_90583_().m_82554_(mc().f_91074_.m_146892_()) < 1e-6);
        KeyMapping.m_90837_(forward.getKey(), true);
        GAME.tick();
        KeyMapping.m_90837_(forward.getKey(), false);
        assertTrue(mc().f_91074_.m_20182_().m_82546_(at).m_165925_() > 0, "and lets it walk once over");
    }

    @Test
    void theCameraFollowsThePlayerDownAFall() {
        // Teleported six blocks above the floor; 14 ticks is enough to land at y 64. The camera's
        // y must then equal the player's eye y exactly, with no lag left from the fall.
        GAME.player.m_6021_(12000.5, 70, 0.5);
        ticks(14);
        assertEquals(64, mc().f_91074_.m_20186_(), 1e-9, "landed");
        assertEquals(mc().f_91074_.m_20188_(), camera().m_90583_().f_82480_, 1e-9);
    }

    @Test
    void bossMusicFollowsTheNearestBossAndSoundsFallOff() throws ReflectiveOperationException {
        // Records every sound the client is asked to play, in order; later checks read the last
        // entry as the newest sound.
        List<SoundInstance> played = new ArrayList<>();
        Consumer<PlaySoundEvent> listen = e -> played.add(e.getSound());
        MinecraftForge.EVENT_BUS.addListener(PlaySoundEvent.class, listen);
        try {
            // The queen is spawned 20 blocks east with no AI. One tick later the first sound
            // recorded must be BossMusic of kind QUEEN, and the sound manager must report it
            // playing.
            var queen = REntities.HIVE_QUEEN.get().m_20615_(GAME.server.m_129783_());
            queen.m_21557_(true);
            queen.m_7678_(12020, 64, 0, 0F, 0F);
            GAME.server.m_129783_().m_7967_(queen);
            GAME.tick();
            BossMusic music = assertInstanceOf(BossMusic.class, played.get(0));
            assertEquals(BossKind.QUEEN, music.kind);
            assertTrue(mc().m_91106_().m_120403_(music));
            // With the queen removed the music has no boss left; 60 ticks are enough for it to
            // fade and stop.
            queen.m_146870_();
            ticks(60);
            assertTrue(!mc().m_91106_().m_120403_(music), "faded out and stopped");

            // The colossus then becomes the newest music, of kind "colossus0", playing the first
            // colossus track's sound.
            ClientRenderTest.clientColossus();
            GAME.tick();
            assertEquals("colossus0", ((BossMusic) played.get(played.size() - 1)).kind);
            assertEquals(RSounds.MUSIC_BOSS_COLOSSUS_1.get().m_11660_(), played.get(played.size() - 1).m_7904_());

            // A sound played on the server 8 blocks east of the camera arrives as a FalloffSound
            // with Attenuation.NONE. At 8 blocks, half way to the edge of its range, volume 1
            // comes out as 0.25.
            Vec3 at = camera().m_90583_().m_82520_(8, 0, 0);
            GAME.server.m_129783_().m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, RSounds.BOLT_HIT.get(), SoundSource.HOSTILE, 1F, 1F);
            GAME.tick();
            FalloffSound falloff = assertInstanceOf(FalloffSound.class, played.get(played.size() - 1), "a level sound near the player reaches the client");
            assertEquals(0.25F, falloff.m_7769_(), 1e-4, "half way to the edge of its range");
            assertEquals(SoundInstance.Attenuation.NONE, falloff.m_7438_());
        } finally {
            // Unregistered in finally so a failed assertion cannot leave the recorder on the event
            // bus that later tests share.
            MinecraftForge.EVENT_BUS.unregister(listen);
        }

        // These three must pass through unchanged: music already wrapped as BossMusic, a UI click,
        // and a positioned MUSIC sound with LINEAR attenuation 8 blocks away. Posting each event
        // must leave the very same instance in it.
        Vec3 at = camera().m_90583_().m_82520_(8, 0, 0);
        for (SoundInstance left : List.of(
                new BossMusic(BossKind.SENTINEL, RSounds.MUSIC_BOSS_SENTINEL.get()),
                SimpleSoundInstance.m_119752_(RSounds.UI_CLICK.get(), 1F),
                new SimpleSoundInstance(RSounds.MUSIC_MOON.get().m_11660_(), SoundSource.MUSIC, 1F, 1F, SoundInstance.m_235150_(),
                        false, 0, SoundInstance.Attenuation.LINEAR, at.f_82479_, at.f_82480_, at.f_82481_, false))) {
            PlaySoundEvent event = new PlaySoundEvent(null, left);
            MinecraftForge.EVENT_BUS.post(event);
            assertSame(left, event.getSound());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void skyParticlesAndOrePings() {
        // The riftlands effects map (1,1,1) at 0.5 to (0.55,0.55,0.55), while the moon returns it
        // unchanged; the moon also gives null for sunrise colours.
        assertEquals(new Vec3(0.55, 0.55, 0.55), GAME.skies.get(RDims.RIFTLANDS.m_135782_()).m_5927_(new Vec3(1, 1, 1), 0.5F));
        assertEquals(new Vec3(1, 1, 1), GAME.skies.get(RDims.MOON.m_135782_()).m_5927_(new Vec3(1, 1, 1), 0.5F));
        assertNull(GAME.skies.get(RDims.MOON.m_135782_()).m_7518_(0.2F, 0F), "no sunrise colours on the moon");
        // The client level is swapped for each custom dimension in turn and two AFTER_SKY events
        // are posted. The pose's top matrix must still be identity afterwards, so nothing is left
        // pushed by the sky drawing. The original level is restored after the loop.
        ClientLevel here = mc().f_91073_;
        for (var dim : List.of(RDims.RIFTLANDS, RDims.MOON)) {
            mc().f_91073_ = new ClientLevel(dim, GAME.server.m_206579_());
            PoseStack pose = new PoseStack();
            for (int frame = 0; frame < 2; frame++)
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, pose, 0.5F, camera()));
            assertEquals(new Matrix4f(), pose.m_85850_().m_252922_(), "each body is drawn in its own pose");
        }
        mc().f_91073_ = here;

        // Six particle types are registered. Each provider must make a RiftParticle with render
        // type f_107431_, and 210 ticks of each particle must run without throwing.
        assertEquals(6, GAME.particles.size());
        GAME.particles.forEach((type, provider) -> {
            var particle = ((ParticleProvider<SimpleParticleType>) provider).m_6966_((SimpleParticleType) type, here, 12000, 65, 0, 0, 0.1, 0);
            assertInstanceOf(RiftParticle.class, particle);
            assertSame(ParticleRenderType.f_107431_, particle.m_7556_());
            for (int i = 0; i < 210; i++) particle.m_5989_();
        });

        // Two ores are placed, the scanner is used from the client, and the ores are removed
        // again; the pings must already hold both positions. The one at 11990,70,-5 comes first
        // with 0xFFF2A0, and 12003,60,2 second with 0x7FB0FF.
        GAME.server.m_129783_().m_7731_(new BlockPos(12003, 60, 2), RBlocks.RIFTIUM_ORE.get().m_49966_(), 3);
        GAME.server.m_129783_().m_7731_(new BlockPos(11990, 70, -5), RBlocks.STAR_CRYSTAL_ORE.get().m_49966_(), 3);
        RItems.ORE_SCANNER.get().m_7203_(here, mc().f_91074_, InteractionHand.MAIN_HAND);
        GAME.server.m_129783_().m_7731_(new BlockPos(12003, 60, 2), Blocks.f_50016_.m_49966_(), 3);
        GAME.server.m_129783_().m_7731_(new BlockPos(11990, 70, -5), Blocks.f_50016_.m_49966_(), 3);
        assertEquals(List.of(new BlockPos(11990, 70, -5), new BlockPos(12003, 60, 2)), ClientHooks.PINGS.stream().map(ClientHooks.Ping::pos).toList());
        assertEquals(List.of(0xFFF2A0, 0x7FB0FF), ClientHooks.PINGS.stream().map(ClientHooks.Ping::color).toList());
        // Both pings remain after 200 ticks and are gone after the 201st, so they last exactly 200
        // ticks.
        ticks(200);
        assertEquals(2, ClientHooks.PINGS.size(), "outlined for 200 ticks");
        GAME.tick();
        assertTrue(ClientHooks.PINGS.isEmpty());
    }

    @Test
    void keysAndTriggerBecomeGunPackets() {
        // A pulse rifle in the selected hotbar slot 0, and 16 energy cells in slot 9 just past the
        // hotbar, so a reload has cells to draw from.
        GAME.player.m_150109_().m_6836_(0, new ItemStack(RItems.PULSE_RIFLE.get()));
        GAME.player.m_150109_().m_6836_(9, new ItemStack(RItems.ENERGY_CELL.get(), 16));
        GAME.tick();
        // A single press of the inspect key must start the animation within one tick; inspect(0F)
        // is negative when the animation is not running.
        KeyMapping.m_90835_(ClientSetup.INSPECT.getKey());
        GAME.tick();
        assertTrue(GunAnim.I.inspect(0F) >= 0F, "the inspect key starts the inspect animation");
        // Five rounds of the rifle's 32 leave room to reload. Two ticks let the key's packet reach
        // the server and the reload state come back.
        GunItem.setAmmo(GAME.player.m_21205_(), 5);
        KeyMapping.m_90835_(ClientSetup.RELOAD.getKey());
        ticks(2);
        assertTrue(GunItem.reloadLeft(GAME.player.m_21205_()) > 0, "the reload key reloads on the server");

        // The pistol replaces the rifle, and 25 ticks pass before the first shot.
        GAME.player.m_150109_().m_6836_(0, new ItemStack(RItems.PLASMA_PISTOL.get()));
        ticks(25);
        KeyMapping attack = mc().f_91066_.f_92096_, use = mc().f_91066_.f_92095_;
        // A one-element array lets the lambda keep the newest FOV modifier. It starts at 1,
        // meaning no zoom, so any value below 1 shows the aim zoomed in.
        float[] fov = {1F};
        Consumer<ComputeFovModifierEvent> zoom = e -> fov[0] = e.getNewFovModifier();
        MinecraftForge.EVENT_BUS.addListener(ComputeFovModifierEvent.class, zoom);
        // Use and attack are held together for 8 ticks. A semi-automatic must fire once for the
        // whole hold, leaving the magazine at mag - 1.
        KeyMapping.m_90837_(use.getKey(), true);
        KeyMapping.m_90837_(attack.getKey(), true);
        ticks(8);
        KeyMapping.m_90837_(attack.getKey(), false);
        KeyMapping.m_90837_(use.getKey(), false);
        MinecraftForge.EVENT_BUS.unregister(zoom);
        assertTrue(GunAnim.I.aim(0F) > 0F && fov[0] < 1F, "the use key aims and zooms");
        int mag = ((GunItem) RItems.PLASMA_PISTOL.get()).type.mag;
        assertEquals(mag - 1, GunItem.ammo(GAME.player.m_21205_()), "one shot for one press of a semi-automatic");

        // With the magazine set to 0, a two-tick trigger press must start a reload instead of
        // firing.
        GunItem.setAmmo(GAME.player.m_21205_(), 0);
        GAME.tick();
        KeyMapping.m_90837_(attack.getKey(), true);
        ticks(2);
        KeyMapping.m_90837_(attack.getKey(), false);
        assertTrue(GunItem.reloadLeft(GAME.player.m_21205_()) > 0, "a dry trigger press reloads");

        // The rail cannon spends nothing during 30 ticks of holding attack. Its one round goes
        // only in the two ticks after release.
        GAME.player.m_150109_().m_6836_(0, new ItemStack(RItems.RAIL_CANNON.get()));
        ticks(25);
        int charged = GunItem.ammo(GAME.player.m_21205_());
        KeyMapping.m_90837_(attack.getKey(), true);
        ticks(30);
        assertEquals(charged, GunItem.ammo(GAME.player.m_21205_()), "the rail only charges while held");
        KeyMapping.m_90837_(attack.getKey(), false);
        ticks(2);
        assertEquals(charged - 1, GunItem.ammo(GAME.player.m_21205_()), "and fires on release");
    }
}
