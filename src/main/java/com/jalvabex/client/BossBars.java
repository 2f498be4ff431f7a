package com.jalvabex.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.jalvabex.Jalvabex;
import com.jalvabex.entity.boss.RiftColossus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
	Rift-themed boss bars: replaces the vanilla bar with a chunky textured
	bar - per-boss energy fill, ghost trail, phase stripes, HP phase
	gems, and a big percent readout.
*/
@Mod.EventBusSubscriber(modid = "jalvabex", value = Dist.CLIENT)
public final class BossBars {
	/**
	 * The index is shared by KEYS, TEX, GEM, GEM_HI and SPEED, so their orders must match. Index 4
	 * is the Colossus and is hard-coded in theme() and onBar.
	 */
	private static final String[] KEYS = {"sentinel_prime", "hive_queen", "chrono_warden", "void_leviathan", "rift_colossus"};
	private static final ResourceLocation[] TEX = new ResourceLocation[KEYS.length];
	static {
		for (int i = 0; i < KEYS.length; i++)
			TEX[i] = Jalvabex.id("textures/gui/bossbar_" + KEYS[i] + ".png");
	}

	// The whole bar is drawn in a pose scaled down by SCALE; the
	// dimensions below are in texture pixels.
	private static final float SCALE = 0.7f;
	private static final int W = 256, H = 56;        // bar texture frame
	private static final int BX = 52, BY = 30;       // track inside frame
	private static final int BW = 192, BH = 10;      // track size when full
	/**
	 * Gem top-left corners in frame pixels. Each gem is 5×5.
	 */
	private static final int[][] GEMS = {{214, 45}, {224, 45}, {234, 45}};
	// Gem color and highlight per theme
	private static final int[] GEM = {0xFFE02A1E, 0xFFE040C0, 0xFFFFC040, 0xFF9A50F0, 0xFFFF8A20};
	private static final int[] GEM_HI = {0xFFFFB090, 0xFFFFC0F4, 0xFFFFF4C0, 0xFFE0C8FF, 0xFFFFE0A0};
	// Fill scroll speed (texture px/tick); a negative speed steps the
	// fill by 16 px once a second instead.
	private static final float[] SPEED = {0.6f, 0.35f, -1f, 0.8f, 1.2f};

	// Damage trail memory per boss: [trailFraction, lastFraction, lastHitTime]
	private static final Map<UUID, float[]> TRAIL = new HashMap<>();

	private BossBars() {}

	private static int theme(Component name) {
		// The Rift Colossus is one entity with three graduated phases - the
		// bar keeps one identity and only the gem accent steps from 1 to 3.
		if (name.getString().contains("Colossus")) return 4;
		// The Colossus is matched by displayed text before any translation key is checked.
		int t = themeOf(name);
		if (t >= 0) return t;
		for (Component c : name.m_7360_()) { // translatable names may keep the key in a child
			t = themeOf(c);
			if (t >= 0) return t;
		}
		return -1;
	}

	private static int themeOf(Component c) {
		if (c.m_214077_() instanceof TranslatableContents tc) {
			for (int i = 0; i < KEYS.length; i++)
				if (tc.m_237508_().equals("entity.jalvabex." + KEYS[i])) return i;
		}
		return -1;
	}

	@SubscribeEvent
	public static void onBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
		LerpingBossEvent boss = event.getBossEvent();
		int themeIndex = theme(boss.m_18861_());
		// Bars that match no theme are left to vanilla.
		if (themeIndex < 0) return;
		// The increment is round(56 × 0.7) + 2 = 41 px per bar.
		event.setCanceled(true);
		// Move the next bar down by the scaled frame height plus a gap
		event.setIncrement(Math.round(H * SCALE) + 2);
		// Keep the trail map bounded; stale bosses are dropped in one sweep.
		if (TRAIL.size() > 32) TRAIL.clear();

		GuiGraphics g = event.getGuiGraphics();
		Minecraft mc = Minecraft.m_91087_();
		// Time is in ticks plus the partial tick. It counts from 0 when no level is loaded.
		float time = (mc.f_91073_ != null ? mc.f_91073_.m_46467_() : 0) + mc.m_91296_();
		boolean echo = boss.m_18861_().getString().startsWith("Echo of");

		g.m_280168_().m_85836_();
		g.m_280168_().m_252880_(g.m_280182_() / 2f, event.getY() - 8, 0);
		// Uniform scale down
		g.m_280168_().m_85841_(SCALE, SCALE, 1f);
		int x0 = -124, y0 = 0; // in scaled space

		float hp = Mth.m_14036_(boss.m_142717_(), 0f, 1f);
		// Keyed by the boss event's UUID. A new entry starts with the trail equal to HP and
		// lastHitTime at -100, so the first draw neither flashes nor drains.
		float[] trail = TRAIL.computeIfAbsent(boss.m_18860_(), id -> new float[] {hp, hp, -100}); // [trail, last, lastHitTime]
		if (hp > trail[0]) trail[0] = hp; // heals snap the trail up at once
		if (hp < trail[1]) trail[2] = time; // a hit restarts the drain timer
		trail[1] = hp;
		// After 14 quiet ticks the trail drains 0.01 per draw. From 0.80 to HP 0.50 takes 30
		// draws.
		if (time - trail[2] > 14f) trail[0] = Math.max(hp, trail[0] - 0.010f); // slow catch-up

		RenderSystem.enableBlend();
		ResourceLocation tex = TEX[themeIndex];
		int ix = x0 + BX, iy = y0 + BY;
		// At hp 0.5, hpW is 96 of the 192 px track.
		int hpW = Math.round(BW * hp), trailW = Math.round(BW * trail[0]);

		// Moving energy: the empty track and the fill are scrolling
		// slices of the bar texture.
		float speed = SPEED[themeIndex];
		// For a negative speed, (int)(time/20)·16 % 32 flips between 0 and 16 every 20 ticks. For
		// speed 0.6 at time 100, (int)60 % 32 = 28, so the slice starts at u = 4.
		int scroll = speed < 0 ? (int) (time / 20f) * 16 % 32 : (int) (time * speed) % 32;
		if (echo) RenderSystem.setShaderColor(0.75f, 0.62f, 1f, 1f); // spectral phantom tint
		// The texture is 256×96: frame at v 0 (56 px tall), fill slice at v 64, empty track at v
		// 80.
		g.m_280163_(tex, ix, iy, 32 - scroll % 32, 80f, BW, BH, W, 96);

		// Ghost trail: the white wedge showing recent damage, flashing
		// briefly the instant a hit lands
		if (trailW > hpW) {
			g.m_280509_(ix + hpW, iy, ix + trailW, iy + BH,
				time - trail[2] < 4f ? 0xFFFFFFFF : 0xC0FFE8D8);
		}
		if (hpW > 0) g.m_280163_(tex, ix, iy, 32 - scroll % 32, 64f, hpW, BH, W, 96);
		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

		if (hpW > 0) {
			// Specular: a bright band scanning the fill; low alpha
			int band = (int) ((time * 2.5f) % 252f) - 30;
			for (int k = 0; k < 3 * 4; k++) { // 12 columns
				int bx = band + k;
				if (bx >= 0 && bx < hpW)
					g.m_280509_(ix + bx, iy + 1, ix + bx + 1, iy + BH - 2,
						(int) (80 * (1 - Math.abs(k - 6) / 6.0f)) << 24 | 0xFFFFFF);
			}
			// Bright cap at the fill edge
			g.m_280509_(ix + hpW - 1, iy, ix + hpW, iy + BH, 0xFFFFFFFF);
			// This second column is skipped when the fill is 1 px, so nothing is drawn left of the
			// track.
			if (hpW > 1) g.m_280509_(ix + hpW - 2, iy, ix + hpW - 1, iy + BH, 0x80FFFFFF);
			// Critical: the whole fill breathes toward white under 25 %
			if (hp < 0.25f) {
				int breath = (int) (96 * (0.5f + 0.5f * Mth.m_14031_(time * 0.5f)));
				g.m_280509_(ix, iy, ix + hpW, iy + BH, breath << 24 | 0xFFFFFF);
			}
		}

		// Graduated phase stripes: ticks at the ~33 % and ~67 % HP
		// breakpoints. The Colossus has none; its gems follow its stage.
		if (themeIndex != 4) for (int n : new int[] {W / 4, W / 2}) {
			// 64 and 128 px on the 192 px track are exactly 1/3 and 2/3.
			g.m_280509_(ix + n, iy, ix + n + 1, iy + BH, 0xD0000000);
			g.m_280509_(ix + n + 1, iy, ix + n + 2, iy + BH, 0x40FFFFFF);
		}
		if (echo) RenderSystem.setShaderColor(0.8f, 0.68f, 1f, 1f);
		// The frame is drawn after the fill so it overlays the track edges.
		g.m_280163_(tex, x0, y0, 0, 0, W, H, W, 96);
		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

		// HP phase gems: lit up to the current phase. The Colossus
		// steps them from its own stage instead of its HP.
		int phase = themeIndex == 4 ? colossusStage(mc)
				: hp > 2f / 3f ? 0 : hp > 1f / 3f ? 1 : 2;
		// Phase 0 lights the first gem, phase 2 lights all three.
		for (int i = 0; i < 3; i++) {
			int gx = x0 + GEMS[i][0], gy = y0 + GEMS[i][1];
			if (i <= phase) {
				g.m_280509_(gx, gy, gx + 5, gy + 5, GEM[themeIndex]);
				g.m_280509_(gx, gy, gx + 2, gy + 2, GEM_HI[themeIndex]);
				// The bottom-right shadow pixel halves each channel; the 0x7F7F7F mask and the
				// forced 0xFF alpha drop the bits shifted in from the byte above.
				g.m_280509_(gx + 4, gy + 4, gx + 5, gy + 5, 0xFF000000 | (GEM[themeIndex] >> 1) & 0x7F7F7F);
				// The current phase breathes with its gem color
				if (i == phase) {
					int breath = (int) (80 * (0.5f + 0.5f * Mth.m_14031_(time * 0.25f)));
					g.m_280509_(gx - 1, gy - 1, gx + 6, gy + 6, breath << 24 | GEM_HI[themeIndex] & 0xFFFFFF);
				}
			}
		}

		// Big percent readout (drop shadow, right aligned, fixed gray
		// cool so contrast never depends on the theme palette)
		String pct = Math.round(hp * 100) + "%";
		// The percent readout is right-aligned to x0 + 210.
		g.m_280056_(mc.f_91062_, pct, x0 + 210 - mc.f_91062_.m_92895_(pct), y0 + 44, 0xFFE8E0F0, true);
		if (echo) g.m_280056_(mc.f_91062_, "ECHO", x0 + BX + 2, y0 + 44, 0xFFD8B8FF, true);
		g.m_280168_().m_85849_();
	}

	/** The stage of the nearest Colossus within 200 blocks, clamped to
	    0..2; 0 without a level, a player or a Colossus in range. */
	private static int colossusStage(Minecraft mc) {
		if (mc.f_91073_ == null || mc.f_91074_ == null) return 0;
		RiftColossus best = null;
		double bd = Double.MAX_VALUE;
		for (RiftColossus c : mc.f_91073_.m_45976_(RiftColossus.class,
				mc.f_91074_.m_20191_().m_82400_(200))) {
			// The nearest Colossus wins; ties keep the first one found.
			double d = c.m_20280_(mc.f_91074_);
			if (d < bd) { bd = d; best = c; }
		}
		// Clamped so the phase never passes the third gem.
		return best == null ? 0 : Mth.m_14045_(best.stage(), 0, 2);
	}
}
