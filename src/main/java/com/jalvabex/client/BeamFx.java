package com.jalvabex.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.jalvabex.Jalvabex;
import com.jalvabex.client.gun.FirstPersonGun;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
	World-space beam ribbons. Each beam is a camera-facing quad strip from
	its start to its end point - colored outer glow, saturated core,
	white-hot spine - drawn with additive blending. Spiral beams also get
	a helix of thinner ribbons wound around them.
*/
public final class BeamFx {
	private static final ResourceLocation TEX =
		Jalvabex.id("textures/entity/beam.png");

	/**
	 * life is in ticks and at least 1 (clamped in add), so age / life never divides by zero. born
	 * is the level tick.
	 */
	private record Beam(Vec3 from, Vec3 to, int color, float width, int life, boolean spiral, long born) {}
	private static final List<Beam> BEAMS = new ArrayList<>();

	private BeamFx() {}

	/** Queue a beam; ignored while no level is loaded. */
	public static void add(Vec3 from, Vec3 to, int color, float width, int life, boolean spiral) {
		if (Minecraft.m_91087_().f_91073_ == null) return;
		// In first person with a gun held, a beam starting near the eyes
		// is moved to the first-person gun's muzzle.
		Minecraft mc = Minecraft.m_91087_();
		// The move happens only near the eyes, within 2 blocks of the player's eye position.
		if (mc.f_91074_ != null && mc.f_91066_.m_92176_().m_90612_()
				&& GunInput.holdingGun()
				&& from.m_82554_(mc.f_91074_.m_146892_()) < 2.0) {
			from = FirstPersonGun.muzzleWorld(mc.f_91063_.m_109153_());
		}
		// Stamp by level tick, not wall clock.
		BEAMS.add(new Beam(from, to, color, width, Math.max(1, life),
			spiral, Minecraft.m_91087_().f_91073_.m_46467_()));
		// The cap is 200 beams. At 201 the oldest queued beam is dropped first.
		if (BEAMS.size() > 200) BEAMS.remove(0);
	}

	/** Draw all live beams and drop the expired ones. */
	public static void render(PoseStack pose, Vec3 cam, float partial) {
		Minecraft mc = Minecraft.m_91087_();
		// Beams expire only while rendering with a level loaded.
		if (BEAMS.isEmpty() || mc.f_91073_ == null) return;
		long now = mc.f_91073_.m_46467_();

		// This state is undone after the upload at the end. Depth writes stay off so overlapping
		// additive ribbons do not hide each other.
		RenderSystem.enableBlend();
		RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE); // additive
		RenderSystem.depthMask(false);
		RenderSystem.disableCull();
		RenderSystem.setShader(GameRenderer::m_172820_);
		RenderSystem.setShaderTexture(0, TEX);

		BufferBuilder bb = Tesselator.m_85913_().m_85915_();
		bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);

		pose.m_85836_();
		pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
		Matrix4f m = pose.m_85850_().m_252922_();

		Iterator<Beam> it = BEAMS.iterator();
		while (it.hasNext()) {
			Beam b = it.next();
			// Age in ticks, including the partial tick. For born 100, now 105 and partial 0.5, age
			// is 5.5.
			float age = now - b.born + partial;
			if (age > b.life) { it.remove(); continue; }
			// With life 10 and age 5, fade is 0.5^0.6 ≈ 0.66, so alpha drops slowly at first.
			float fade = (float) Math.pow(1f - age / b.life, 0.6); // slow fade

			int r = b.color >> 16 & 0xff, g = b.color >> 8 & 0xff, bl = b.color & 0xff;
			// Width shrinks linearly from 100 % at birth to 40 % at end of life.
			float w = b.width * (0.4f + 0.6f * (1f - age / b.life)); // tapers out

			// Layered ribbons, additive: broad colored haze, saturated
			// core, white-hot spine. Alpha scaled by the fade tail.
			ribbon(bb, m, cam, b.from, b.to, w * 3.2f, r, g, bl, (int) (70 * fade));
			ribbon(bb, m, cam, b.from, b.to, w, r, g, bl, (int) (220 * fade));
			ribbon(bb, m, cam, b.from, b.to, w * 0.32f, 255, 255, 255, (int) (255 * fade));

			if (b.spiral) {
				// Helix around the bolt, widening as the beam ages
				Vec3 dir = b.to.m_82546_(b.from);
				double len = dir.m_82553_();
				Vec3 n = dir.m_82541_();
				// The cross axis is swapped when the beam is nearly vertical, since a cross
				// product with a near-parallel axis would be close to zero and normalize badly.
				Vec3 u = Math.abs(n.f_82480_) < 0.9 ? n.m_82537_(new Vec3(0, 1, 0)).m_82541_()
						: n.m_82537_(new Vec3(1, 0, 0)).m_82541_();
				Vec3 v = n.m_82537_(u);
				// Radius grows from 0.9·width at birth to 2.25·width at end of life.
				double radius = b.width * 0.9 * (1 + age / b.life * 1.5);
				Vec3 prev = null;
				// One helix segment per 0.25 block. A beam shorter than 0.25 gives a single point
				// and no helix.
				for (double d = 0; d <= len; d += 0.25) {
					double a = d * 2.2 + age * 0.6;
					Vec3 p = b.from.m_82549_(n.m_82490_(d)).m_82549_(u.m_82490_(Math.cos(a) * radius)).m_82549_(v.m_82490_(Math.sin(a) * radius));
					if (prev != null) ribbon(bb, m, cam, prev, p, w * 0.35f, r, g, bl, (int) (180 * fade));
					prev = p;
				}
			}
		}

		pose.m_85849_();
		// All beams go up in one batch. Vertices were already transformed by m, so the pose can be
		// popped first.
		BufferUploader.m_231202_(bb.m_231175_());

		RenderSystem.enableCull();
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	/** One camera-facing ribbon quad segment. */
	public static void ribbon(VertexConsumer vc, Matrix4f m, Vec3 cam, Vec3 a, Vec3 b,
							  float w, int r, int g, int bl, int alpha) {
		Vec3 dir = b.m_82546_(a);
		Vec3 toCam = cam.m_82546_(a.m_82549_(b).m_82490_(0.5));
		Vec3 side = dir.m_82537_(toCam);
		// Skips zero-length segments and segments pointing straight at the camera, where there is
		// no side direction to normalize.
		if (side.m_82556_() < 1e-8) return;
		// Half the width goes to each side of the centre line.
		side = side.m_82541_().m_82490_(w / 2);
		vc.m_252986_(m, (float) (a.f_82479_ - side.f_82479_), (float) (a.f_82480_ - side.f_82480_), (float) (a.f_82481_ - side.f_82481_)).m_7421_(0, 0).m_6122_(r, g, bl, alpha).m_5752_();
		vc.m_252986_(m, (float) (a.f_82479_ + side.f_82479_), (float) (a.f_82480_ + side.f_82480_), (float) (a.f_82481_ + side.f_82481_)).m_7421_(1, 0).m_6122_(r, g, bl, alpha).m_5752_();
		vc.m_252986_(m, (float) (b.f_82479_ + side.f_82479_), (float) (b.f_82480_ + side.f_82480_), (float) (b.f_82481_ + side.f_82481_)).m_7421_(1, 1).m_6122_(r, g, bl, alpha).m_5752_();
		vc.m_252986_(m, (float) (b.f_82479_ - side.f_82479_), (float) (b.f_82480_ - side.f_82480_), (float) (b.f_82481_ - side.f_82481_)).m_7421_(0, 1).m_6122_(r, g, bl, alpha).m_5752_();
	}
}
