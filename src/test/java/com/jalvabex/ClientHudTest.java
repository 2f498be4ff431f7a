/*
 * Renders the mod's HUD overlays, boss bars and two screens into a recording GuiGraphics, then
 * checks the recorded strings, filled rectangles with colours, gradient and item counts, and
 * tooltips. Overlays are called directly with the window's size. Overlay cancelling and boss bar
 * handling are seen through Forge event listeners during one tick. Each test starts with the
 * player on a block at x 12000. Cleanup clears that block and the one above it, empties the
 * inventory, closes any screen, returns the player to the origin and runs 12 ticks. overlaysDrawn
 * is also used by ClientEffectsTest.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.block.FabricatorRecipes;
import com.jalvabex.client.BossBars;
import com.jalvabex.client.ColossusHud;
import com.jalvabex.client.RiftHud;
import com.jalvabex.client.screen.CodexScreen;
import com.jalvabex.client.screen.FabricatorScreen;
import com.jalvabex.entity.boss.ChronoWarden;
import com.jalvabex.entity.boss.ColossusRig;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.item.GunItem;
import com.jalvabex.menu.FabricatorMenu;
import com.jalvabex.network.ColossusGripPacket;
import com.jalvabex.network.RiftNet;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 18, HUD and screens: the overlays, boss bars, codex and fabricator screens draw what they read, and take clicks. */
class ClientHudTest {
    private static final StandInLauncher GAME = TestGame.GAME;
    private static final BlockPos FLOOR = new BlockPos(12000, 63, 0);

    /** GUI graphics that note what is drawn: text, filled rectangles (x1, y1, x2, y2, colour), gradients, items and tooltips. */
    private static final class Drawn extends GuiGraphics {
        final List<String> text = new ArrayList<>();
        final List<List<Integer>> fills = new ArrayList<>();
        final List<Component> tooltips = new ArrayList<>();
        int gradients, items;

        Drawn() { super(Minecraft.m_91087_(), null); }

        /**
         * Returns x unchanged as the end position, so code that places text after a string sees it
         * as zero width.
         */
        @Override public int m_280056_(Font font, String s, int x, int y, int color, boolean shadow) { text.add(s); return x; }
        @Override public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(List.of(x1, y1, x2, y2, color)); }
        @Override public void m_280024_(int x1, int y1, int x2, int y2, int from, int to) { gradients++; }
        @Override public void m_280480_(ItemStack stack, int x, int y) { items++; }
        @Override public void m_280557_(Font font, Component c, int x, int y) { tooltips.add(c); }
    }

    private static Minecraft mc() { return Minecraft.m_91087_(); }

    /**
     * Window width and height handed to each render call; expected fill coordinates are worked out
     * from them, such as the centre w/2, h/2.
     */
    private static int w() { return mc().m_91268_().m_85445_(); }

    private static int h() { return mc().m_91268_().m_85446_(); }

    @BeforeEach
    void standAt12000() {
        GAME.server.m_129783_().m_7731_(FLOOR, Blocks.f_50652_.m_49966_(), 3);
        GAME.player.m_7678_(12000.5, 64, 0.5, 0F, 0F);
    }

    @AfterEach
    void putBack() {
        TestGame.discardNear(12000);
        // The block above FLOOR is cleared too, because the rift HUD test puts a portal there.
        GAME.server.m_129783_().m_7731_(FLOOR.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
        GAME.server.m_129783_().m_7731_(FLOOR, Blocks.f_50016_.m_49966_(), 3);
        GAME.player.m_150109_().m_6211_();
        GAME.player.m_7678_(0.5, 64, 0.5, 0F, 0F);
        mc().m_91152_(null);
        for (int i = 0; i < 12; i++) GAME.tick();
    }

    @Test
    void riftHudDrawsGunPanelFuelBearingAndPortalTint() {
        // Sets up one thing for each part of the panel: a rifle at 5 rounds, a locator at offsets
        // 30 and 40 from the player's block (50 blocks away), a jetpack worn and a portal in the
        // player's block. The panel text comes out in the order "5 / 32", the cells key, "J", "v",
        // "50m".
        ItemStack rifle = new ItemStack(RItems.PULSE_RIFLE.get());
        GunItem.setAmmo(rifle, 5);
        ItemStack locator = new ItemStack(RItems.RIFT_LOCATOR.get());
        locator.m_41784_().m_128405_("TX", 12030);
        locator.m_41784_().m_128405_("TZ", 40);
        GAME.player.m_150109_().m_6836_(0, rifle);
        GAME.player.m_8061_(EquipmentSlot.OFFHAND, locator);
        GAME.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(RItems.JETPACK.get()));
        GAME.server.m_129783_().m_7731_(FLOOR.m_7494_(), RBlocks.RIFT_PORTAL.get().m_49966_(), 3);
        GAME.tick();

        Drawn g = new Drawn();
        new RiftHud().render(null, g, 0F, w(), h());
        assertEquals(List.of("5 / 32", "hud.jalvabex.cells", "J", "v", "50m"), g.text);
        assertEquals(2, g.gradients, "the portal tint");
        // The HUD cancels the vanilla crosshair but not the hotbar. It fills its own one-pixel
        // crosshair from (w/2, h/2) to (w/2+1, h/2+1) in 0xE646E8FF.
        List<ResourceLocation> drawn = overlaysDrawn();
        assertTrue(!drawn.contains(VanillaGuiOverlay.CROSSHAIR.id()) && drawn.contains(VanillaGuiOverlay.HOTBAR.id())
                && g.fills.contains(List.of(w() / 2, h() / 2, w() / 2 + 1, h() / 2 + 1, 0xE646E8FF)), "the HUD's crosshair replaces the vanilla one");

        // With the held rifle set to 0 rounds and one tick passed, the panel must show the empty
        // key.
        GunItem.setAmmo(GAME.player.m_21205_(), 0);
        GAME.tick();
        g = new Drawn();
        new RiftHud().render(null, g, 0F, w(), h());
        assertTrue(g.text.contains("hud.jalvabex.empty"), g.text.toString());
    }

    /** The GUI overlays one frame draws: those whose Pre event the mod did not cancel. */
    static List<ResourceLocation> overlaysDrawn() {
        // A listener added with default options is not called for events already cancelled, so
        // overlays the mod cancels never reach this list. Unregistering in finally stops a failed
        // tick from leaving the listener on the bus.
        List<ResourceLocation> drawn = new ArrayList<>();
        Consumer<RenderGuiOverlayEvent.Pre> listen = e -> drawn.add(e.getOverlay().id());
        MinecraftForge.EVENT_BUS.addListener(RenderGuiOverlayEvent.Pre.class, listen);
        try {
            GAME.tick();
        } finally {
            MinecraftForge.EVENT_BUS.unregister(listen);
        }
        return drawn;
    }

    @Test
    void colossusHudDrawsGripMeterAndOpenWeakSpots() throws ReflectiveOperationException {
        // Grip 20 with both flags true makes "SLIPPING!" the first text. Grip 100 with both flags
        // false is sent after the render, so this HUD state does not carry into later tests.
        RiftNet.toPlayer(GAME.player, new ColossusGripPacket(20F, true, true));
        RiftColossus c = ClientRenderTest.clientColossus();
        // The look passes 10 degrees above the open spot, which shows below the crosshair.
        Vec3 d = c.boxes(0F).get(ColossusRig.SPOT_BOX[0]).center().m_82546_(mc().f_91074_.m_20299_(0F));
        // Yaw atan2(-dx, dz) and pitch -atan2(dy, horizontal distance) aim straight at the spot's
        // centre from the eye; subtracting 10 degrees turns the view upward.
        GAME.player.m_7678_(12000.5, 64, 0.5, (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)),
                (float) Math.toDegrees(-Math.atan2(d.f_82480_, Math.hypot(d.f_82479_, d.f_82481_))) - 10F);
        GAME.tick();
        Drawn g = new Drawn();
        new ColossusHud().render(null, g, 0F, w(), h());
        RiftNet.toPlayer(GAME.player, new ColossusGripPacket(100F, false, false));
        assertEquals("SLIPPING!", g.text.get(0));
        // Every text after the header is one distance marker, so one extra string means one open
        // spot, which matches clientColossus opening only spot 0.
        assertEquals(1, g.text.size() - 1, "one marker, for the one open spot: " + g.text);
        assertTrue(g.text.get(1).matches("\\d+m"), g.text.get(1));

        // Aiming a gun zooms in, so the marker moves out from the middle of the screen.
        GAME.player.m_150109_().m_6836_(0, new ItemStack(RItems.PULSE_RIFLE.get()));
        KeyMapping use = mc().f_91066_.f_92095_;
        KeyMapping.m_90837_(use.getKey(), true);
        // Ten ticks of holding use with a rifle in hand; the same spot's bracket must then sit
        // more than 5 pixels lower than before.
        for (int i = 0; i < 10; i++) GAME.tick();
        Drawn zoomed = new Drawn();
        new ColossusHud().render(null, zoomed, 0F, w(), h());
        KeyMapping.m_90837_(use.getKey(), false);
        assertTrue(bracketTop(zoomed) > bracketTop(g) + 5, bracketTop(g) + " then " + bracketTop(zoomed));
    }

    /** The top of the weak spot marker's bracket: its first fill one pixel wide. */
    private static int bracketTop(Drawn g) {
        // The bracket's fills are the ones with x2 - x1 == 1. The first one's y1 is taken, and
        // orElseThrow fails the test when no marker was drawn.
        return g.fills.stream().filter(f -> f.get(2) - f.get(0) == 1).findFirst().orElseThrow().get(1);
    }

    /**
     * One frame with a vanilla boss bar (the wither's) shown below the others: the bar events that reach vanilla drawing, as name@y.
     * BossBars takes each of the mod's bars (the event canceled, the next bar 41 lower), so only the wither's is left.
     */
    private static List<String> frameWithWitherBar() {
        // The wither bar is added for the player and removed in finally, so each call sees one
        // tick of vanilla bar events. With no mod bar taken the wither sits at y 12; with one
        // taken it sits 41 lower, at 53.
        ServerBossEvent wither = new ServerBossEvent(Component.m_237115_("entity.minecraft.wither"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
        List<String> vanilla = new ArrayList<>();
        Consumer<CustomizeGuiOverlayEvent.BossEventProgress> listen = e -> vanilla.add(e.getBossEvent().m_18861_().getString() + "@" + e.getY());
        MinecraftForge.EVENT_BUS.addListener(CustomizeGuiOverlayEvent.BossEventProgress.class, listen);
        wither.m_6543_(GAME.player);
        try {
            GAME.tick();
        } finally {
            MinecraftForge.EVENT_BUS.unregister(listen);
            wither.m_7706_();
        }
        return vanilla;
    }

    @Test
    void aSummonedBossStandsInTheClientLevelAndItsBarIsDrawnEachFrame() {
        // The command spawns a warden within 16 blocks of FLOOR. The client keeps a separate
        // entity under the same id at the same position.
        GAME.command("jalvabex boss warden");
        GAME.tick();
        ChronoWarden warden = GAME.server.m_129783_().m_45976_(ChronoWarden.class, new AABB(FLOOR).m_82400_(16)).get(0);
        Entity copy = mc().f_91073_.m_6815_(warden.m_19879_());
        assertTrue(copy instanceof ChronoWarden && copy != warden && copy.m_20182_().equals(warden.m_20182_()), "the client's own copy");
        // Checked over two frames, so the warden's bar is taken every frame and not only the
        // first.
        for (int frame = 0; frame < 2; frame++) assertEquals(List.of("entity.minecraft.wither@53"), frameWithWitherBar());
    }

    @Test
    void bossBarsDrawEachBossAndLeaveOthersAlone() {
        // Five bosses, plus a warden made an echo, are each spawned alone with no AI. Each one
        // must push the wither bar down to 53, and is removed with a tick before the next.
        List<Mob> bosses = new ArrayList<>();
        for (var type : List.of(REntities.SENTINEL_PRIME, REntities.HIVE_QUEEN, REntities.CHRONO_WARDEN, REntities.VOID_LEVIATHAN, REntities.RIFT_COLOSSUS))
            bosses.add(type.get().m_20615_(GAME.server.m_129783_()));
        RiftBoss echo = REntities.CHRONO_WARDEN.get().m_20615_(GAME.server.m_129783_());
        echo.makeEcho();
        bosses.add(echo);
        for (Mob boss : bosses) {
            boss.m_21557_(true);
            boss.m_7678_(12010.5, 64, 0.5, 0F, 0F);
            GAME.server.m_129783_().m_7967_(boss);
            GAME.tick();
            assertEquals(List.of("entity.minecraft.wither@53"), frameWithWitherBar(), boss.m_5446_().getString());
            boss.m_146870_();
            GAME.tick();
        }
        // With every boss gone, no mod bar is taken and the wither bar is back at 12.
        assertEquals(List.of("entity.minecraft.wither@12"), frameWithWitherBar(), "with the bosses gone, their bars are");
    }

    @Test
    void codexAndFabricatorScreensDrawAndTakeClicks() {
        CodexScreen codex = new CodexScreen();
        mc().m_91152_(codex);
        // The codex is centred at 340 by 210. Its chapter rows start 22 below the top and are 18
        // apart, so row 9 is clicked at y + 22 + 162 + 4 = y + 188, opening chapter 9.
        int x = (w() - 340) / 2, y = (h() - 210) / 2;
        assertTrue(codex.m_6375_(x + 10, y + 22 + 9 * 18 + 4, 0), "the fabricator chapter is clicked");
        Drawn g = new Drawn();
        codex.m_88315_(g, 0, 0, 0F);
        assertTrue(g.text.contains("codex.jalvabex.9.title"), g.text.toString());
        // At least 11 chapter icons, plus two items for each fabricator recipe.
        assertTrue(g.items >= 11 + 2 * FabricatorRecipes.ALL.size(), "chapter icons and the recipes' items");
        // A click in the page area at (x+200, y+100) is not taken, while a click on row 0 is.
        assertFalse(codex.m_6375_(x + 200, y + 100, 0));
        assertTrue(codex.m_6375_(x + 10, y + 22 + 4, 0));

        // Progress 5 of 10 and energy 2000 of 4000, both half way.
        SimpleContainerData data = new SimpleContainerData(4);
        data.m_8050_(0, 5);
        data.m_8050_(1, 10);
        data.m_8050_(2, 2000);
        data.m_8050_(3, 4000);
        FabricatorMenu menu = new FabricatorMenu(1, mc().f_91074_.m_150109_(), new SimpleContainer(4), data);
        FabricatorScreen screen = new FabricatorScreen(menu, mc().f_91074_.m_150109_(), Component.m_237113_("Fabricator"));
        mc().m_91152_(screen);
        // The screen is centred at 176 by 166. Half progress fills 18 pixels, from left+70 to
        // left+88. Rendering with the mouse at (left+18, top+30) puts it inside the energy fill,
        // from left+15..21 and top+27..50, which gives the one energy tooltip.
        int left = (w() - 176) / 2, top = (h() - 166) / 2;
        g = new Drawn();
        screen.m_88315_(g, left + 18, top + 30, 0F);
        assertTrue(g.fills.contains(List.of(left + 70, top + 38, left + 88, top + 42, 0xFF46E8FF)), "progress half way");
        assertTrue(g.fills.contains(List.of(left + 15, top + 27, left + 21, top + 50, 0xFFB06CFF)), "energy half full");
        assertEquals(List.of(Component.m_237110_("gui.jalvabex.energy", 2000, 4000).m_214077_()), g.tooltips.stream().map(Component::m_214077_).toList());
    }
}
