package com.jalvabex.client;

import com.jalvabex.client.gun.GunAnim;
import com.jalvabex.item.GunItem;
import com.jalvabex.item.GunType;
import com.jalvabex.item.JetpackItem;
import com.jalvabex.registry.RItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Mod HUD: the violet portal warp overlay, the gun panel (ammo + cells, reload bar or the empty
 * prompt, rail charge bar and crosshair), a jetpack fuel bar left of the hotbar while a jetpack
 * is worn, and a bearing strip when a held rift locator tracks a target.
 */
public class RiftHud implements IGuiOverlay {

    @Override
    public void render(ForgeGui gui, GuiGraphics g, float partial, int w, int h) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (p == null || mc.f_91066_.f_92062_) { return; }
        // Drawn first so the gun, fuel and bearing panels sit on top of the tint.
        portalWarp(g, w, h, partial);
        Font font = mc.f_91062_;

        ItemStack held = p.m_21205_();
        if (held.m_41720_() instanceof GunItem gun) {
            gunPanel(g, font, p, held, gun, w, h);
        }

        ItemStack pack = JetpackItem.worn(p);
        if (!pack.m_41619_()) {
            float f = JetpackItem.fuel(pack) / (float) JetpackItem.MAX_FUEL;
            // w / 2 - 91 is the left edge of the 182-px hotbar, and the bar sits 14 px further
            // left.
            int x = w / 2 - 91 - 14;
            int y = h - 40;
            g.m_280509_(x, y, x + 6, y + 34, 0xAA101018);
            // The fill is inset 1 px inside the 34-px frame. Half fuel gives 16 px, and at a
            // quarter or less it turns red.
            int fh = Math.round(32 * f);
            g.m_280509_(x + 1, y + 33 - fh, x + 5, y + 33, f > 0.25f ? 0xFFFF8A2A : 0xFFFF3030);
            g.m_280056_(font, "J", x - 7, y + 13, 0xFFFFB070, true);
        }

        // The main hand wins; the offhand stack is shown only when the main hand holds no locator.
        ItemStack loc = held.m_150930_(RItems.RIFT_LOCATOR.get()) ? held
            : p.m_21206_().m_150930_(RItems.RIFT_LOCATOR.get()) ? p.m_21206_() : ItemStack.f_41583_;
        if (!loc.m_41619_() && loc.m_41782_() && loc.m_41783_().m_128441_("TX")) {
            bearing(g, font, p, loc, w);
        }
    }

    private static void gunPanel(GuiGraphics g, Font font, LocalPlayer p, ItemStack stack,
                                 GunItem gun, int w, int h) {
        int ammo = GunItem.ammo(stack);
        int mag = gun.type.mag;
        int cells = p.m_150109_().m_18947_(RItems.ENERGY_CELL.get());
        int x = w / 2 + 98;
        int y = h - 34;
        g.m_280509_(x, y, x + 74, y + 28, 0x99101018);
        g.m_280509_(x, y, x + 2, y + 28, 0xFF46E8FF);
        // Integer division: a mag of 20 turns yellow at 5 or fewer rounds. A mag under 4 has no
        // yellow stage, only red at 0.
        int color = ammo == 0 ? 0xFFFF4040 : ammo <= mag / 4 ? 0xFFFFCC33 : 0xFFFFFFFF;
        g.m_280056_(font, ammo + " / " + mag, x + 6, y + 4, color, true);
        g.m_280614_(font, Component.m_237110_("hud.jalvabex.cells", new Object[]{cells}), x + 6, y + 16,
            0xFF9FD8FF, true);

        int reload = GunItem.reloadLeft(stack);
        if (reload > 0) {
            // Progress runs from 0 to 1. A reload of 40 with 10 ticks left gives 0.75, which is 50
            // of the 66 px.
            float f = 1f - reload / (float) gun.type.reload;
            g.m_280509_(x + 4, y + 26, x + 70, y + 27, 0xFF333333);
            g.m_280509_(x + 4, y + 26, x + 4 + Math.round(66 * f), y + 27, 0xFFFFCC33);
            g.m_280653_(font,
                Component.m_237115_("hud.jalvabex.reloading"), w / 2,
                h / 2 + 12, 0xFFFFCC33);
        } else if (ammo == 0) {
            g.m_280653_(font, Component.m_237110_("hud.jalvabex.empty",
                new Object[]{ClientSetup.RELOAD.m_90863_()}),
                w / 2, h / 2 + 12, 0xFFFF5050);
        }
        // railgun charge bar
        float charge = GunAnim.I.charge(0f);
        if (gun.type == GunType.RAIL_CANNON && charge > 0f) {
            int bw = 40;
            g.m_280509_(w / 2 - bw / 2, h / 2 + 8, w / 2 + bw / 2, h / 2 + 10, 0x88000000);
            g.m_280509_(w / 2 - bw / 2, h / 2 + 8, w / 2 - bw / 2 + Math.round(bw * charge), h / 2 + 10,
                charge >= 1f ? 0xFF46E8FF : 0xFFFFFFFF);
        }

        crosshair(g, p, w, h);
    }

    /**
     * Hip-fire crosshair: four bars whose gap widens with recoil kick, movement and being
     * airborne, plus a centre pixel. Fades out while aiming; at full aim an optic reticle
     * replaces it.
     */
    private static void crosshair(GuiGraphics g, LocalPlayer p, int w, int h) {
        GunAnim anim = GunAnim.I;
        float pt = Minecraft.m_91087_().m_91296_();
        float aim = anim.aim(pt);
        // Skipped in the same view where GunInput.onOverlay keeps the vanilla crosshair, so
        // exactly one crosshair shows.
        if (!Minecraft.m_91087_().f_91066_.m_92176_().m_90612_()) return;
        // ADS: the crosshair fades out and the optic's reticle fades in.
        if (aim > 0.85f && p.m_21205_().m_41720_() instanceof GunItem gun
            && gun.type != GunType.PLASMA_PISTOL) { // the pistol has no optic
            // Reticle alpha ramps from 0 to 255 across aim 0.85 to 1; aim 0.925 gives about 127.
            reticle(g, w / 2, h / 2, gun.type == GunType.RAIL_CANNON ? 0x46E8FF : 0xFF4040,
                (int)(255 * (aim - 0.85f) / 0.15f));
            return;
        }
        // For the pistol, nothing at all is drawn above aim 0.6.
        if (aim > 0.6f) return; // mid-blend: nothing, avoids a double reticle
        float move = (float) Math.min(1, p.m_20184_().m_165924_() * 8);
        float kick = anim.kick(pt);
        // At rest on the ground the gap is 3. Full kick, full movement and being airborne give 3 +
        // 6 + 4 + 3 = 16.
        int gap = Math.round(3 + kick * 6 + move * 4 + (p.m_20096_() ? 0 : 3));
        // Alpha falls from 230 at aim 0 to 0 at aim 0.6.
        int a = (int)(230 * (1f - aim / 0.6f));
        int col = (a << 24) | 0xE8FBFF;
        int cx = w / 2, cy = h / 2;
        // four bars around the cursor, offset by the rounded gap
        g.m_280509_(cx - gap - 4, cy, cx - gap, cy + 1, col); // ←
        g.m_280509_(cx + gap + 1, cy, cx + gap + 5, cy + 1, col); // →
        g.m_280509_(cx, cy - gap - 4, cx + 1, cy - gap, col); // ↑
        g.m_280509_(cx, cy + gap + 1, cx + 1, cy + gap + 5, col); // ↓
        g.m_280509_(cx, cy, cx + 1, cy + 1, (a << 24) | 0x46E8FF); // hairline cursor
    }

    /** an optic reticle: ring, centre pixel and three pips. */
    private static void reticle(GuiGraphics g, int cx, int cy, int rgb, int alpha) {
        // Clamped to one byte before the shift, so an out-of-range alpha cannot spill into the
        // sign bit or wrap.
        int col = (Math.max(0, Math.min(255, alpha)) << 24) | rgb;
        int r = 7;
        for (int i = 0; i < 48; i++) // ring of 48 sampled points on the pixel grid
            {
            double a = i * Math.PI * 2 / 48;
            // 48 samples on a radius-7 circle, whose circumference is about 44 px, so rounded
            // neighbours touch and leave no gaps.
            int x = cx + (int) Math.round(Math.cos(a) * r), y = cy + (int) Math.round(Math.sin(a) * r);
            g.m_280509_(x, y, x + 1, y + 1, col);
        }
        g.m_280509_(cx, cy, cx + 1, cy + 1, col); // centre pixel
        // Pips go left, right and below only; none is drawn above the centre.
        g.m_280509_(cx - 12, cy, cx - 9, cy + 1, col);
        g.m_280509_(cx + 10, cy, cx + 13, cy + 1, col);
        g.m_280509_(cx, cy + 10, cx + 1, cy + 13, col);
    }

    private static void bearing(GuiGraphics g, Font font, LocalPlayer p, ItemStack loc, int w) {
        // The +0.5 aims at the centre of the target block.
        double dx = loc.m_41783_().m_128451_("TX") + 0.5 - p.m_20185_();
        double dz = loc.m_41783_().m_128451_("TZ") + 0.5 - p.m_20189_();
        // Horizontal distance only, ignoring height, truncated to whole metres.
        int dist = (int) Math.sqrt(dx * dx + dz * dz);
        // Degrees with 0 toward +Z and 90 toward -X, the same sense as the yaw it is compared
        // with.
        double target = Math.toDegrees(Math.atan2(-dx, dz));
        double rel = Mth.m_14175_(target - p.m_146908_());
        int cx = w / 2;
        int y = 22;
        // dark strip with a needle that turns green when facing the target
        g.m_280509_(cx - 60, y - 2, cx + 60, y + 18, 0x88101018);
        // 90 degrees maps to 56 px, so rel 45 puts the needle 28 px right. Anything past 90 pins
        // to the strip edge.
        int mx = cx + (int) Mth.m_14008_(rel / 90 * 56, -56, 56);
        g.m_280509_(mx - 1, y, mx + 2, y + 8, Math.abs(rel) < 10 ? 0xFF7DFF5A : 0xFFB06CFF);
        // Past 90 degrees the needle is pinned, so arrows show which way to turn instead.
        g.m_280137_(font, Math.abs(rel) > 90 ? (rel > 0 ? ">>" : "<<") : "v", mx,
                             y + 8, 0xFFFFFFFF);
        g.m_280056_(font, dist + "m", cx + 62, y + 4, 0xFFD8C8FF, true);
    }

    private static void portalWarp(GuiGraphics g, int w, int h, float partial) {
        int t = ClientEvents.portalTicks;
        if (t <= 0) {
            return;
        }
        // At 20 ticks f is 0.5, so a is 80; a reaches 160 at 40 ticks.
        float f = Math.min(1f, t / 40f); // 2s wind-up
        int a = (int) (f * 160);
        int pulse = (int) (Math.sin((t + partial) * 0.4) * 20);
        // The pulse swings by ±20. The lower clamp keeps the early, faint frames from going
        // negative.
        int alpha = Mth.m_14045_(a + pulse, 0, 220);
        // The two gradients meet at mid-screen: full alpha at the top and bottom edges, a third of
        // it in the middle.
        g.m_280024_(0, 0, w, h / 2, (alpha << 24) | 0x5A1A8A, (alpha / 3 << 24) | 0x2A0A4A);
        g.m_280024_(0, h / 2, w, h, (alpha / 3 << 24) | 0x2A0A4A, (alpha << 24) | 0x5A1A8A);
    }

}
