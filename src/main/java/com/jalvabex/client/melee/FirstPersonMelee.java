/*
 * Replaces the vanilla first-person hands whenever the main-hand item has a MeleeRig. The client
 * tick handler advances a tick counter. It restarts the equip animation and plays a sound on a
 * slot or item change, and it starts inspects. The hand-render handler builds one matrix from hip
 * rest, bobbing, equip, swing, heavy smash and inspect. It draws the weapon through GunModels,
 * then places arms at grip points run through that same matrix. Both handlers share the static
 * timing fields.
 */
package com.jalvabex.client.melee;

import com.mojang.blaze3d.vertex.PoseStack;
import com.jalvabex.client.ClientSetup;
import com.jalvabex.client.gun.FirstPersonGun;
import com.jalvabex.client.gun.GunModels;
import com.jalvabex.client.model.RiftModel;
import com.jalvabex.registry.RSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** First-person rendering for melee weapons (sword/hammer/scythe). */
@Mod.EventBusSubscriber(modid = "jalvabex", value = Dist.CLIENT)
public final class FirstPersonMelee {

    private FirstPersonMelee() {}

    /**
     * Smoothstep: clamps (t-a)/(b-a) to 0..1 and eases it; e.g. smooth(0, 0.2, 0.1) gives x=0.5,
     * then 0.25*2 = 0.5.
     */
    private static float smooth(float a, float b, float t) {
        float x = Mth.m_14036_((t - a) / (b - a), 0, 1);
        return x * x * (3 - 2 * x);
    }

    private static int tick;
    /**
     * Starts at -100 so the equip and inspect curves are already finished before any change; e.g.
     * at t=0 the equip progress clamps to 1, so eq is 0.
     */
    private static int equipStart = -100;
    private static int inspectStart = -100;
    private static int slot = -1;
    private static ItemStack held = ItemStack.f_41583_;

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent e) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        if (e.phase != TickEvent.Phase.END || p == null) return;
        tick++;
        ItemStack main = p.m_21205_();
        // Clearing held and slot means that switching back to a melee item always counts as a
        // fresh equip.
        if (MeleeRig.of(main.m_41720_()) == null) {
            held = ItemStack.f_41583_;
            slot = -1;
            return;
        }
        if (slot != p.m_150109_().f_35977_ || !held.m_150930_(main.m_41720_())) {
            slot = p.m_150109_().f_35977_;
            equipStart = tick;
            inspectStart = -100;
            Minecraft.m_91087_().m_91106_().m_120367_(
                    SimpleSoundInstance.m_119755_(RSounds.SABER_SWING.get(), 1.4f, 0.4f));
        }
        held = main;
        // The 60-tick guard stops a repeated key check from restarting an inspect that is still
        // playing.
        if (ClientSetup.INSPECT.m_90857_() && tick - inspectStart > 60) inspectStart = tick;
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent e) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        if (p == null) return;
        ItemStack main = p.m_21205_();
        MeleeRig rig = MeleeRig.of(main.m_41720_());
        if (rig == null) return;
        // Cancels both hand events, which also hides the off hand, but draws only once, on the
        // main-hand event.
        e.setCanceled(true);
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        render(e.getPoseStack(), e.getMultiBufferSource(), e.getPackedLight(),
                e.getPartialTick(), p, main, rig);
    }

    private static void render(PoseStack pose, MultiBufferSource buffers, int light, float pt,
                               LocalPlayer p, ItemStack stack, MeleeRig rig) {
        float t = tick + pt;
        // The equip offset fades over 8 ticks and is cubed: 4 ticks in, 1-0.5 = 0.5 becomes 0.125.
        float eq = 1f - Mth.m_14036_((t - equipStart) / 8f, 0, 1);
        eq = eq * eq * eq;
        float swing = p.m_21324_(pt);                                   // 0..1
        float insp = (t - inspectStart) / 60f;
        float cd = p.m_36335_().m_41521_(stack.m_41720_(), pt);         // 0..1 cooldown fraction

        Matrix4f mat = new Matrix4f();
        // Hip rest + breathing + walk bob (movement-only).
        Vector3f hip = new Vector3f(rig.hip());
        hip.y += Mth.m_14031_(t * 0.07f) * 0.006f;
        // Speed is scaled by 6 and capped at 1; standing still gives move 0, so the walk bob
        // vanishes and only breathing remains.
        float move = Math.min(1f, (float) p.m_20184_().m_165924_() * 6f);
        hip.x += Mth.m_14031_(p.f_19787_ * 0.6f) * 0.012f * move;
        hip.y += Math.abs(Mth.m_14089_(p.f_19787_ * 0.6f)) * 0.010f * move;
        // Sprint drop.
        if (p.m_20142_()) hip.add(0.03f, -0.04f, 0.04f);
        mat.translate(hip);

        // Equip raise.
        mat.translate(0f, -0.30f * eq, 0.05f * eq).rotateX(-1.0f * eq);

        // Resting blade angle.
        mat.rotateX(-0.55f).rotateZ(0.28f).rotateY(-0.25f);

        // Attack swing (slash; heavy weapons swing harder).
        if (swing > 0) {
            // s peaks at mid-swing (swing 0.5); forward uses sqrt(swing), so it peaks earlier, at
            // swing 0.25.
            float s = Mth.m_14031_(swing * (float) Math.PI);
            float forward = Mth.m_14031_(Mth.m_14116_(swing) * (float) Math.PI);
            float amp = rig.heavy() ? 1.25f : 1.0f;
            mat.translate(-0.22f * s * amp, 0.06f * forward - 0.12f * s, -0.12f * s);
            mat.rotateY(0.70f * s).rotateZ(1.15f * s * amp).rotateX(-1.0f * forward * amp);
        }

        // Heavy weapons (hammer/scythe): while the cooldown is above 0.775,
        // lift the weapon, then smash it down.
        if (rig.heavy() && cd > 0.775f) {
            // a runs from 0 to 1 as cd falls from 1 to 0.775; e.g. cd 0.8875 gives a=0.5, up about
            // 0.93 and down about 0.21, so the weapon is still raised as the smash begins.
            float a = (1f - cd) / 0.225f;                          // 0..1 through heavy window
            float up = a < 0.45f ? smooth(0f, 0.45f, a)
                    : 1f - smooth(0.45f, 0.75f, a);                // lift/lower
            float down = smooth(0.45f, 0.62f, a) * (1f - smooth(0.80f, 1f, a));
            mat.translate(-0.06f * up, 0.06f * up - 0.18f * down, -0.06f * up);
            mat.rotateX(0.9f * up - 1.4f * down);
        }

        // Inspect: turn and roll the weapon.
        if (insp >= 0 && insp <= 1f) {
            // w eases in over the first fifth and out over the last fifth; the roll runs one full
            // sine cycle across the inspect.
            float w = smooth(0f, 0.2f, insp) * (1f - smooth(0.8f, 1f, insp));
            mat.translate(-0.14f * w, 0.06f * w, 0.05f * w);
            mat.rotateY(-1.3f * w).rotateZ(0.6f * w * Mth.m_14031_(insp * (float) Math.PI * 2f));
        }

        // Scale the whole held composite, then flip upright.
        mat.scale(rig.scale());
        mat.rotateZ((float) Math.PI);

        RiftModel<Entity> model = GunModels.get(rig.model());
        // The reset must run before the blade jitter, or the += on the shared cached bone would
        // build up across frames.
        GunModels.resetPose(model);
        // Pulses between 0.7 and 1.0, with 0.3 added during a swing.
        float glow = 0.85f + 0.15f * Mth.m_14031_(t * 0.6f) + (swing > 0 ? 0.3f : 0f);
        if (model.has("blade") && rig.model().contains("plasma")) {
            model.bone("blade").f_104200_ += Mth.m_14031_(t * 3.1f) * 0.05f;
        }

        pose.m_85836_();
        pose.m_252931_(mat);
        GunModels.draw(model, rig.model(), pose, buffers, light, glow);
        pose.m_85849_();

        // Right arm reaches the grip; the left arm only for two-handed rigs.
        Vector3f rHand = mat.transformPosition(new Vector3f(0f, 2f, 0f).div(16f), new Vector3f());
        float thick = 0.48299998f;
        FirstPersonGun.drawArm(pose, buffers, light, p, true, rHand, new Vector3f(0.42f, -0.70f, 0.30f), thick);
        if (rig.leftHand() != null) {
            Vector3f lHand = mat.transformPosition(new Vector3f(rig.leftHand()).div(16f), new Vector3f());
            FirstPersonGun.drawArm(pose, buffers, light, p, false, lHand, new Vector3f(-0.28f, -0.72f, 0.30f), thick);
        }
    }
}
