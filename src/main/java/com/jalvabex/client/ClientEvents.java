/*
 * Runs the mod's client-side per-tick and per-frame work through Forge event subscriptions.
 * onClientTick, in the END phase and only while a player and level exist, handles the reload and
 * inspect keys, gun input, jetpack thrust, the portal counter, boss music and ping expiry.
 * onRenderTick spends the recoil queued in ClientHooks, and onPlaySound wraps eligible sounds of
 * this mod in FalloffSound. onRenderLevel draws beams, sky bodies and outlined ping boxes at
 * different render stages. The static music and portalTicks fields carry state from one tick to
 * the next.
 */
package com.jalvabex.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.jalvabex.client.gun.GunAnim;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.item.JetpackItem;
import com.jalvabex.network.JetpackPacket;
import com.jalvabex.network.ReloadPacket;
import com.jalvabex.network.RiftNet;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/** Client-side ticking (portal timer, reload/inspect keys), jetpack lift, boss music, recoil. */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "jalvabex")
public final class ClientEvents {

    private ClientEvents() {}

    /**
     * The one BossMusic this class still steers; instances replaced after fadeOut are no longer
     * referenced here and stop themselves once silent.
     */
    private static BossMusic music;
    public static int portalTicks;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        // Forgetting the music here means the next boss encounter starts a fresh BossMusic.
        if (p == null || mc.f_91073_ == null) { music = null; return; }
        while (ClientSetup.RELOAD.m_90859_()) RiftNet.toServer(new ReloadPacket());
        while (ClientSetup.INSPECT.m_90859_()) GunAnim.I.inspect();

        GunInput.tick(mc, p);

        // Jetpack: holding jump while airborne gives upward thrust.
        ItemStack jp = JetpackItem.worn(p);
        // Besides the conditions named above, thrust needs a non-empty worn jetpack and one of:
        // fuel above 0, the f_35937_ flag, or an ENERGY_CELL found by hasCell.
        if (!jp.m_41619_()
                && mc.f_91066_.f_92089_.m_90857_()
                && !p.m_20096_()
                && !p.m_150110_().f_35935_
                && !p.m_20069_()
                && (JetpackItem.fuel(jp) > 0 || p.m_150110_().f_35937_ || hasCell(p))) {
            Vec3 v = p.m_20184_();
            // Horizontal speed grows 2% and vertical gains 0.11 capped at 0.42: falling at -0.3
            // becomes -0.19, rising at 0.35 becomes 0.42.
            p.m_20334_(v.f_82479_ * 1.02, Math.min(v.f_82480_ + 0.11, 0.42), v.f_82481_ * 1.02);
            p.m_183634_();
            // One JetpackPacket goes to the server for every tick thrust is applied.
            RiftNet.toServer(new JetpackPacket());
        }

        // Time spent standing in a rift portal.
        boolean inPortal = mc.f_91073_.m_8055_(p.m_20183_())
                .m_60713_(RBlocks.RIFT_PORTAL.get())
                || mc.f_91073_.m_8055_(p.m_20183_().m_7494_())
                .m_60713_(RBlocks.RIFT_PORTAL.get());
        // Rises by 1 per tick inside and drops by 4 outside, never below 0: 10 ticks in, then
        // outside gives 6, 2, 0.
        portalTicks = inPortal ? portalTicks + 1 : Math.max(0, portalTicks - 4);

        tickMusic(mc, p);
        // A ping is removed once its until tick is earlier than the current game time.
        ClientHooks.PINGS.removeIf(ping -> ping.until() < mc.f_91073_.m_46467_());
    }

    private static boolean hasCell(LocalPlayer p) {
        return p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(RItems.ENERGY_CELL.get()));
    }

    /**
     * Boss encounters own the soundtrack: the Colossus picks its theme by
     * stage, other bosses by kind, vanilla music is stopped meanwhile, and the
     * boss theme fades out once no boss is near.
     */
    private static void tickMusic(Minecraft mc, LocalPlayer p) {
        // A nearby Colossus overrides everything, phase by phase.
        RiftColossus colossus = null;
        // Takes the first awake, alive Colossus whose m_20280_ to the player is under 150 squared,
        // ignoring other bosses.
        for (Entity e : mc.f_91073_.m_104735_()) {
            if (e instanceof RiftColossus c && c.m_6084_()
                    && c.sleepState() != RiftColossus.ASLEEP
                    && c.m_20280_(p) < 150.0 * 150.0) { colossus = c; break; }
        }
        if (colossus != null) {
            int st = colossus.stage();
            String key = "colossus" + st;
            // A stage change such as 0 to 1 gives "colossus1" against "colossus0", so the old
            // theme fades out while the new one fades in.
            if (!key.equals(music == null ? null : music.kind)) {
                if (music != null) music.fadeOut();
                // Stage 0 picks the first theme, 1 the second, and any other stage the third.
                var ev = st == 0 ? RSounds.MUSIC_BOSS_COLOSSUS_1.get()
                        : st == 1 ? RSounds.MUSIC_BOSS_COLOSSUS_2.get()
                                : RSounds.MUSIC_BOSS_COLOSSUS_3.get();
                music = new BossMusic(key, ev);
                mc.m_91106_().m_120367_(music);
            } else music.keep();
            mc.m_91397_().m_120186_();
            // Returning skips the done cleanup and the ordinary boss search while a Colossus is
            // present.
            return;
        }
        // Otherwise the nearest living boss within 56 blocks picks the theme.
        RiftBoss nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : mc.f_91073_.m_104735_()) {
            if (e instanceof RiftBoss b && b.m_6084_()) {
                double d = b.m_20280_(p);
                // Only a strictly smaller distance replaces the current pick, so ties keep the
                // entity found first.
                if (d < 56.0 * 56.0 && d < best) { best = d; nearest = b; }
            }
        }
        // Dropping a finished instance first means a boss still in range gets a fresh BossMusic
        // instead of a dead one.
        if (music != null && music.done()) music = null;
        if (nearest != null) {
            // Kinds compare by identity here, unlike the string equals in the Colossus branch.
            if (music == null || music.kind != nearest.kind()) {
                if (music != null) music.fadeOut();
                music = new BossMusic(nearest.kind(), nearest.kind().music());
                mc.m_91106_().m_120367_(music);
            } else {
                music.keep();
            }
            mc.m_91397_().m_120186_();
        } else if (music != null) {
            music.fadeOut();
        }
    }

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.START || ClientHooks.pendingRecoil <= 0F) return;
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        // Without a player the queued recoil is discarded, so it cannot land on a later session.
        if (p == null) { ClientHooks.pendingRecoil = 0F; return; }
        // Spend 35% of the outstanding recoil per frame (min 0.15°) — the
        // view rises and settles over a few frames instead of teleporting.
        float step = Math.max(0.15F, ClientHooks.pendingRecoil * 0.35F);
        // Clamping stops the last step overshooting: from 1.0 the steps are 0.35, 0.2275 and so
        // on, and once 0.1 remains the 0.15 floor is cut to 0.1, leaving exactly 0.
        step = Math.min(step, ClientHooks.pendingRecoil);
        // Subtracts step from m_146909_ and clamps the result to -90..90.
        p.m_146926_(Mth.m_14036_(p.m_146909_() - step, -90F, 90F));
        // A whisker of horizontal wobble.
        p.m_146922_(p.m_146908_() + (p.m_217043_().m_188501_() - 0.5F) * step * 0.3F);
        ClientHooks.pendingRecoil -= step;
    }

    /** Wraps this mod's positional, non-music, non-tickable sounds in a distance falloff. */
    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        SoundInstance s = event.getSound();
        // Only sounds whose m_7904_ namespace is "jalvabex" are considered.
        if (s == null || !s.m_7904_().m_135827_().equals("jalvabex")) return;
        if (s.m_7796_() || s.m_7438_() == SoundInstance.Attenuation.NONE) return;
        // Skipping existing FalloffSound instances means a wrapped sound is never wrapped again.
        if (s instanceof FalloffSound) return;
        if (s.m_7904_().m_135815_().startsWith("music.")) return;
        if (s instanceof TickableSoundInstance) return;
        event.setSound(new FalloffSound(s));
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) BeamFx.render(event.getPoseStack(), event.getCamera().m_90583_(), event.getPartialTick());
        // The sky stage returns here, so only the translucent-blocks stage below can draw pings.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_SKY) {
            RiftSky.renderBodies(event.getPoseStack(), event.getPartialTick());
            return;
        }
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS
                || ClientHooks.PINGS.isEmpty()) return;

        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        pose.m_85836_();
        // Translating by the negative camera position lets box take raw world coordinates; the
        // matching pop is at the end.
        pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        Matrix4f m = pose.m_85850_().m_252922_();
        // With depth testing off, the outlines show through terrain; both render states are
        // restored after drawing.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.lineWidth(2.0F);
        BufferBuilder bb = Tesselator
                .m_85913_().m_85915_();
        bb.m_166779_(VertexFormat.Mode.DEBUG_LINES,
                DefaultVertexFormat.f_85815_);
        long now = Minecraft.m_91087_().f_91073_.m_46467_();
        for (ClientHooks.Ping ping : ClientHooks.PINGS) {
            // Full opacity until the last 40 ticks, then a linear fade: 20 ticks left gives a =
            // 0.5 and alpha 110.
            float a = Math.min(1F, (ping.until() - now) / 40F);
            // Unpacks 0xRRGGBB into 0..255 channels.
            int r = (ping.color() >> 16) & 0xFF, g = (ping.color() >> 8) & 0xFF, b = ping.color() & 0xFF;
            // Insetting by 0.1 with size 0.8 keeps the outline inside its block.
            box(bb, m, ping.pos().m_123341_() + 0.1F, ping.pos().m_123342_() + 0.1F,
                    ping.pos().m_123343_() + 0.1F, 0.8F, r, g, b, (int) (220 * a));
        }
        Tesselator.m_85913_().m_85914_();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        pose.m_85849_();
    }

    private static void box(BufferBuilder bb, Matrix4f m,
            float x, float y, float z, float s, int r, int g, int b, int a) {
        // Corners 0-3 are the bottom face and 4-7 the top face, listed in the same order.
        float[][] c = {
                {x, y, z}, {x+s, y, z}, {x+s, y, z+s}, {x, y, z+s},
                {x, y+s, z}, {x+s, y+s, z}, {x+s, y+s, z+s}, {x, y+s, z+s}
        };
        // Twelve edges: the bottom ring, the top ring and four verticals; each emits a vertex
        // pair, as DEBUG_LINES expects.
        int[][] edges = {{0,1},{1,2},{2,3},{3,0},{4,5},{5,6},{6,7},{7,4},{0,4},{1,5},{2,6},{3,7}};
        for (int[] e : edges) {
            bb.m_252986_(m, c[e[0]][0], c[e[0]][1], c[e[0]][2]).m_6122_(r, g, b, a).m_5752_();
            bb.m_252986_(m, c[e[1]][0], c[e[1]][1], c[e[1]][2]).m_6122_(r, g, b, a).m_5752_();
        }
    }
}
