/*
 * Computes per-frame pose changes for each custom creature model by writing rotation and offset
 * fields on named bones fetched with m.bone. Each Animator constant is a lambda that takes the
 * model, the entity, walk-cycle inputs, an age value t, and head yaw and pitch. Mobs mix sine
 * waves of t and ls, while bosses also read ability progress through abil, which atk shapes into a
 * rise-and-fall curve. Statement order matters inside each animator: a plain assignment discards
 * anything written earlier to that field, while += and -= layer on top, so later ability and roar
 * blocks override or add to idle and walk motion.
 */
package com.jalvabex.client.model;

import com.jalvabex.entity.CrystalCrawler;
import com.jalvabex.entity.Glowmoth;
import com.jalvabex.entity.LumenDeer;
import com.jalvabex.entity.MarshLurker;
import com.jalvabex.entity.MoonMite;
import com.jalvabex.entity.ScrapDrone;
import com.jalvabex.entity.SentryTurret;
import com.jalvabex.entity.StarJelly;
import com.jalvabex.entity.VoidStalker;
import com.jalvabex.entity.boss.ChronoWarden;
import com.jalvabex.entity.boss.HiveQueen;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.boss.SentinelPrime;
import com.jalvabex.entity.boss.VoidLeviathan;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Motion for every custom mob and boss. Each animator works directly with
 * {@link RiftModel} (i.e. raw bone rotations) and is built from:
 * <ul>
 *   <li>{@code limbSwing}/{@code limbSwingAmount} — the walk cycle</li>
 *   <li>the entity's age in ticks — idle motion</li>
 *   <li>{@code RiftBoss#animTime} — timed ability bursts for the bosses</li>
 * </ul>
 */
public final class Animations {

    private Animations() {}

    /**
     * Degrees-to-radians factor, used to turn yaw and pitch given in degrees into the radian
     * values the bones hold.
     */
    private static final float DEG = 0.017453292f;
    private static final float PI = (float) Math.PI;

    /**
     * Converts yDeg and xDeg to radians and adds them to f_104204_ and f_104203_, layering on the
     * bone's current values. Callers scale yaw and pitch first so a turn can be split between
     * bones, for example 0.4 of the yaw for the moth head.
     */
    private static void look(ModelPart p, float yDeg, float xDeg) {
        p.f_104204_ += yDeg * DEG;
        p.f_104203_ += xDeg * DEG;
    }

    /**
     * Short wrappers over Mth so the animators read as cos and sin of a radian angle.
     */
    private static float cos(float r) { return Mth.m_14089_(r); }
    private static float sin(float r) { return Mth.m_14031_(r); }

    /** Two-joint walk leg: thigh swings, shin bends on one half of the cycle only. */
    private static void stride(ModelPart leg, ModelPart shin, float ls, float la,
                               float freq, float phase, float kneeSign) {
        // Both bones receive additions, not assignments. The shin term is clamped at zero, so the
        // knee bends only while sin(f) is positive. With la = 1 and f = PI/2, the thigh adds 0 and
        // the shin adds kneeSign; at f = 3PI/2 the shin adds nothing. Passing phase PI for the
        // opposite leg puts that leg half a cycle behind.
        float f = ls * freq + phase;
        leg.f_104203_ += cos(f) * 0.9f * la;
        shin.f_104203_ += Math.max(0f, sin(f)) * kneeSign * la;
    }

    /** One leg of a many-legged crawler. {@code side}: "l" or "r", {@code i}: leg index on that side. */
    private static void bugStride(RiftModel<?> m, String side, int i, float ls, float la,
                                  float freq, float spread, int perSide) {
        // Right legs are mirrored through dir and offset by PI, so each left-right pair
        // alternates; neighbouring legs on one side are 1.6 rad apart. The rest yaw centres on the
        // middle of the side. With perSide 4 and spread 0.32, legs 1 to 4 get (i - 2.5) * -0.32,
        // which is 0.48, 0.16, -0.16 and -0.48 on the left, so front legs fan forward and rear
        // legs back. Lift applies only while the cosine is positive, and the foot counters half of
        // the knee bend.
        float dir = side.equals("l") ? 1f : -1f;
        float phase = i * 1.6f + (side.equals("l") ? 0f : PI);
        float swing = sin(ls * freq + phase) * 0.45f * la;
        float lift = Math.max(0f, cos(ls * freq + phase)) * 0.55f * la;
        m.bone("leg_" + side + i).f_104204_ += (i - (perSide + 1) / 2f) * -spread * dir + swing * dir;
        m.bone("knee_" + side + i).f_104205_ -= lift * dir;
        m.bone("foot_" + side + i).f_104205_ += lift * 0.5f * dir;
    }

    /** 0..1 progress of an active ability, or -1 if it isn't running. */
    private static float abil(RiftBoss b, int k, float age, int dur) {
        // The tick fraction is recovered as age minus f_19797_ and passed to animTime, together
        // with dur. A negative result means the ability is inactive and becomes -1. Otherwise the
        // elapsed value is divided by dur, so with dur 20 an elapsed 10 gives 0.5.
        float partial = age - b.f_19797_;
        float t = b.animTime(k, partial, dur);
        return t < 0 ? -1f : t / dur;
    }

    /** Attack curve: 0 at start, peaks at 0.5, 0 at end. */
    private static float atk(float t) { return t < 0 ? 0f : sin(t * PI); }

    /**
     * Roar pose shared by the bosses, using the ANIM_PHASE slot with TRANSITION as its length. atk
     * turns the inactive -1 into 0, so the roar adds nothing until it runs, and it peaks at 1 when
     * progress is 0.5.
     */
    private static float roar(RiftBoss b, float age) {
        return atk(abil(b, RiftBoss.ANIM_PHASE, age, RiftBoss.TRANSITION));
    }

    /**
     * Sine of age times speed, in the range -1 to 1; callers scale it down for slow chest or body
     * motion.
     */
    private static float breathe(float age, float speed) {
        return sin(age * speed);
    }

    // =========================================================================
    //  Mobs
    // =========================================================================

    /** Flapping wings, no walk. */
    public static final RiftModel.Animator<Glowmoth> GLOWMOTH = (m, e, ls, la, t, yaw, pitch) -> {
        // When m_27452_() is true, both flap values are fixed at 0.1, holding the wings almost
        // still. Otherwise the hind pair trails the fore pair by 0.6 rad with a smaller swing.
        // Wings, body and abdomen are assigned outright, while the antennae add to their current
        // values.
        float flap = e.m_27452_() ? 0.1f : sin(t * 1.7f) * 0.95f;
        float flap2 = e.m_27452_() ? 0.1f : sin(t * 1.7f - 0.6f) * 0.75f;
        m.bone("wing_fl").f_104205_ = flap;
        m.bone("wing_fr").f_104205_ = -flap;
        m.bone("wing_hl").f_104205_ = flap2;
        m.bone("wing_hr").f_104205_ = -flap2;
        m.bone("body").f_104203_ = 0.2f + sin(t * 0.2f) * 0.06f;
        m.bone("abdomen").f_104203_ = sin(t * 0.25f) * 0.15f;
        // abdomen2 lags abdomen by 0.8 rad and swings wider, so the tail curls as a travelling
        // wave.
        m.bone("abdomen2").f_104203_ = sin(t * 0.25f - 0.8f) * 0.2f;
        m.bone("antenna_l").f_104203_ += sin(t * 0.3f) * 0.12f;
        m.bone("antenna_r").f_104203_ += cos(t * 0.3f) * 0.12f;
        look(m.bone("head"), yaw * 0.4f, pitch * 0.4f);
    };

    /** Grazer: loping stride, head dips to graze when standing, ears flick, tail sways. */
    public static final RiftModel.Animator<LumenDeer> LUMEN_DEER = (m, e, ls, la, t, yaw, pitch) -> {
        // Diagonal pairs share a phase: front-left with back-right at 0, and front-right with
        // back-left at PI. Front knees use kneeSign -1 and hind knees +1, so they bend in opposite
        // directions.
        stride(m.bone("leg_fl"), m.bone("shin_fl"), ls, la, 0.66f, 0f, -1f);
        stride(m.bone("leg_br"), m.bone("shin_br"), ls, la, 0.66f, 0f, 1f);
        stride(m.bone("leg_fr"), m.bone("shin_fr"), ls, la, 0.66f, PI, -1f);
        stride(m.bone("leg_bl"), m.bone("shin_bl"), ls, la, 0.66f, PI, 1f);
        float bob = sin(ls * 1.32f) * 0.08f * la;
        // Grazing only happens while la is below 0.05. The slow sine is offset by m_19879_() so
        // separate deer fall out of step. The part above 0.6 is scaled by 2.5 and capped at 1, so
        // a sine of 0.8 gives 0.5 and a sine of 1 gives full graze.
        float graze = la < 0.05f ? Math.min(1f, Math.max(0f, sin(t * 0.02f + e.m_19879_()) - 0.6f) * 2.5f) : 0f;
        m.bone("neck").f_104203_ += bob + graze * 0.7f;
        m.bone("neck2").f_104203_ += bob * 0.5f + graze * 0.5f;
        // Neck yaw is assigned here and takes 0.3 of the turn, while look gives the head another
        // 0.4. Head pitch is scaled by 1 - graze, so a fully grazing head ignores the look pitch.
        m.bone("neck").f_104204_ = yaw * DEG * 0.3f;
        look(m.bone("head"), yaw * 0.4f, pitch * (1f - graze));
        // Chewing starts only once graze passes 0.5, and the clamp stops the jaw from closing past
        // zero.
        m.bone("jaw").f_104203_ = graze > 0.5f ? Math.max(0f, sin(t * 0.5f)) * 0.3f : 0f;
        // gallop bob plus breathing
        m.bone("body").f_104201_ += Math.abs(sin(ls * 0.66f)) * 0.5f * la + breathe(t, 0.08f) * 0.15f;
        // The tail lifts in proportion to la, and tail2 lags the tail by 0.7 rad.
        m.bone("tail").f_104203_ += sin(t * 0.18f) * 0.15f + la * 0.3f;
        m.bone("tail2").f_104203_ = sin(t * 0.18f - 0.7f) * 0.25f;
        m.bone("tail").f_104204_ = sin(t * 0.11f) * 0.2f;
        m.bone("ear_l").f_104205_ += sin(t * 0.1f) * 0.12f;
        m.bone("ear_r").f_104205_ -= sin(t * 0.1f + 0.4f) * 0.12f;
    };

    /** Drifter: bell pulses, tentacles wave. */
    public static final RiftModel.Animator<StarJelly> STAR_JELLY = (m, e, ls, la, t, yaw, pitch) -> {
        // pulse raises the bell while the rim moves the other way by less than half as much. Bell
        // and core yaw are assigned from t itself, so they turn steadily with no wrapping.
        float pulse = sin(t * 0.12f);
        m.bone("bell").f_104201_ += pulse * 0.9f;
        m.bone("bell").f_104204_ = t * 0.012f;
        m.bone("rim").f_104201_ -= pulse * 0.4f;
        m.bone("core").f_104204_ = -t * 0.05f;
        // Six tentacles, each with bones named tentacle_i, tentacle_ib and tentacle_ic. Each
        // tentacle runs 0.9 rad after the one before. Each lower segment runs a further 0.8 rad
        // later with a larger swing (0.18, 0.3, 0.45), so waves travel down and around the ring.
        for (int i = 1; i <= 6; i++) {
            String tn = "tentacle_" + i;
            float wave = t * 0.12f - i * 0.9f;
            m.bone(tn).f_104203_ = sin(wave) * 0.18f - pulse * 0.1f;
            m.bone(tn).f_104205_ = cos(wave * 0.8f) * 0.15f;
            m.bone(tn + "b").f_104203_ = sin(wave - 0.8f) * 0.3f;
            m.bone(tn + "c").f_104203_ = sin(wave - 1.6f) * 0.45f;
        }
    };

    /** Hovering machine: bobs, rotors spin, fingers snap while it has a target. */
    public static final RiftModel.Animator<ScrapDrone> SCRAP_DRONE = (m, e, ls, la, t, yaw, pitch) -> {
        // look adds the full yaw and pitch to the core, the hover bob and lean are layered on with
        // +=, and then the roll is assigned.
        look(m.bone("core"), yaw, pitch);
        m.bone("core").f_104201_ += sin(t * 0.15f) * 0.6f;     // hover bob
        m.bone("core").f_104203_ += la * 0.5f;                // leans into motion
        m.bone("core").f_104205_ = sin(t * 0.07f) * 0.08f;
        // Rotor yaws are assigned from t with opposite signs, so the rotors spin in opposite
        // directions.
        m.bone("rotor_l").f_104204_ = t * 1.4f;
        m.bone("rotor_r").f_104204_ = -t * 1.4f;
        m.bone("arm_l").f_104205_ += sin(t * 0.2f) * 0.08f;
        m.bone("arm_r").f_104205_ -= sin(t * 0.2f) * 0.08f;
        m.bone("elbow_l").f_104205_ += cos(t * 0.2f) * 0.10f;
        m.bone("elbow_r").f_104205_ -= cos(t * 0.2f) * 0.10f;
        m.bone("antenna").f_104205_ = sin(t * 0.2f) * 0.2f;
        m.bone("antenna2").f_104205_ = sin(t * 0.2f - 0.8f) * 0.35f;
        // single eye blink
        float blink = ((int) t % 70) < 3 ? 1f : 0f;
        m.bone("lid").f_104201_ += blink * 2.5f;
        // While m_5448_() is non-null, the fingers pulse between 0 and 0.5; otherwise they hold a
        // fixed 0.1 curl.
        float squeeze = e.m_5448_() != null ? Math.abs(sin(t * 0.6f)) * 0.5f : 0.1f;
        m.bone("finger_l").f_104205_ -= squeeze;
        m.bone("finger_r").f_104205_ += squeeze;
        m.bone("claw").f_104203_ = la * -0.6f;
    };

    /** Turret: slow scan when idle, barrels recoil while attacking. */
    public static final RiftModel.Animator<SentryTurret> SENTRY_TURRET = (m, e, ls, la, t, yaw, pitch) -> {
        // Yaw and pitch are assigned, replacing earlier values. The idle sweep at the end adds to
        // this yaw, so it must stay after this line.
        m.bone("turn").f_104204_ = yaw * DEG;
        m.bone("head").f_104203_ = pitch * DEG;
        // dish spins faster with a target
        boolean hunting = e.m_5448_() != null;
        m.bone("dish").f_104204_ = t * (hunting ? 0.6f : 0.15f);
        // muzzle recoil while the attack animation runs
        float recoil = e.f_20921_ > 0 ? 1f : 0f;
        m.bone("barrel_l").f_104202_ += Math.max(0f, sin(t * 2.2f)) * 1.2f * recoil;
        m.bone("barrel_r").f_104202_ += Math.max(0f, -sin(t * 2.2f)) * 1.2f * recoil;
        if (!hunting) m.bone("turn").f_104204_ += sin(t * 0.03f) * 0.8f;   // sweep the arc
    };

    /** 8-legged crawler: paired gait, mandibles snap on the attack. */
    public static final RiftModel.Animator<CrystalCrawler> CRYSTAL_CRAWLER = (m, e, ls, la, t, yaw, pitch) -> {
        look(m.bone("head"), yaw * 0.5f, pitch * 0.5f);
        for (int i = 1; i <= 4; i++) {
            bugStride(m, "l", i, ls, la, 1.2f, 0.32f, 4);
            bugStride(m, "r", i, ls, la, 1.2f, 0.32f, 4);
        }
        // The mandible yaws are assigned from snap here, and the bite terms below add to them.
        float snap = sin(t * 0.5f) * 0.25f;
        m.bone("mandible_l").f_104204_ = -snap;
        m.bone("mandible_r").f_104204_ = snap;
        m.bone("palp_l").f_104203_ += sin(t * 0.3f) * 0.2f;
        m.bone("palp_r").f_104203_ += cos(t * 0.3f) * 0.2f;
        m.bone("abdomen").f_104203_ = sin(t * 0.1f) * 0.06f + la * 0.1f;
        m.bone("abdomen2").f_104203_ = sin(t * 0.1f - 0.6f) * 0.1f;
        // body rocks with the stride
        m.bone("body").f_104201_ += Math.abs(sin(ls * 1.2f)) * 0.4f * la;
        // f_20921_ scales the strike linearly. At 0 the body pitch is zero and the bite terms add
        // nothing; as it grows, the body rears and the mandibles open wider than the idle snap.
        float bite = e.f_20921_;
        m.bone("body").f_104203_ = -0.55f * bite;          // rear up to strike
        m.bone("head").f_104203_ -= 0.4f * bite;
        m.bone("mandible_l").f_104204_ -= bite * 0.6f;
        m.bone("mandible_r").f_104204_ += bite * 0.6f;
    };

    /** Hunter: hunches, reaches forward and opens its jaw while it has a target. */
    public static final RiftModel.Animator<VoidStalker> VOID_STALKER = (m, e, ls, la, t, yaw, pitch) -> {
        // hunting is true whenever m_5448_() is non-null, and it switches the stance, jaw, arms
        // and fingers below.
        boolean hunting = e.m_5448_() != null;
        // legs — alternate stride while moving
        for (String side : new String[]{"l", "r"}) {
            // The right side is offset by PI from the left. The ankle subtracts part of both swing
            // and lift, counter-rotating the foot.
            float ph = side.equals("l") ? 0f : PI;
            float sw = cos(ls * 0.5f + ph) * 0.8f * la;
            float lift = Math.max(0f, sin(ls * 0.5f + ph)) * 0.9f * la;
            m.bone("leg_" + side).f_104203_ += sw;
            m.bone("shin_" + side).f_104203_ += lift;
            m.bone("ankle_" + side).f_104203_ -= sw * 0.6f + lift * 0.7f;
        }
        // stance — hunches forward while hunting
        float crouch = hunting ? 0.25f : 0f;
        m.bone("waist").f_104203_ = crouch * 0.5f + breathe(t, 0.06f) * 0.03f;
        m.bone("chest").f_104203_ += crouch + breathe(t, 0.06f) * 0.04f;
        m.bone("hips").f_104201_ += Math.abs(sin(ls * 0.5f)) * 0.6f * la;
        m.bone("neck").f_104203_ += hunting ? 0.2f : 0f;
        look(m.bone("head"), yaw * 0.8f, pitch * 0.8f);
        // slow head tilt with an occasional twitch
        float shudder = ((int) ((t / 37f) + e.m_19879_()) % 5 == 0) ? sin(t * 2.5f) * 0.25f : 0f;
        m.bone("head").f_104205_ = sin(t * 0.045f) * 0.16f + shudder * 0.6f;
        // jaw: gapes while hunting, mostly closed otherwise
        m.bone("jaw").f_104203_ = hunting ? 0.35f + Math.max(0f, sin(t * 0.35f)) * 0.35f
                : 0.05f + Math.max(0f, sin(t * 0.02f) - 0.8f);
        // arms: hang when idle, reach forward while hunting, swinging with the stride
        float reach = hunting ? -1.25f : -0.1f;
        float swingL = cos(ls * 0.5f + PI) * 0.45f * la;
        float swingR = cos(ls * 0.5f) * 0.45f * la;
        m.bone("arm_l").f_104203_ = reach + swingL + sin(t * 0.07f) * 0.06f;
        m.bone("arm_r").f_104203_ = reach + swingR + cos(t * 0.07f) * 0.06f;
        // Both arms apply the hunting term with opposite signs, so the left arm rolls by -0.15 and
        // the right by +0.15, splaying them evenly.
        m.bone("arm_l").f_104205_ += sin(t * 0.05f) * 0.04f - (hunting ? 0.15f : 0f);
        m.bone("arm_r").f_104205_ -= sin(t * 0.05f) * 0.04f - (hunting ? 0.15f : 0f);
        // The conditional takes the whole else branch, so while hunting the forearms hold -0.7
        // with no sway.
        m.bone("forearm_l").f_104203_ = hunting ? -0.7f : -0.2f + sin(t * 0.08f) * 0.05f;
        m.bone("forearm_r").f_104203_ = hunting ? -0.7f : -0.2f + cos(t * 0.08f) * 0.05f;
        // hands and fingers curl while hunting
        for (String side : new String[]{"l", "r"}) {
            m.bone("hand_" + side).f_104203_ = hunting ? -0.3f : 0.1f;
            for (int f = 1; f <= 3; f++) {
                m.bone("finger_" + side + f).f_104203_ += (hunting ? -0.5f : 0.15f) + sin(t * 0.5f + f * 1.7f) * 0.12f;
            }
        }
        // tatters flutter and trail with movement
        for (int i = 1; i <= 3; i++) {
            m.bone("tatter" + i).f_104203_ += sin(t * 0.09f + i * 1.3f) * 0.08f + la * 0.45f;
            m.bone("tatter" + i).f_104205_ = sin(t * 0.07f + i) * 0.06f;
        }
        // ATTACK — the arms whip down and the chest drives forward
        if (e.f_20921_ > 0) {
            float a = sin(e.f_20921_ * PI);
            m.bone("arm_l").f_104203_ += -1.3f * a;
            m.bone("arm_r").f_104203_ += -1.3f * a;
            m.bone("forearm_l").f_104203_ += -0.7f * a;
            m.bone("forearm_r").f_104203_ += -0.7f * a;
            m.bone("chest").f_104203_ += 0.3f * a;
            m.bone("jaw").f_104203_ += 0.6f * a;
        }
    };

    /** Frog-like lurker: tongue strike, throat pulse, hopping hind legs. */
    public static final RiftModel.Animator<MarshLurker> MARSH_LURKER = (m, e, ls, la, t, yaw, pitch) -> {
        look(m.bone("head"), yaw * 0.4f, pitch * 0.4f);
        // tongue: snaps out on the strike
        float strike = e.f_20921_;
        m.bone("jaw").f_104203_ = strike > 0 ? 0.8f * sin(strike * PI)
                : Math.max(0f, sin(t * 0.05f)) * 0.12f;
        m.bone("tongue").f_104203_ = -0.2f + strike * 0.3f;
        // At strike 0.5 the tongue moves 3 units along f_104202_, and it returns as the strike
        // ends.
        m.bone("tongue").f_104202_ -= sin(strike * PI) * 3f;
        m.bone("tongue2").f_104203_ = sin(t * 0.6f) * 0.2f * strike;
        m.bone("throat").f_104201_ += Math.max(0f, sin(t * 0.25f)) * 0.8f;
        // forearms — alternate gallop
        stride(m.bone("arm_fl"), m.bone("arm_fl_lo"), ls, la, 0.8f, 0f, 1f);
        stride(m.bone("arm_fr"), m.bone("arm_fr_lo"), ls, la, 0.8f, PI, 1f);
        // hind legs kick together
        float hop = Math.max(0f, sin(ls * 0.8f)) * la;
        m.bone("thigh_bl").f_104203_ = -0.3f + hop * 0.9f;
        m.bone("thigh_br").f_104203_ = -0.3f + hop * 0.9f;
        m.bone("calf_bl").f_104203_ = 0.6f - hop * 1.2f;
        m.bone("calf_br").f_104203_ = 0.6f - hop * 1.2f;
        m.bone("foot_bl").f_104203_ = hop * 0.5f;
        m.bone("foot_br").f_104203_ = hop * 0.5f;
        m.bone("body").f_104203_ = -hop * 0.2f;
        m.bone("body").f_104201_ += sin(t * 0.1f) * 0.3f - hop * 1.5f;   // bob + hop lift
    };

    /** Six-legged mite: scuttling legs, chewing mandibles. */
    public static final RiftModel.Animator<MoonMite> MOON_MITE = (m, e, ls, la, t, yaw, pitch) -> {
        // front / mid / back leg pairs
        for (int i = 1; i <= 3; i++) {
            for (String side : new String[]{"l", "r"}) {
                float dir = side.equals("l") ? 1f : -1f;
                float ph = i * 2.1f + (side.equals("l") ? 0f : PI);
                // Three legs per side: (i - 2) * -0.4 gives rest yaws of 0.4, 0 and -0.4 on the
                // left, mirrored by dir on the right. Legs are 2.1 rad apart and the right side
                // runs half a cycle behind. These yaws are assigned, replacing earlier values.
                m.bone("leg_" + side + i).f_104204_ = (i - 2) * -0.4f * dir + sin(ls * 1.6f + ph) * 0.5f * la * dir;
                // Feet lift only while the cosine is positive.
                m.bone("foot_" + side + i).f_104205_ -= Math.max(0f, cos(ls * 1.6f + ph)) * 0.5f * la * dir;
            }
        }
        // Head yaw is assigned directly rather than through look, so the pitch argument is not
        // used for this mob.
        m.bone("head").f_104204_ = yaw * DEG * 0.4f;
        float chew = sin(t * 0.8f) * 0.3f;
        m.bone("mandible_l").f_104204_ = -chew;
        m.bone("mandible_r").f_104204_ = chew;
        m.bone("antenna_l").f_104203_ += sin(t * 0.4f) * 0.2f;
        m.bone("antenna_r").f_104203_ += cos(t * 0.4f) * 0.2f;
        m.bone("shell").f_104201_ += Math.max(0f, sin(t * 0.2f)) * 0.3f;
    };

    // =========================================================================
    //  Bosses — idle motion + timed ability bursts
    // =========================================================================

    /** Heavy biped: planted feet, cannon volleys, stomp, laser and summon poses, roar. */
    public static final RiftModel.Animator<SentinelPrime> SENTINEL_PRIME = (m, e, ls, la, t, yaw, pitch) -> {
        look(m.bone("head"), yaw * 0.7f, pitch * 0.7f);
        // The legs run half a cycle apart, and both knees bend the same way with sign 0.9.
        stride(m.bone("leg_l"), m.bone("shin_l"), ls, la, 0.45f, 0f, 0.9f);
        stride(m.bone("leg_r"), m.bone("shin_r"), ls, la, 0.45f, PI, 0.9f);
        // feet counter-rotate to stay flat
        m.bone("foot_l").f_104203_ = -m.bone("leg_l").f_104203_ - m.bone("shin_l").f_104203_;
        m.bone("foot_r").f_104203_ = -m.bone("leg_r").f_104203_ - m.bone("shin_r").f_104203_;
        // walk repeats the thigh's cosine, so the waist, torso and arms follow the legs. The left
        // forearm bends only while walk is positive, and the right only while it is negative.
        float walk = cos(ls * 0.45f) * la;
        m.bone("waist").f_104204_ = walk * 0.12f;
        m.bone("torso").f_104204_ = -walk * 0.08f;
        m.bone("pelvis").f_104201_ += Math.abs(walk) * 0.9f;
        m.bone("arm_l").f_104203_ = -walk * 0.5f;
        m.bone("arm_r").f_104203_ = walk * 0.5f;
        m.bone("forearm_l").f_104203_ = -0.3f - Math.max(0f, walk) * 0.4f;
        m.bone("forearm_r").f_104203_ = -0.3f - Math.max(0f, -walk) * 0.4f;
        m.bone("torso").f_104203_ = breathe(t, 0.05f) * 0.02f;
        m.bone("head_antenna").f_104205_ = sin(t * 0.3f) * 0.15f;
        float volley = atk(abil(e, SentinelPrime.ANIM_VOLLEY, t, 30));
        m.bone("cannon_l").f_104203_ += -volley * 0.25f;
        m.bone("cannon_r").f_104203_ += -volley * 0.25f;
        // One cannon follows |sin(t*2)| and the other |cos(t*2)|, so while one is pushed out the
        // other is mostly back in.
        m.bone("cannon_l").f_104202_ += volley * 1.5f * Math.abs(sin(t * 2f));
        m.bone("cannon_r").f_104202_ += volley * 1.5f * Math.abs(cos(t * 2f));
        m.bone("torso").f_104203_ -= volley * 0.08f;
        // Stomp progress is used raw rather than through atk, and feeds the piecewise curve below.
        float stomp = abil(e, SentinelPrime.ANIM_STOMP, t, 20);
        if (stomp >= 0) {
            // raise over the first 70%, slam down over the rest
            float up = stomp < 0.7f ? stomp / 0.7f : 1f - (stomp - 0.7f) / 0.3f;
            m.bone("arm_l").f_104203_ = -2.6f * up;
            m.bone("arm_r").f_104203_ = -2.6f * up;
            m.bone("forearm_l").f_104203_ = -0.8f * up;
            m.bone("forearm_r").f_104203_ = -0.8f * up;
            m.bone("torso").f_104203_ += -0.25f * up + (stomp > 0.7f ? 0.45f : 0f);
            m.bone("leg_l").f_104203_ -= 0.4f * up;
            m.bone("shin_l").f_104203_ += 0.6f * up;
        }
        // The laser pose has no curve: while the ability is active these offsets apply in full,
        // and the core rolls with t.
        float laser = abil(e, SentinelPrime.ANIM_LASER, t, 70);
        if (laser >= 0) {
            m.bone("torso").f_104203_ += 0.1f;
            m.bone("head").f_104203_ += 0.15f;
            m.bone("core").f_104205_ = t * 0.5f;
            m.bone("jawplate").f_104201_ += 0.8f;
        }
        // Summon assigns the arms' f_104205_, which the roar terms then adjust. With summon at 0,
        // the arms' roll is reset to 0 here.
        float summon = atk(abil(e, SentinelPrime.ANIM_SUMMON, t, 30));
        m.bone("arm_l").f_104205_ = -summon * 1.2f;
        m.bone("arm_r").f_104205_ = summon * 1.2f;
        m.bone("fingers_l").f_104203_ = -summon * 0.8f;
        m.bone("fingers_r").f_104203_ = -summon * 0.8f;
        float r = roar(e, t);
        m.bone("torso").f_104203_ -= r * 0.45f;
        m.bone("head").f_104203_ -= r * 0.5f;
        m.bone("arm_l").f_104205_ -= r * 1.3f;
        m.bone("arm_r").f_104205_ += r * 1.3f;
        m.bone("jawplate").f_104201_ += r * 1.2f;
        m.bone("stack_l").f_104201_ -= r * 1.5f;
        m.bone("stack_r").f_104201_ -= r * 1.5f;
        // When phase() is 2 or more, a visor jitter and alternating stack motion are added on top
        // of the roar.
        if (e.phase() >= 2) {
            m.bone("visor").f_104201_ += sin(t * 0.9f) * 0.12f;
            m.bone("stack_l").f_104201_ -= Math.abs(sin(t * 0.7f)) * 0.6f;
            m.bone("stack_r").f_104201_ -= Math.abs(cos(t * 0.7f)) * 0.6f;
        }
    };

    /** Insect queen: six-legged gait, wings buzz faster when enraged or flying. */
    public static final RiftModel.Animator<HiveQueen> HIVE_QUEEN = (m, e, ls, la, t, yaw, pitch) -> {
        look(m.bone("head"), yaw * 0.5f, pitch * 0.5f);
        // Three legs per side, so the middle leg on each side has no rest yaw.
        for (int i = 1; i <= 3; i++) {
            bugStride(m, "l", i, ls, la, 1.0f, 0.42f, 3);
            bugStride(m, "r", i, ls, la, 1.0f, 0.42f, 3);
        }
        boolean flying = e.flying();
        // Flying takes precedence over enraged, so an enraged flying queen buzzes at 3.6; flying
        // also widens the wing swing.
        float buzzSpeed = flying ? 3.6f : e.enraged() ? 2.4f : 1.2f;
        float buzz = sin(t * buzzSpeed) * (flying ? 0.55f : 0.25f);
        m.bone("wing_l").f_104205_ += buzz;
        m.bone("wing_r").f_104205_ -= buzz;
        m.bone("wing_l2").f_104205_ += sin(t * buzzSpeed - 0.7f) * (flying ? 0.5f : 0.2f);
        m.bone("wing_r2").f_104205_ -= sin(t * buzzSpeed - 0.7f) * (flying ? 0.5f : 0.2f);
        m.bone("abdomen").f_104203_ += sin(t * 0.08f) * 0.06f;
        m.bone("abdomen2").f_104203_ = sin(t * 0.08f - 0.7f) * 0.08f;
        // Abdomen segments lag 0.7 rad apart, and flying adds a fixed 0.35 tilt to the last one.
        m.bone("abdomen3").f_104203_ = sin(t * 0.08f - 1.4f) * 0.12f + (flying ? 0.35f : 0f);
        m.bone("sac").f_104203_ = sin(t * 0.2f) * 0.1f;
        m.bone("neck").f_104203_ = sin(t * 0.06f) * 0.05f;
        m.bone("antenna_l").f_104203_ += sin(t * 0.25f) * 0.2f;
        m.bone("antenna_r").f_104203_ += cos(t * 0.25f) * 0.2f;
        float chew = sin(t * 0.4f) * 0.15f;
        float spit = atk(abil(e, HiveQueen.ANIM_SPIT, t, 16));
        m.bone("mandible_l").f_104204_ = -chew - spit * 0.7f;
        m.bone("mandible_r").f_104204_ = chew + spit * 0.7f;
        m.bone("mtip_l").f_104204_ = -spit * 0.4f;
        m.bone("mtip_r").f_104204_ = spit * 0.4f;
        m.bone("head").f_104203_ -= spit * 0.4f;
        float screech = atk(abil(e, HiveQueen.ANIM_SCREECH, t, 30));
        float rain = atk(abil(e, HiveQueen.ANIM_RAIN, t, 30));
        float r = roar(e, t);
        // The three curves are summed, so overlapping screech, rain and roar push the head
        // further; with all three at peak it drops 1.8.
        m.bone("head").f_104203_ -= (screech + rain + r) * 0.6f;
        m.bone("neck").f_104203_ -= (screech + r) * 0.3f;
        // Thorax pitch is assigned here, and the leap term adds to it, so the leap line must stay
        // after.
        m.bone("thorax").f_104203_ = -(screech + rain) * 0.3f - r * 0.5f + (flying ? 0.25f : 0f);
        float leap = atk(abil(e, HiveQueen.ANIM_LEAP, t, 20));
        m.bone("thorax").f_104203_ += leap * 0.3f;
        // legs tuck in while flying
        if (flying) {
            for (int i = 1; i <= 3; i++) {
                // These changes act on the knee roll bugStride already set, adding a fixed tuck on
                // top of any walking lift.
                m.bone("knee_l" + i).f_104205_ -= 0.7f;
                m.bone("knee_r" + i).f_104205_ += 0.7f;
            }
        }
    };

    /** Rotating halo, gear and orbiting shards; ability poses only apply to a ChronoWarden. */
    public static final RiftModel.Animator<Entity> CHRONO_WARDEN = (m, e, ls, la, t, yaw, pitch) -> {
        // The lambda accepts any Entity. The idle motion runs for all of them, while ability poses
        // apply only to a ChronoWarden, which abil receives as a RiftBoss.
        look(m.bone("head"), yaw, pitch);
        m.bone("halo").f_104204_ = t * 0.08f;
        m.bone("gear").f_104205_ = t * 0.03f;
        m.bone("ring2").f_104204_ = -t * 0.05f;
        m.bone("ring2").f_104205_ = 0.35f + sin(t * 0.03f) * 0.1f;
        for (int i = 1; i <= 4; i++) {
            ModelPart shard = m.bone("shard" + i);
            // Four shards spaced PI/2 apart spread evenly around the circle, each bobbing with its
            // own phase i.
            shard.f_104204_ = t * 0.06f + i * PI / 2f;
            shard.f_104201_ += sin(t * 0.1f + i) * 1.2f;
        }
        m.bone("skirt").f_104203_ = 0.08f + sin(t * 0.1f) * 0.06f;
        m.bone("skirt2").f_104203_ = 0.1f + sin(t * 0.1f - 0.7f) * 0.1f;
        m.bone("skirt").f_104205_ = sin(t * 0.07f) * 0.05f;
        m.bone("body").f_104201_ += sin(t * 0.08f) * 1.0f;
        float idle = sin(t * 0.07f) * 0.08f;
        m.bone("arm_l").f_104205_ = -0.25f - idle;
        m.bone("arm_r").f_104205_ = 0.25f + idle;
        m.bone("forearm_l").f_104203_ = -0.3f + sin(t * 0.09f) * 0.1f;
        m.bone("forearm_r").f_104203_ = -0.3f + cos(t * 0.09f) * 0.1f;
        m.bone("hourglass").f_104205_ = sin(t * 0.05f) * 0.1f;
        if (e instanceof ChronoWarden w) {
            float cast = atk(abil(w, ChronoWarden.ANIM_CAST, t, 14));
            // Cast assigns the right arm's pitch and adds a bend to the forearm.
            m.bone("arm_r").f_104203_ = -1.6f * cast;
            m.bone("forearm_r").f_104203_ -= 0.5f * cast;
            float pulseA = atk(abil(w, ChronoWarden.ANIM_PULSE, t, 24));
            m.bone("arm_l").f_104205_ -= pulseA * 1.3f;
            m.bone("arm_r").f_104205_ += pulseA * 1.3f;
            m.bone("gear").f_104205_ += pulseA * 3f;
            // rewind: halo and gear spin backwards, arms raised
            float rewind = abil(w, ChronoWarden.ANIM_REWIND, t, 60);
            if (rewind >= 0) {
                m.bone("gear").f_104205_ = -t * 0.4f;
                m.bone("halo").f_104204_ = -t * 0.5f;
                m.bone("arm_l").f_104203_ = -2.8f * atk(rewind);
                m.bone("arm_r").f_104203_ = -2.8f * atk(rewind);
            }
            // stop: rings freeze and the hourglass flips
            float stop = abil(w, ChronoWarden.ANIM_TIMESTOP, t, 50);
            if (stop >= 0) {
                m.bone("halo").f_104204_ = 0f;
                m.bone("ring2").f_104204_ = 0f;
                m.bone("gear").f_104205_ = 0f;
                m.bone("hourglass").f_104205_ = PI * Math.min(1f, stop * 3f);
                m.bone("arm_l").f_104203_ = -1.5f;
                m.bone("arm_r").f_104203_ = -1.5f;
                m.bone("arm_l").f_104205_ = -0.6f;
                m.bone("arm_r").f_104205_ = 0.6f;
            }
            // Body pitch is assigned here, so without a roar it is reset to 0.
            float r = roar(w, t);
            m.bone("body").f_104203_ = -r * 0.3f;
            m.bone("arm_l").f_104205_ -= r * 1.4f;
            m.bone("arm_r").f_104205_ += r * 1.4f;
            m.bone("head").f_104203_ -= r * 0.6f;
        }
    };

    /** Sea serpent head: jaw opens for its attacks and roar, fins sway, eyes glare. */
    public static final RiftModel.Animator<VoidLeviathan> VOID_LEVIATHAN = (m, e, ls, la, t, yaw, pitch) -> {
        // Head pitch reads m_146909_() from the entity rather than the pitch argument, converted
        // from degrees and halved.
        m.bone("head").f_104203_ = e.m_146909_() * DEG * 0.5f + sin(t * 0.06f) * 0.05f;
        float roarA = atk(abil(e, VoidLeviathan.ANIM_ROAR, t, 40));
        float dive = atk(abil(e, VoidLeviathan.ANIM_DIVE, t, 40));
        float storm = atk(abil(e, VoidLeviathan.ANIM_STORM, t, 70));
        float r = roar(e, t);
        // Taking the largest curve rather than a sum stops overlapping abilities from stacking:
        // roarA 0.4 and storm 0.9 give open 0.9, which adds 0.81 to the jaw.
        float open = Math.max(Math.max(roarA, r), Math.max(dive, storm));
        m.bone("jaw").f_104203_ = 0.1f + Math.max(0f, sin(t * 0.07f)) * 0.12f + open * 0.9f;
        m.bone("head").f_104203_ -= open * 0.3f;
        // The head roll shakes only during a roar, since it is multiplied by r.
        m.bone("head").f_104205_ = r * sin(t * 1.2f) * 0.15f;
        for (String side : new String[]{"l", "r"}) {
            float dir = side.equals("l") ? 1f : -1f;
            m.bone("fin_" + side).f_104205_ += sin(t * 0.25f) * 0.35f * dir;
            m.bone("fin_" + side + "2").f_104205_ = sin(t * 0.25f - 0.7f) * 0.5f * dir;
            m.bone("horn_" + side + "2").f_104203_ += sin(t * 0.05f) * 0.04f;
            m.bone("horn_" + side).f_104203_ -= open * 0.25f;
        }
        // glare ranges from 0 to 1, moving each eye by up to 0.1 along f_104202_.
        float glare = 0.5f + 0.5f * sin(t * 0.2f);
        m.bone("eye_l").f_104202_ -= glare * 0.1f;
        m.bone("eye_r").f_104202_ -= glare * 0.1f;
    };

    /**
     * True for any RiftBoss subclass, and false for null, since instanceof on null yields false.
     */
    public static boolean isBoss(LivingEntity e) {
        return e instanceof RiftBoss;
    }
}
