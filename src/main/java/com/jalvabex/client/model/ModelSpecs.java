/*
 * Defines the geometry of the mod's creatures, guns, humanoid armor pieces and melee weapons as
 * Minecraft LayerDefinitions, keyed by string id. The static initializer registers each id twice:
 * in ALL with a Supplier that points at a private builder, and in BONES with the slash-separated
 * paths of the parts that builder creates, so both maps hold the same keys. A builder runs only
 * when its supplier's get() is called, and it makes a fresh MeshDefinition on every call. It
 * attaches parts under the root with texture offsets, boxes and rest poses, then fixes the texture
 * sheet size. Children are posed relative to their parent, so most offsets here equal a face or a
 * length of the parent's box.
 */
package com.jalvabex.client.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Layer definitions for the mod's models, keyed by model id, together with
 * each model's bone paths in {@link #BONES}.
 */
public final class ModelSpecs {
    /**
     * No instances: the class holds only static maps and static builders.
     */
    private ModelSpecs() {}

    /**
     * Insertion-ordered, so iterating it yields ids in registration order: creatures, then guns,
     * humanoid armor and melee weapons. The values are method references, so class initialisation
     * builds no geometry. Each get() runs the builder again and returns a new LayerDefinition
     * built from scratch.
     */
    public static final Map<String, Supplier<LayerDefinition>> ALL = new LinkedHashMap<>();
    /** Bone paths per model; a child bone is written as "parent/child". */
    public static final Map<String, String[]> BONES = new HashMap<>();

    static {
        // Each id is put into ALL and BONES back to back. A new model needs both entries under the
        // same key, and every path in its BONES array has to match a part name and nesting that
        // its builder creates. For example, "body/head/antenna_l" needs antenna_l added to head,
        // head added to body, and body added to the root.
        ALL.put("glowmoth", ModelSpecs::glowmoth);
        // Ten paths that follow the glowmoth builder. The four wings hang directly from body, both
        // antennae sit one level deeper under head, and abdomen2 sits under abdomen.
        BONES.put("glowmoth", new String[]{
            "body", "body/head", "body/head/antenna_l", "body/head/antenna_r",
            "body/abdomen", "body/abdomen/abdomen2",
            "body/wing_fl", "body/wing_fr", "body/wing_hl", "body/wing_hr"});
        ALL.put("lumen_deer", ModelSpecs::lumenDeer);
        // The four legs are root-level paths rather than children of body, because the builder
        // adds them to the root. Each shin is one level below its own leg. Everything else,
        // including the antler tines five levels down, descends from body.
        BONES.put("lumen_deer", new String[]{
            "body", "body/neck", "body/neck/neck2", "body/neck/neck2/head", "body/neck/neck2/head/jaw",
            "body/neck/neck2/head/ear_l", "body/neck/neck2/head/ear_r",
            "body/neck/neck2/head/antler_l", "body/neck/neck2/head/antler_l/tine_l1", "body/neck/neck2/head/antler_l/tine_l2",
            "body/neck/neck2/head/antler_r", "body/neck/neck2/head/antler_r/tine_r1", "body/neck/neck2/head/antler_r/tine_r2",
            "body/tail", "body/tail/tail2",
            "leg_fl", "leg_fl/shin_fl", "leg_fr", "leg_fr/shin_fr",
            "leg_bl", "leg_bl/shin_bl", "leg_br", "leg_br/shin_br"});
        ALL.put("star_jelly", ModelSpecs::starJelly);
        // Six tentacles, each a three-link chain (tentacle_N, then tentacle_Nb, then tentacle_Nc),
        // plus core and rim, all under the single root bell.
        BONES.put("star_jelly", new String[]{
            "bell", "bell/core", "bell/rim",
            "bell/tentacle_1", "bell/tentacle_1/tentacle_1b", "bell/tentacle_1/tentacle_1b/tentacle_1c",
            "bell/tentacle_2", "bell/tentacle_2/tentacle_2b", "bell/tentacle_2/tentacle_2b/tentacle_2c",
            "bell/tentacle_3", "bell/tentacle_3/tentacle_3b", "bell/tentacle_3/tentacle_3b/tentacle_3c",
            "bell/tentacle_4", "bell/tentacle_4/tentacle_4b", "bell/tentacle_4/tentacle_4b/tentacle_4c",
            "bell/tentacle_5", "bell/tentacle_5/tentacle_5b", "bell/tentacle_5/tentacle_5b/tentacle_5c",
            "bell/tentacle_6", "bell/tentacle_6/tentacle_6b", "bell/tentacle_6/tentacle_6b/tentacle_6c"});
        ALL.put("scrap_drone", ModelSpecs::scrapDrone);
        // Everything descends from core. Each side arm is a three-link chain of arm, elbow and
        // rotor, and the claw carries two fingers.
        BONES.put("scrap_drone", new String[]{
            "core", "core/eye", "core/lid", "core/antenna", "core/antenna/antenna2",
            "core/arm_l", "core/arm_l/elbow_l", "core/arm_l/elbow_l/rotor_l",
            "core/arm_r", "core/arm_r/elbow_r", "core/arm_r/elbow_r/rotor_r",
            "core/claw", "core/claw/finger_l", "core/claw/finger_r", "core/thruster"});
        ALL.put("sentry_turret", ModelSpecs::sentryTurret);
        // base and turn are both root paths, so posing turn never carries base. Eye, both barrels,
        // dish and drum all ride on head, which sits under turn.
        BONES.put("sentry_turret", new String[]{
            "base", "turn", "turn/head", "turn/head/eye",
            "turn/head/barrel_l", "turn/head/barrel_r", "turn/head/dish", "turn/head/drum"});
        ALL.put("crystal_crawler", ModelSpecs::crystalCrawler);
        // Eight three-link legs (leg, knee, foot) hang from body. spikes2 sits under abdomen2
        // while spikes sits under abdomen, matching where the builder attaches each cluster.
        BONES.put("crystal_crawler", new String[]{
            "body", "body/head", "body/head/mandible_l", "body/head/mandible_r", "body/head/palp_l", "body/head/palp_r",
            "body/abdomen", "body/abdomen/abdomen2", "body/abdomen/abdomen2/spikes2", "body/abdomen/spikes",
            "body/leg_l1", "body/leg_l1/knee_l1", "body/leg_l1/knee_l1/foot_l1",
            "body/leg_r1", "body/leg_r1/knee_r1", "body/leg_r1/knee_r1/foot_r1",
            "body/leg_l2", "body/leg_l2/knee_l2", "body/leg_l2/knee_l2/foot_l2",
            "body/leg_r2", "body/leg_r2/knee_r2", "body/leg_r2/knee_r2/foot_r2",
            "body/leg_l3", "body/leg_l3/knee_l3", "body/leg_l3/knee_l3/foot_l3",
            "body/leg_r3", "body/leg_r3/knee_r3", "body/leg_r3/knee_r3/foot_r3",
            "body/leg_l4", "body/leg_l4/knee_l4", "body/leg_l4/knee_l4/foot_l4",
            "body/leg_r4", "body/leg_r4/knee_r4", "body/leg_r4/knee_r4/foot_r4"});
        ALL.put("void_stalker", ModelSpecs::voidStalker);
        // The deepest chain runs hips, waist, chest, arm, forearm, hand, finger: seven levels. The
        // legs branch from hips rather than waist, so bending the waist leaves them in place.
        BONES.put("void_stalker", new String[]{
            "hips", "hips/waist", "hips/waist/chest", "hips/waist/chest/neck", "hips/waist/chest/neck/head", "hips/waist/chest/neck/head/jaw",
            "hips/waist/chest/arm_l", "hips/waist/chest/arm_l/forearm_l", "hips/waist/chest/arm_l/forearm_l/hand_l",
            "hips/waist/chest/arm_l/forearm_l/hand_l/finger_l1", "hips/waist/chest/arm_l/forearm_l/hand_l/finger_l2", "hips/waist/chest/arm_l/forearm_l/hand_l/finger_l3",
            "hips/waist/chest/arm_r", "hips/waist/chest/arm_r/forearm_r", "hips/waist/chest/arm_r/forearm_r/hand_r",
            "hips/waist/chest/arm_r/forearm_r/hand_r/finger_r1", "hips/waist/chest/arm_r/forearm_r/hand_r/finger_r2", "hips/waist/chest/arm_r/forearm_r/hand_r/finger_r3",
            "hips/waist/chest/tatter1", "hips/waist/chest/tatter2", "hips/waist/chest/tatter3",
            "hips/leg_l", "hips/leg_l/shin_l", "hips/leg_l/shin_l/ankle_l",
            "hips/leg_r", "hips/leg_r/shin_r", "hips/leg_r/shin_r/ankle_r"});
        ALL.put("marsh_lurker", ModelSpecs::marshLurker);
        // Only body and its head, jaw, tongue and throat are nested. The two front arms and the
        // two back thighs are separate root paths, as in the builder.
        BONES.put("marsh_lurker", new String[]{
            "body", "body/head", "body/head/eye_l", "body/head/eye_r", "body/head/jaw", "body/head/jaw/tongue", "body/head/jaw/tongue/tongue2", "body/throat",
            "arm_fl", "arm_fl/arm_fl_lo", "arm_fr", "arm_fr/arm_fr_lo",
            "thigh_bl", "thigh_bl/calf_bl", "thigh_bl/calf_bl/foot_bl",
            "thigh_br", "thigh_br/calf_br", "thigh_br/calf_br/foot_br"});
        ALL.put("moon_mite", ModelSpecs::moonMite);
        // Six two-link legs (leg and foot), plus the shell and the head with its mandibles and
        // antennae, all hang from body.
        BONES.put("moon_mite", new String[]{
            "body", "body/shell", "body/head", "body/head/mandible_l", "body/head/mandible_r", "body/head/antenna_l", "body/head/antenna_r",
            "body/leg_l1", "body/leg_l1/foot_l1", "body/leg_r1", "body/leg_r1/foot_r1",
            "body/leg_l2", "body/leg_l2/foot_l2", "body/leg_r2", "body/leg_r2/foot_r2",
            "body/leg_l3", "body/leg_l3/foot_l3", "body/leg_r3", "body/leg_r3/foot_r3"});
        ALL.put("sentinel_prime", ModelSpecs::sentinelPrime);
        // The extra indentation inside this array literal is only whitespace; only the
        // slash-separated text matters. Both legs and waist hang from pelvis, and each shoulder
        // carries both a cannon and an arm chain down to the fingers.
        BONES.put("sentinel_prime", new String[]{
            "pelvis", "pelvis/leg_l", "pelvis/leg_l/shin_l", "pelvis/leg_l/shin_l/foot_l",
                "pelvis/leg_r", "pelvis/leg_r/shin_r", "pelvis/leg_r/shin_r/foot_r",
                "pelvis/waist", "pelvis/waist/torso", "pelvis/waist/torso/core",
                    "pelvis/waist/torso/stack_l", "pelvis/waist/torso/stack_r",
                    "pelvis/waist/torso/head", "pelvis/waist/torso/head/visor", "pelvis/waist/torso/head/jawplate",
                        "pelvis/waist/torso/head/head_antenna",
                    "pelvis/waist/torso/shoulder_l", "pelvis/waist/torso/shoulder_l/cannon_l", "pelvis/waist/torso/shoulder_l/arm_l",
                        "pelvis/waist/torso/shoulder_l/arm_l/forearm_l", "pelvis/waist/torso/shoulder_l/arm_l/forearm_l/fist_l", "pelvis/waist/torso/shoulder_l/arm_l/forearm_l/fist_l/fingers_l",
                    "pelvis/waist/torso/shoulder_r", "pelvis/waist/torso/shoulder_r/cannon_r", "pelvis/waist/torso/shoulder_r/arm_r",
                        "pelvis/waist/torso/shoulder_r/arm_r/forearm_r", "pelvis/waist/torso/shoulder_r/arm_r/forearm_r/fist_r", "pelvis/waist/torso/shoulder_r/arm_r/forearm_r/fist_r/fingers_r"});
        ALL.put("hive_queen", ModelSpecs::hiveQueen);
        // The abdomen is a four-link chain ending in sac. Both wing pairs sit directly on thorax,
        // each mandible has a tip child, and each of the six legs is a three-link chain.
        BONES.put("hive_queen", new String[]{
            "thorax", "thorax/abdomen", "thorax/abdomen/abdomen2", "thorax/abdomen/abdomen2/abdomen3", "thorax/abdomen/abdomen2/abdomen3/sac",
            "thorax/neck", "thorax/neck/head", "thorax/neck/head/crown",
            "thorax/neck/head/mandible_l", "thorax/neck/head/mandible_l/mtip_l", "thorax/neck/head/mandible_r", "thorax/neck/head/mandible_r/mtip_r",
            "thorax/neck/head/antenna_l", "thorax/neck/head/antenna_r",
            "thorax/wing_l", "thorax/wing_r", "thorax/wing_l2", "thorax/wing_r2",
            "thorax/leg_l1", "thorax/leg_l1/knee_l1", "thorax/leg_l1/knee_l1/foot_l1",
            "thorax/leg_r1", "thorax/leg_r1/knee_r1", "thorax/leg_r1/knee_r1/foot_r1",
            "thorax/leg_l2", "thorax/leg_l2/knee_l2", "thorax/leg_l2/knee_l2/foot_l2",
            "thorax/leg_r2", "thorax/leg_r2/knee_r2", "thorax/leg_r2/knee_r2/foot_r2",
            "thorax/leg_l3", "thorax/leg_l3/knee_l3", "thorax/leg_l3/knee_l3/foot_l3",
            "thorax/leg_r3", "thorax/leg_r3/knee_r3", "thorax/leg_r3/knee_r3/foot_r3"});
        ALL.put("chrono_warden", ModelSpecs::chronoWarden);
        // Apart from skirt2, halo and the forearm and hand chains, every bone here is a direct
        // child of body, including gear, ring2 and the four shards.
        BONES.put("chrono_warden", new String[]{
            "body", "body/skirt", "body/skirt/skirt2", "body/hourglass",
            "body/pauldron_l", "body/pauldron_r", "body/head", "body/head/halo",
            "body/arm_l", "body/arm_l/forearm_l", "body/arm_l/forearm_l/hand_l",
            "body/arm_r", "body/arm_r/forearm_r", "body/arm_r/forearm_r/hand_r",
            "body/gear", "body/ring2", "body/shard1", "body/shard2", "body/shard3", "body/shard4"});
        ALL.put("void_leviathan", ModelSpecs::voidLeviathan);
        // Three root bones, head, segment and tail, each with its own subtree. The horns are
        // three-link chains and the head fins are two-link.
        BONES.put("void_leviathan", new String[]{
            "head", "head/jaw", "head/eye_l", "head/eye_r", "head/horn_l", "head/horn_l/horn_l2", "head/horn_l/horn_l2/horn_l3",
            "head/horn_r", "head/horn_r/horn_r2", "head/horn_r/horn_r2/horn_r3",
            "head/fin_l", "head/fin_l/fin_l2", "head/fin_r", "head/fin_r/fin_r2",
            "segment", "segment/spine", "segment/sfin_l", "segment/sfin_r",
            "tail", "tail/fluke", "tail/fluke/fluke2"});
        // ── Guns ──
        ALL.put("gun_plasma_pistol", ModelSpecs::gunPlasmaPistol);
        // Every gun has the single root bone gun. In the pistol, mag hangs from grip and follows
        // the grip's pitch; in the other four guns, mag is a direct child of gun.
        BONES.put("gun_plasma_pistol", new String[]{
            "gun", "gun/slide", "gun/coils", "gun/grip", "gun/grip/mag"});
        ALL.put("gun_pulse_rifle", ModelSpecs::gunPulseRifle);
        // sight, bolt, grip and mag are all direct children of gun, so none of them inherits
        // another's pose.
        BONES.put("gun_pulse_rifle", new String[]{
            "gun", "gun/sight", "gun/bolt", "gun/grip", "gun/mag"});
        ALL.put("gun_scatter_blaster", ModelSpecs::gunScatterBlaster);
        // pump is its own bone. The barrels it sits under are plain boxes of gun, so they cannot
        // be posed apart from the body.
        BONES.put("gun_scatter_blaster", new String[]{
            "gun", "gun/pump", "gun/grip", "gun/mag"});
        ALL.put("gun_rail_cannon", ModelSpecs::gunRailCannon);
        // coils is one bone holding all five rings, so the rings can only be posed together as a
        // group.
        BONES.put("gun_rail_cannon", new String[]{
            "gun", "gun/coils", "gun/sight", "gun/grip", "gun/mag"});
        ALL.put("gun_singularity_launcher", ModelSpecs::gunSingularityLauncher);
        // core is a separate bone from the launcher body, so it can be posed without moving the
        // housing.
        BONES.put("gun_singularity_launcher", new String[]{
            "gun", "gun/core", "gun/grip", "gun/mag"});

        // ── Humanoid armor: bones named after the HumanoidModel parts ──
        ALL.put("armor_exo_helmet", ModelSpecs::armorExoHelmet);
        // Every armor list names all seven humanoid parts (head, hat, body, right_arm, left_arm,
        // right_leg, left_leg) with the slot's own parts first. Extras such as head/antenna nest
        // under the humanoid part they belong to.
        BONES.put("armor_exo_helmet", new String[]{
            "head", "head/antenna", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"});
        ALL.put("armor_exo_chestplate", ModelSpecs::armorExoChestplate);
        // No sub-bones; this list only reorders the seven humanoid parts so that body and the arms
        // come first.
        BONES.put("armor_exo_chestplate", new String[]{
            "body", "right_arm", "left_arm", "head", "hat", "right_leg", "left_leg"});
        ALL.put("armor_exo_leggings", ModelSpecs::armorExoLeggings);
        BONES.put("armor_exo_leggings", new String[]{
            "body", "right_leg", "left_leg", "head", "hat", "right_arm", "left_arm"});
        ALL.put("armor_exo_boots", ModelSpecs::armorExoBoots);
        BONES.put("armor_exo_boots", new String[]{
            "right_leg", "left_leg", "head", "hat", "body", "right_arm", "left_arm"});
        ALL.put("armor_riftium_helmet", ModelSpecs::armorRiftiumHelmet);
        // Same seven humanoid parts as the exo helmet; the extra child here is head/crest.
        BONES.put("armor_riftium_helmet", new String[]{
            "head", "head/crest", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"});
        ALL.put("armor_riftium_chestplate", ModelSpecs::armorRiftiumChestplate);
        BONES.put("armor_riftium_chestplate", new String[]{
            "body", "right_arm", "left_arm", "head", "hat", "right_leg", "left_leg"});
        ALL.put("armor_riftium_leggings", ModelSpecs::armorRiftiumLeggings);
        BONES.put("armor_riftium_leggings", new String[]{
            "body", "right_leg", "left_leg", "head", "hat", "right_arm", "left_arm"});
        ALL.put("armor_riftium_boots", ModelSpecs::armorRiftiumBoots);
        BONES.put("armor_riftium_boots", new String[]{
            "right_leg", "left_leg", "head", "hat", "body", "right_arm", "left_arm"});
        ALL.put("armor_void_helmet", ModelSpecs::armorVoidHelmet);
        // Two extra children on head, one horn per side.
        BONES.put("armor_void_helmet", new String[]{
            "head", "head/horn_l", "head/horn_r", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"});
        ALL.put("armor_void_chestplate", ModelSpecs::armorVoidChestplate);
        // The only armor entry with children under body and under both arms: cape under body and
        // one spike under each arm.
        BONES.put("armor_void_chestplate", new String[]{
            "body", "body/cape", "right_arm", "right_arm/spike_r", "left_arm", "left_arm/spike_l",
            "head", "hat", "right_leg", "left_leg"});
        ALL.put("armor_void_leggings", ModelSpecs::armorVoidLeggings);
        BONES.put("armor_void_leggings", new String[]{
            "body", "right_leg", "left_leg", "head", "hat", "right_arm", "left_arm"});
        ALL.put("armor_void_boots", ModelSpecs::armorVoidBoots);
        BONES.put("armor_void_boots", new String[]{
            "right_leg", "left_leg", "head", "hat", "body", "right_arm", "left_arm"});
        ALL.put("armor_jetpack_chestplate", ModelSpecs::armorJetpackChestplate);
        // Only the seven humanoid parts; all of the jetpack geometry is boxes on body itself.
        BONES.put("armor_jetpack_chestplate", new String[]{
            "body", "head", "hat", "right_arm", "left_arm", "right_leg", "left_leg"});

        // ── Melee weapons ──
        ALL.put("melee_riftium_sword", ModelSpecs::meleeRiftiumSword);
        // Each melee weapon has a root weapon bone and exactly one child. The hammer names its
        // child head; the other four name it blade.
        BONES.put("melee_riftium_sword", new String[]{"weapon", "weapon/blade"});
        ALL.put("melee_plasma_sword", ModelSpecs::meleePlasmaSword);
        BONES.put("melee_plasma_sword", new String[]{"weapon", "weapon/blade"});
        ALL.put("melee_crystal_blade", ModelSpecs::meleeCrystalBlade);
        BONES.put("melee_crystal_blade", new String[]{"weapon", "weapon/blade"});
        ALL.put("melee_gravity_hammer", ModelSpecs::meleeGravityHammer);
        BONES.put("melee_gravity_hammer", new String[]{"weapon", "weapon/head"});
        ALL.put("melee_void_scythe", ModelSpecs::meleeVoidScythe);
        BONES.put("melee_void_scythe", new String[]{"weapon", "weapon/blade"});
    }

    // ── ModelLayer builders ─────────────────────────

    private static LayerDefinition glowmoth() {
        // A small moth on a 64 by 32 sheet, with body posed at y 19 as the only root. The body box
        // spans z -2 to 2, so head is posed at z -2 (front face) and abdomen at z 2 (back face).
        // abdomen2 sits at z 3, the abdomen box's depth, so the two segments meet end to end.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0)
            .m_171481_(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.m_171423_(0.0F, 19.0F, 0.0F, 0.0f, 0.0f, 0.0f));
        // The head box spans z -2 to 0 from its pivot, so the whole head projects in front of the
        // body. The antennae below are posed from the head's top (y -1.5) near its front.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(29, 8)
            .m_171481_(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 2.0F), PartPose.m_171423_(0.0F, -0.5F, -2.0F, 0.0f, 0.0f, 0.0f));
        // Both antennae are flat boxes with zero width in x. Their poses mirror each other: x 1.0
        // against -1.0 and z-rotation 0.35 against -0.35, with the same -0.4 x-rotation, so they
        // splay symmetrically. Their texture offsets (15,0) and (22,0) differ, so each one samples
        // its own area of the sheet.
        head.m_171599_("antenna_l", CubeListBuilder.m_171558_().m_171514_(15, 0)
            .m_171481_(0.0F, -4.0F, -2.0F, 0.0F, 4.0F, 3.0F), PartPose.m_171423_(1.0F, -1.5F, -1.5F, -0.4F, 0.0f, 0.35F));
        head.m_171599_("antenna_r", CubeListBuilder.m_171558_().m_171514_(22, 0)
            .m_171481_(0.0F, -4.0F, -2.0F, 0.0F, 4.0F, 3.0F), PartPose.m_171423_(-1.0F, -1.5F, -1.5F, -0.4F, 0.0f, -0.35F));
        PartDefinition abdomen = body.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(40, 8)
            .m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0f, 0.0f, 0.0f));
        abdomen.m_171599_("abdomen2", CubeListBuilder.m_171558_().m_171514_(51, 8)
            .m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 3.0F, 0.0f, 0.0f, 0.0f));
        // Wings are zero-height boxes, i.e. flat sheets in the horizontal plane. Left wings extend
        // along +x from x 0; right wings run from x -8 (or -6 for the hind pair) back to 0. Their
        // pivots sit at x 1.5 and -1.5, the body box's side faces, so each wing hinges at the
        // body's edge.
        body.m_171599_("wing_fl", CubeListBuilder.m_171558_().m_171514_(29, 0)
            .m_171481_(0.0F, 0.0F, -3.0F, 8.0F, 0.0F, 6.0F), PartPose.m_171423_(1.5F, -1.0F, -1.0F, 0.0f, 0.0f, 0.0f));
        body.m_171599_("wing_fr", CubeListBuilder.m_171558_().m_171514_(0, 8)
            .m_171481_(-8.0F, 0.0F, -3.0F, 8.0F, 0.0F, 6.0F), PartPose.m_171423_(-1.5F, -1.0F, -1.0F, 0.0f, 0.0f, 0.0f));
        // The hind wings are smaller (6 by 5 against 8 by 6) and pivot further back, at z 1, and
        // half a unit lower, at y -0.5. The front wings are at z -1 and y -1.
        body.m_171599_("wing_hl", CubeListBuilder.m_171558_().m_171514_(0, 15)
            .m_171481_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 5.0F), PartPose.m_171423_(1.5F, -0.5F, 1.0F, 0.0f, 0.0f, 0.0f));
        body.m_171599_("wing_hr", CubeListBuilder.m_171558_().m_171514_(23, 15)
            .m_171481_(-6.0F, 0.0F, 0.0F, 6.0F, 0.0F, 5.0F), PartPose.m_171423_(-1.5F, -0.5F, 1.0F, 0.0f, 0.0f, 0.0f));
        // The sheet size has to cover every texture footprint above. A box's footprint is 2 times
        // (width plus depth) columns by depth plus height rows. abdomen2's 2 by 2 by 3 box at
        // (51,8) therefore needs 10 by 5 and ends at u 61, v 13, inside 64 by 32.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    // Builds the mesh layer definitions for the lumen deer and star jelly models.


    private static LayerDefinition lumenDeer() {
        // Uses a 128 by 64 sheet. The four legs are added to the root rather than to body, so they
        // keep their own pivots when body is posed. Everything else nests under body.
        MeshDefinition mesh = new MeshDefinition();
        // r is the mesh root. Every BONES path for this model without a slash names a part added
        // directly to it.
        PartDefinition r = mesh.m_171576_();

        // Body
        PartDefinition body = r.m_171599_("body",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-3, -3, -7, 6, 6, 14)
                .m_171514_(41, 0).m_171481_(-1, -4, -6, 2, 1, 12), // Spine detail
            PartPose.m_171423_(0, 10, 0, 0, 0, 0));

        // Neck
        PartDefinition neck = body.m_171599_("neck",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 21).m_171481_(-1.5f, -4, -2, 3, 4, 3),
            PartPose.m_171423_(0, -2, -6, 0.35f, 0, 0));

        // Upper neck
        PartDefinition neck2 = neck.m_171599_("neck2",
            CubeListBuilder.m_171558_()
                .m_171514_(13, 21).m_171481_(-1.5f, -4, -2, 3, 4, 3)
                .m_171514_(72, 21).m_171481_(-1, -4, 1, 2, 4, 1), // Back ridge
            PartPose.m_171423_(0, -4, 0, 0.15f, 0, 0));

        // Head
        PartDefinition head = neck2.m_171599_("head",
            CubeListBuilder.m_171558_()
                .m_171514_(70, 0).m_171481_(-2, -3, -4, 4, 4, 5)
                .m_171514_(79, 21).m_171481_(-1.5f, -2.5f, -7, 3, 2, 3) // Muzzle
                .m_171514_(81, 29).m_171481_(-1, -2.5f, -7.5f, 2, 1, 1), // Nose
            PartPose.m_171423_(0, -4, 0, 0, 0, 0));

        // Jaw
        head.m_171599_("jaw", CubeListBuilder.m_171558_()
            .m_171514_(30, 29).m_171481_(-1.5f, 0, -3, 3, 1, 3),
            PartPose.m_171423_(0, -0.5f, -4, 0, 0, 0));

        // Ears
        head.m_171599_("ear_l", CubeListBuilder.m_171558_()
            .m_171514_(88, 29).m_171481_(0, -1, 0, 3, 1, 1),
            PartPose.m_171423_(2, -3, -1, 0, 0, 0.3f));
        // Mirror of ear_l: the box runs x -3 to 0 instead of 0 to 3, the pivot is at x -2 instead
        // of 2, and the z-rotation is -0.3 instead of 0.3, so the two ears tilt away from the
        // centre line.
        head.m_171599_("ear_r", CubeListBuilder.m_171558_()
            .m_171514_(97, 29).m_171481_(-3, -1, 0, 3, 1, 1),
            PartPose.m_171423_(-2, -3, -1, 0, 0, -0.3f));

        // Antlers
        PartDefinition antL = head.m_171599_("antler_l",
            CubeListBuilder.m_171558_()
                .m_171514_(62, 21).m_171481_(0, -5, 0, 1, 5, 1),
            PartPose.m_171423_(1, -3, -2, 0, 0, 0.3f));
        // The tines attach along the 5-tall antler box (y -5 to 0). tine_l1 is posed at y -3,
        // partway up, and tine_l2 at y -5, the tip. tine_l1 leans 0.6 about z, while tine_l2
        // pitches -0.5 about x with a small -0.2 z-tilt, so the two branches point different ways.
        antL.m_171599_("tine_l1", CubeListBuilder.m_171558_()
            .m_171514_(43, 29).m_171481_(0, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -3, 0, 0, 0, 0.6f));
        antL.m_171599_("tine_l2", CubeListBuilder.m_171558_()
            .m_171514_(48, 29).m_171481_(0, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -5, 0, -0.5f, 0, -0.2f));

        // The right antler mirrors the left: pivot x -1, box x -1 to 0, z-rotation -0.3. Its tines
        // keep the same pivots and shapes but flip the z-rotation signs, to -0.6 and 0.2.
        PartDefinition antR = head.m_171599_("antler_r",
            CubeListBuilder.m_171558_()
                .m_171514_(67, 21).m_171481_(-1, -5, 0, 1, 5, 1),
            PartPose.m_171423_(-1, -3, -2, 0, 0, -0.3f));
        antR.m_171599_("tine_r1", CubeListBuilder.m_171558_()
            .m_171514_(53, 29).m_171481_(-1, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -3, 0, 0, 0, -0.6f));
        // tine_r2 keeps tine_l2's -0.5 x-rotation unchanged. Pitch does not need mirroring across
        // the centre line; only the z-rotation sign flips.
        antR.m_171599_("tine_r2", CubeListBuilder.m_171558_()
            .m_171514_(58, 29).m_171481_(-1, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -5, 0, -0.5f, 0, 0.2f));

        // Tail
        PartDefinition tail = body.m_171599_("tail",
            CubeListBuilder.m_171558_()
                .m_171514_(63, 29).m_171481_(-1, -1, 0, 2, 2, 2),
            PartPose.m_171423_(0, -2, 7, 0.5f, 0, 0));
        // tail2 is posed at z 2, the depth of the tail box (z 0 to 2), so it continues from the
        // tail's back end. It inherits the tail's 0.5 x-rotation and so droops along the same
        // line.
        tail.m_171599_("tail2", CubeListBuilder.m_171558_()
            .m_171514_(72, 29).m_171481_(-1, -1, 0, 2, 2, 2),
            PartPose.m_171423_(0, 0, 2, 0, 0, 0));

        // Legs with hooves
        PartDefinition legFl = r.m_171599_("leg_fl",
            CubeListBuilder.m_171558_()
                .m_171514_(89, 0).m_171481_(-1, 0, -1, 2, 6, 2),
            PartPose.m_171423_(2, 13, -5, 0, 0, 0));
        // Height trace, in model units where y grows downward: leg_fl is posed at y 13 with a
        // 6-tall box, so shin_fl sits at 13 + 6 = 19. Its hoof box spans y 4 to 5, so the hoof
        // underside ends at 19 + 5 = 24. All four legs use these same y values, so all hooves end
        // level.
        legFl.m_171599_("shin_fl", CubeListBuilder.m_171558_()
            .m_171514_(26, 21).m_171481_(-1, 0, -1, 2, 5, 2)
            .m_171514_(92, 21).m_171481_(-1.5f, 4, -2, 3, 1, 4), // Hoof
            PartPose.m_171423_(0, 6, 0, 0, 0, 0));

        // The four legs differ only in pivot signs, x 2 or -2 and z -5 (front) or 5 (back), and in
        // texture offsets. Their box shapes are identical.
        PartDefinition legFr = r.m_171599_("leg_fr",
            CubeListBuilder.m_171558_()
                .m_171514_(98, 0).m_171481_(-1, 0, -1, 2, 6, 2),
            PartPose.m_171423_(-2, 13, -5, 0, 0, 0));
        // The hoof box (x -1.5 to 1.5, z -2 to 2) is centred under the 2 by 2 shin, overhanging it
        // by 0.5 on each side in x and by 1 in z.
        legFr.m_171599_("shin_fr", CubeListBuilder.m_171558_()
            .m_171514_(35, 21).m_171481_(-1, 0, -1, 2, 5, 2)
            .m_171514_(107, 21).m_171481_(-1.5f, 4, -2, 3, 1, 4), // Hoof
            PartPose.m_171423_(0, 6, 0, 0, 0, 0));

        PartDefinition legBl = r.m_171599_("leg_bl",
            CubeListBuilder.m_171558_()
                .m_171514_(107, 0).m_171481_(-1, 0, -1, 2, 6, 2),
            PartPose.m_171423_(2, 13, 5, 0, 0, 0));
        // The back hooves use (0,29) and (15,29) instead of continuing the front hooves' row at v
        // 21. Each hoof footprint is 2 times (3 + 4) = 14 columns, and the front hooves at u 92
        // and 107 already end at 121, so another at u 122 would overrun the 128-wide sheet.
        legBl.m_171599_("shin_bl", CubeListBuilder.m_171558_()
            .m_171514_(44, 21).m_171481_(-1, 0, -1, 2, 5, 2)
            .m_171514_(0, 29).m_171481_(-1.5f, 4, -2, 3, 1, 4), // Hoof
            PartPose.m_171423_(0, 6, 0, 0, 0, 0));

        PartDefinition legBr = r.m_171599_("leg_br",
            CubeListBuilder.m_171558_()
                .m_171514_(116, 0).m_171481_(-1, 0, -1, 2, 6, 2),
            PartPose.m_171423_(-2, 13, 5, 0, 0, 0));
        legBr.m_171599_("shin_br", CubeListBuilder.m_171558_()
            .m_171514_(53, 21).m_171481_(-1, 0, -1, 2, 5, 2)
            .m_171514_(15, 29).m_171481_(-1.5f, 4, -2, 3, 1, 4), // Hoof
            PartPose.m_171423_(0, 6, 0, 0, 0, 0));

        // 128 by 64 covers the widest offsets here. For example, leg_br's 2 by 6 by 2 box at
        // (116,0) needs 8 columns and 8 rows, ending at u 124 and v 8.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * A jellyfish on a 64 by 64 sheet whose only root is bell, posed at y 10. Posing bell
     * therefore moves the core, the rim and all six tentacles together.
     */
    private static LayerDefinition starJelly() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition r = mesh.m_171576_();

        // Bell (top dome)
        PartDefinition bell = r.m_171599_("bell",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-6, -6, -6, 12, 7, 12)
                .m_171514_(17, 36).m_171481_(-3, -7, -3, 6, 1, 6), // Peak
            PartPose.m_171423_(0, 10, 0, 0, 0, 0));

        // Core
        bell.m_171599_("core", CubeListBuilder.m_171558_()
            .m_171514_(0, 36).m_171481_(-2, -2, -2, 4, 4, 4),
            PartPose.m_171423_(0, -3, 0, 0, 0, 0));

        // Rim
        bell.m_171599_("rim", CubeListBuilder.m_171558_()
            .m_171514_(0, 20).m_171481_(-7, 0, -7, 14, 1, 14),
            PartPose.m_171423_(0, 1, 0, 0, 0, 0));

        // 6 Tentacles with three segments each, the last one shorter
        PartDefinition t1 = bell.m_171599_("tentacle_1",
            CubeListBuilder.m_171558_()
                .m_171514_(42, 36).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(4, 2, 0, 0, 0, 0));
        // Each b segment is posed at y 4, exactly the length of the 4-tall segment above it, so
        // the links meet end to end. The c segments also sit at y 4 below b but are 3 tall, giving
        // a chain of 4 + 4 + 3 = 11 units hanging from the tentacle pivot.
        PartDefinition t1b = t1.m_171599_("tentacle_1b",
            CubeListBuilder.m_171558_()
                .m_171514_(47, 36).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));
        t1b.m_171599_("tentacle_1c",
            CubeListBuilder.m_171558_()
                .m_171514_(40, 45).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        // Tentacle pivots on bell: 1 at (4,2,0), 2 at (-4,2,0), 3 at (0,2,4), 4 at (0,2,-4), 5 at
        // (3,2,3), 6 at (-3,2,-3). The y of 2 is the rim's underside, since rim is posed at y 1
        // with a 1-tall box. Only one diagonal is used, so the (3,-3) and (-3,3) corners have no
        // tentacle.
        PartDefinition t2 = bell.m_171599_("tentacle_2",
            CubeListBuilder.m_171558_()
                .m_171514_(52, 36).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(-4, 2, 0, 0, 0, 0));
        PartDefinition t2b = t2.m_171599_("tentacle_2b",
            CubeListBuilder.m_171558_()
                .m_171514_(57, 36).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));
        t2b.m_171599_("tentacle_2c",
            CubeListBuilder.m_171558_()
                .m_171514_(45, 45).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        PartDefinition t3 = bell.m_171599_("tentacle_3",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 2, 4, 0, 0, 0));
        PartDefinition t3b = t3.m_171599_("tentacle_3b",
            CubeListBuilder.m_171558_()
                .m_171514_(5, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));
        t3b.m_171599_("tentacle_3c",
            CubeListBuilder.m_171558_()
                .m_171514_(50, 45).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        PartDefinition t4 = bell.m_171599_("tentacle_4",
            CubeListBuilder.m_171558_()
                .m_171514_(10, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 2, -4, 0, 0, 0));
        PartDefinition t4b = t4.m_171599_("tentacle_4b",
            CubeListBuilder.m_171558_()
                .m_171514_(15, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));
        t4b.m_171599_("tentacle_4c",
            CubeListBuilder.m_171558_()
                .m_171514_(55, 45).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        PartDefinition t5 = bell.m_171599_("tentacle_5",
            CubeListBuilder.m_171558_()
                .m_171514_(20, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(3, 2, 3, 0, 0, 0));
        PartDefinition t5b = t5.m_171599_("tentacle_5b",
            CubeListBuilder.m_171558_()
                .m_171514_(25, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));
        t5b.m_171599_("tentacle_5c",
            CubeListBuilder.m_171558_()
                .m_171514_(60, 45).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        PartDefinition t6 = bell.m_171599_("tentacle_6",
            CubeListBuilder.m_171558_()
                .m_171514_(30, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(-3, 2, -3, 0, 0, 0));
        PartDefinition t6b = t6.m_171599_("tentacle_6b",
            CubeListBuilder.m_171558_()
                .m_171514_(35, 45).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));
        // tentacle_6c moves to (0,51) because row 45 is full. A 1 by 3 by 1 segment needs 2 times
        // (1 + 1) = 4 columns, and tentacle_5c at u 60 already ends at the 64 edge.
        t6b.m_171599_("tentacle_6c",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 51).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        // 64 by 64: the lowest footprint, tentacle_6c at (0,51) with 1 + 3 rows, ends at v 55.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }


    /**
     * A hovering drone on a 64 by 64 sheet built around a single core bone posed at y 16. Core's
     * three boxes are the 8-unit cube plus a 1-wide plate on each side (x -4.5 to -3.5 and 3.5 to
     * 4.5), each plate half inside and half outside the cube.
     */
    private static LayerDefinition scrapDrone() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition core = root.m_171599_("core",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4, -4, -4, 8, 8, 8)
                        .m_171514_(33, 0).m_171481_(-4.5f, -3, -3, 1, 6, 6)
                        .m_171514_(48, 0).m_171481_(3.5f, -3, -3, 1, 6, 6),
                PartPose.m_171423_(0, 16, 0, 0, 0, 0));

        // The eye is posed at z -4, the core's front face. Its outer box spans z -1 to 0 and its
        // inner box z -1.5 to -0.5, so the smaller inner disc stands half a unit further forward.
        core.m_171599_("eye",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 17).m_171481_(-2.5f, -2.5f, -1, 5, 5, 1)
                        .m_171514_(13, 17).m_171481_(-2, -2, -1.5f, 4, 4, 1),
                PartPose.m_171423_(0, 0, -4, 0, 0, 0));

        // lid sits at z -4.5 and y -2.5. Its box covers y -2.5 to -1.5 and z -5 to -4, which
        // overlays the top band of the eye's outer box (y -2.5 to 2.5) in front of the core.
        core.m_171599_("lid",
                CubeListBuilder.m_171558_()
                        .m_171514_(20, 29).m_171481_(-2.5f, 0, -0.5f, 5, 1, 1),
                PartPose.m_171423_(0, -2.5f, -4.5f, 0, 0, 0));

        // antenna2 is posed at y -3, the top of the 3-tall antenna box. Its second box is a 2 by 1
        // by 2 cap at y -4 to -3, directly above its own top.
        PartDefinition antenna = core.m_171599_("antenna",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 17).m_171481_(0, -3, 0, 1, 3, 1),
                PartPose.m_171423_(1, -4, 1, 0, 0, 0));

        antenna.m_171599_("antenna2",
                CubeListBuilder.m_171558_()
                        .m_171514_(29, 17).m_171481_(0, -3, 0, 1, 3, 1)
                        .m_171514_(41, 24).m_171481_(-0.5f, -4, -0.5f, 2, 1, 2),
                PartPose.m_171423_(0, -3, 0, 0, 0, 0));

        // Arm chain: arm_l tilts 0.3 about z and elbow_l tilts -0.3, so at rest the elbow and its
        // rotor are level again. elbow_l sits at x 3, the arm box's length, and rotor_l at x 2
        // along the 3-long elbow box, raised by y -2.
        PartDefinition armL = core.m_171599_("arm_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 17).m_171481_(0, -1, -1, 3, 2, 2),
                PartPose.m_171423_(4, -1, 0, 0, 0, 0.3f));

        PartDefinition elbowL = armL.m_171599_("elbow_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(45, 17).m_171481_(0, -1, -1, 3, 2, 2),
                PartPose.m_171423_(3, 0, 0, 0, 0, -0.3f));

        // The blade is a zero-height 10 by 2 sheet centred on its pivot (x -5 to 5). The 2 by 1 by
        // 2 hub box spans y -1 to 0, so it sits on top of the blade.
        elbowL.m_171599_("rotor_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(33, 29).m_171481_(-5, 0, -1, 10, 0, 2)
                        .m_171514_(50, 24).m_171481_(-1, -1, -1, 2, 1, 2),
                PartPose.m_171423_(2, -2, 0, 0, 0, 0));

        // The right arm mirrors the left: boxes extend along -x, pivots negate x, and the two
        // rotations flip sign (-0.3, then 0.3), again cancelling at the elbow.
        PartDefinition armR = core.m_171599_("arm_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 24).m_171481_(-3, -1, -1, 3, 2, 2),
                PartPose.m_171423_(-4, -1, 0, 0, 0, -0.3f));

        PartDefinition elbowR = armR.m_171599_("elbow_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(11, 24).m_171481_(-3, -1, -1, 3, 2, 2),
                PartPose.m_171423_(-3, 0, 0, 0, 0, 0.3f));

        elbowR.m_171599_("rotor_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 33).m_171481_(-5, 0, -1, 10, 0, 2)
                        .m_171514_(0, 29).m_171481_(-1, -1, -1, 2, 1, 2),
                PartPose.m_171423_(-2, -2, 0, 0, 0, 0));

        // claw hangs at y 4, the core's bottom face. Both fingers start at y 2, the claw box's
        // bottom, with z-rotations of -0.3 and 0.3, so they tilt opposite ways.
        PartDefinition claw = core.m_171599_("claw",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 24).m_171481_(-1, 0, -1, 2, 2, 2),
                PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        claw.m_171599_("finger_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(31, 24).m_171481_(0, 0, -0.5f, 1, 3, 1),
                PartPose.m_171423_(0.5f, 2, 0, 0, 0, -0.3f));

        claw.m_171599_("finger_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(36, 24).m_171481_(-1, 0, -0.5f, 1, 3, 1),
                PartPose.m_171423_(-0.5f, 2, 0, 0, 0, 0.3f));

        // thruster shares claw's y 4 but is posed at z 2. Its main box spans z 1 to 3, directly
        // behind the claw box (z -1 to 1).
        core.m_171599_("thruster",
                CubeListBuilder.m_171558_()
                        .m_171514_(9, 29).m_171481_(-1.5f, 0, -1, 3, 1, 2)
                        .m_171514_(25, 33).m_171481_(-1, 1, -0.5f, 2, 1, 1),
                PartPose.m_171423_(0, 4, 2, 0, 0, 0));

        // 64 by 64: the widest footprint here is rotor_l's 10 by 0 by 2 blade at (33,29), which
        // needs 2 times (10 + 2) = 24 columns and ends at u 57.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    // ==================== SENTRY TURRET ====================

    private static LayerDefinition sentryTurret() {
        // A turret made of two independent root bones. base is posed at y 24; its plate spans y -3
        // to 0 and its pillar y -8 to -3, so the pillar top is at 24 - 8 = 16. That is exactly
        // where turn is posed, so turn's 1-tall plate (y -1 to 0) rests on the pillar.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("base",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-6, -3, -6, 12, 3, 12)
                        .m_171514_(33, 16).m_171481_(-2, -8, -2, 4, 5, 4),
                PartPose.m_171423_(0, 24, 0, 0, 0, 0));

        // turn is not a child of base, so rotating it carries head and every fitting on the head
        // without moving the base.
        PartDefinition turn = root.m_171599_("turn",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 31).m_171481_(-4, -1, -4, 8, 1, 8),
                PartPose.m_171423_(0, 16, 0, 0, 0, 0));

        // The head's second box is a 9 by 1 by 7 brim at y -5 to -4. It sits on the head box's top
        // at -4 and is half a unit wider on each side in x.
        PartDefinition head = turn.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 16).m_171481_(-4, -4, -4, 8, 6, 8)
                        .m_171514_(19, 41).m_171481_(-4.5f, -5, -2, 9, 1, 7),
                PartPose.m_171423_(0, -2, 0, 0, 0, 0));

        head.m_171599_("eye",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 51).m_171481_(-2, -1, -1, 4, 2, 1),
                PartPose.m_171423_(0, -1, -4, 0, 0, 0));

        // The barrels hang at z -4, the head's front face, at x 2.5 and -2.5. Each 7-long barrel
        // runs forward to z -7, and its 1-unit muzzle cube spans z -7.5 to -6.5, poking half a
        // unit past the barrel end.
        head.m_171599_("barrel_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(33, 31).m_171481_(-1, -1, -7, 2, 2, 7)
                        .m_171514_(16, 51).m_171481_(-0.5f, -0.5f, -7.5f, 1, 1, 1),
                PartPose.m_171423_(2.5f, 0, -4, 0, 0, 0));

        head.m_171599_("barrel_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 41).m_171481_(-1, -1, -7, 2, 2, 7)
                        .m_171514_(21, 51).m_171481_(-0.5f, -0.5f, -7.5f, 1, 1, 1),
                PartPose.m_171423_(-2.5f, 0, -4, 0, 0, 0));

        // dish is posed at y -5, the brim's top. It is a post from y -2 to 0 topped by a 4-wide
        // bar from y -3 to -2.
        head.m_171599_("dish",
                CubeListBuilder.m_171558_()
                        .m_171514_(11, 51).m_171481_(-0.5f, -2, -0.5f, 1, 2, 1)
                        .m_171514_(26, 51).m_171481_(-2, -3, -0.5f, 4, 1, 1),
                PartPose.m_171423_(0, -5, 2, 0, 0, 0));

        // drum is posed at x 4, the head box's +x face, and its box extends 2 further outward from
        // there.
        head.m_171599_("drum",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 41).m_171481_(0, -2, -2, 2, 4, 4),
                PartPose.m_171423_(4, -1, 1, 0, 0, 0));

        // 64 by 64: head at (0,16) with an 8 by 6 by 8 box uses 32 columns and 14 rows, ending at
        // v 30, just before turn's band at v 31.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    // ==================== CRYSTAL CRAWLER ====================

    private static LayerDefinition crystalCrawler() {
        // A spider-like crawler on a 64 by 64 sheet. Everything hangs from body at y 16: head in
        // front, a two-segment abdomen with spike clusters behind, and eight three-link legs.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(27, 0).m_171481_(-3, -3, -3, 6, 5, 6),
                PartPose.m_171423_(0, 16, 0, 0, 0, 0));

        // head pivots at z -3, the body box's front face (body spans z -3 to 3). Its box extends 4
        // forward to relative z -4, so mandibles and palps posed at z -4 start at the head's
        // front.
        PartDefinition head = body.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(23, 13).m_171481_(-3, -2, -4, 6, 4, 4),
                PartPose.m_171423_(0, 0, -3, 0, 0, 0));

        // The mandibles mirror each other: pivots at x 1.5 and -1.5, with boxes running x 0 to 1
        // and -1 to 0, so each lies on the outer side of its pivot.
        head.m_171599_("mandible_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(9, 24).m_171481_(0, 0, -2, 1, 2, 2),
                PartPose.m_171423_(1.5f, 1, -4, 0, 0, 0));

        head.m_171599_("mandible_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 24).m_171481_(-1, 0, -2, 1, 2, 2),
                PartPose.m_171423_(-1.5f, 1, -4, 0, 0, 0));

        // The palps share the same 0.4 x-rotation and take opposite 0.3 y-rotations, so they angle
        // away from each other.
        head.m_171599_("palp_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(23, 24).m_171481_(0, 0, -3, 1, 1, 3),
                PartPose.m_171423_(2.5f, 0, -4, 0.4f, 0.3f, 0));

        head.m_171599_("palp_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 24).m_171481_(-1, 0, -3, 1, 1, 3),
                PartPose.m_171423_(-2.5f, 0, -4, 0.4f, -0.3f, 0));

        // abdomen starts at z 3, body's back face, and abdomen2 at z 5, the abdomen box's depth,
        // so the three body boxes chain without gaps.
        PartDefinition abdomen = body.m_171599_("abdomen",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4, -4, 0, 8, 7, 5),
                PartPose.m_171423_(0, -1, 3, 0, 0, 0));

        PartDefinition abdomen2 = abdomen.m_171599_("abdomen2",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 13).m_171481_(-3.5f, -3.5f, 0, 7, 6, 4),
                PartPose.m_171423_(0, 0, 5, 0, 0, 0));

        // spikes2 belongs to abdomen2, so posing abdomen2 carries it. It is posed at y -3.5, the
        // top of abdomen2's box (y -3.5 to 2.5).
        abdomen2.m_171599_("spikes2",
                CubeListBuilder.m_171558_()
                        .m_171514_(53, 13).m_171481_(-1, -3, 0, 2, 3, 2),
                PartPose.m_171423_(0, -3.5f, 1, 0, 0, 0));

        // spikes, with three boxes, hangs from abdomen at y -4, the top of the abdomen box (y -4
        // to 3), and at z 1, just behind the abdomen's front.
        abdomen.m_171599_("spikes",
                CubeListBuilder.m_171558_()
                        .m_171514_(44, 13).m_171481_(-1, -4, 0, 2, 4, 2)
                        .m_171514_(0, 24).m_171481_(2, -3, 2, 2, 3, 2)
                        .m_171514_(41, 24).m_171481_(-3, -3, 2, 2, 3, 1),
                PartPose.m_171423_(0, -4, 1, 0, 0, 0));

        // Legs
        PartDefinition l1l = body.m_171599_("leg_l1",
                CubeListBuilder.m_171558_().m_171514_(48, 24).m_171481_(0, -1, -1, 4, 2, 2),
                PartPose.m_171423_(3, 0, -1.5f, 0, 0, -0.75f));
        // Leg rotations: leg_l1 tilts -0.75 about z, knee_l1 adds 1.25 and foot_l1 another 1.0, so
        // the knee ends at a net 0.5 and the foot at 1.5 relative to body. knee_l1 sits at x 4 and
        // foot_l1 at x 7, the lengths of the boxes before them.
        PartDefinition l1k = l1l.m_171599_("knee_l1",
                CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(0, -1, -1, 7, 2, 2),
                PartPose.m_171423_(4, 0, 0, 0, 0, 1.25f));
        l1k.m_171599_("foot_l1",
                CubeListBuilder.m_171558_().m_171514_(0, 50).m_171481_(0, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(7, 0, 0, 0, 0, 1.0f));

        // Right legs mirror the left ones: boxes run along -x, pivots are at x -3, and each of the
        // three rotations changes sign (0.75, -1.25, -1.0).
        PartDefinition r1l = body.m_171599_("leg_r1",
                CubeListBuilder.m_171558_().m_171514_(19, 30).m_171481_(-4, -1, -1, 4, 2, 2),
                PartPose.m_171423_(-3, 0, -1.5f, 0, 0, 0.75f));
        PartDefinition r1k = r1l.m_171599_("knee_r1",
                CubeListBuilder.m_171558_().m_171514_(32, 30).m_171481_(-7, -1, -1, 7, 2, 2),
                PartPose.m_171423_(-4, 0, 0, 0, 0, -1.25f));
        r1k.m_171599_("foot_r1",
                CubeListBuilder.m_171558_().m_171514_(15, 50).m_171481_(-6, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(-7, 0, 0, 0, 0, -1.0f));

        // Leg pairs differ only in pivot z: -1.5, 0, 1.5 and 3 for pairs one to four. All sit at x
        // 3 or -3, body's side faces, and pair four is at z 3, the body's back face.
        PartDefinition l2l = body.m_171599_("leg_l2",
                CubeListBuilder.m_171558_().m_171514_(51, 30).m_171481_(0, -1, -1, 4, 2, 2),
                PartPose.m_171423_(3, 0, 0, 0, 0, -0.75f));
        PartDefinition l2k = l2l.m_171599_("knee_l2",
                CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(0, -1, -1, 7, 2, 2),
                PartPose.m_171423_(4, 0, 0, 0, 0, 1.25f));
        l2k.m_171599_("foot_l2",
                CubeListBuilder.m_171558_().m_171514_(30, 50).m_171481_(0, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(7, 0, 0, 0, 0, 1.0f));

        PartDefinition r2l = body.m_171599_("leg_r2",
                CubeListBuilder.m_171558_().m_171514_(19, 35).m_171481_(-4, -1, -1, 4, 2, 2),
                PartPose.m_171423_(-3, 0, 0, 0, 0, 0.75f));
        PartDefinition r2k = r2l.m_171599_("knee_r2",
                CubeListBuilder.m_171558_().m_171514_(32, 35).m_171481_(-7, -1, -1, 7, 2, 2),
                PartPose.m_171423_(-4, 0, 0, 0, 0, -1.25f));
        r2k.m_171599_("foot_r2",
                CubeListBuilder.m_171558_().m_171514_(45, 50).m_171481_(-6, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(-7, 0, 0, 0, 0, -1.0f));

        PartDefinition l3l = body.m_171599_("leg_l3",
                CubeListBuilder.m_171558_().m_171514_(51, 35).m_171481_(0, -1, -1, 4, 2, 2),
                PartPose.m_171423_(3, 0, 1.5f, 0, 0, -0.75f));
        PartDefinition l3k = l3l.m_171599_("knee_l3",
                CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(0, -1, -1, 7, 2, 2),
                PartPose.m_171423_(4, 0, 0, 0, 0, 1.25f));
        l3k.m_171599_("foot_l3",
                CubeListBuilder.m_171558_().m_171514_(0, 53).m_171481_(0, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(7, 0, 0, 0, 0, 1.0f));

        PartDefinition r3l = body.m_171599_("leg_r3",
                CubeListBuilder.m_171558_().m_171514_(19, 40).m_171481_(-4, -1, -1, 4, 2, 2),
                PartPose.m_171423_(-3, 0, 1.5f, 0, 0, 0.75f));
        PartDefinition r3k = r3l.m_171599_("knee_r3",
                CubeListBuilder.m_171558_().m_171514_(32, 40).m_171481_(-7, -1, -1, 7, 2, 2),
                PartPose.m_171423_(-4, 0, 0, 0, 0, -1.25f));
        r3k.m_171599_("foot_r3",
                CubeListBuilder.m_171558_().m_171514_(15, 53).m_171481_(-6, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(-7, 0, 0, 0, 0, -1.0f));

        PartDefinition l4l = body.m_171599_("leg_l4",
                CubeListBuilder.m_171558_().m_171514_(51, 40).m_171481_(0, -1, -1, 4, 2, 2),
                PartPose.m_171423_(3, 0, 3, 0, 0, -0.75f));
        PartDefinition l4k = l4l.m_171599_("knee_l4",
                CubeListBuilder.m_171558_().m_171514_(0, 45).m_171481_(0, -1, -1, 7, 2, 2),
                PartPose.m_171423_(4, 0, 0, 0, 0, 1.25f));
        l4k.m_171599_("foot_l4",
                CubeListBuilder.m_171558_().m_171514_(30, 53).m_171481_(0, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(7, 0, 0, 0, 0, 1.0f));

        PartDefinition r4l = body.m_171599_("leg_r4",
                CubeListBuilder.m_171558_().m_171514_(19, 45).m_171481_(-4, -1, -1, 4, 2, 2),
                PartPose.m_171423_(-3, 0, 3, 0, 0, 0.75f));
        PartDefinition r4k = r4l.m_171599_("knee_r4",
                CubeListBuilder.m_171558_().m_171514_(32, 45).m_171481_(-7, -1, -1, 7, 2, 2),
                PartPose.m_171423_(-4, 0, 0, 0, 0, -1.25f));
        // The foot texture offsets step by 15 along rows 50 and 53. Each 6 by 1 by 1 foot
        // footprint is 2 times (6 + 1) = 14 columns, so four feet (u 0, 15, 30, 45) fit in a row,
        // the last ending at u 59.
        r4k.m_171599_("foot_r4",
                CubeListBuilder.m_171558_().m_171514_(45, 53).m_171481_(-6, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(-7, 0, 0, 0, 0, -1.0f));

        // 64 by 64: the lowest band used is v 53 for feet, whose footprint of 1 + 1 rows ends at v
        // 55.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }


    /**
     * A tall, thin humanoid on a 64 by 64 sheet. Everything descends from hips, posed at y 7.
     * Waist, chest, neck and head stack upward with negative y offsets, while the legs descend
     * with positive ones.
     */
    private static LayerDefinition voidStalker() {
        MeshDefinition def = new MeshDefinition();
        PartDefinition root = def.m_171576_();

        // Pelvis
        PartDefinition hips = root.m_171599_("hips", CubeListBuilder.m_171558_()
                .m_171514_(18, 40).m_171481_(-2.5F, -1.0F, -1.5F, 5, 2, 3),
                PartPose.m_171423_(0F, 7F, 0F, 0F, 0F, 0F));

        // waist sits 1 above hips' pivot, on top of the hips box (y -1 to 1). Its 1-wide second
        // box at z -1.3 stands 0.3 in front of the waist's face at -1.
        PartDefinition waist = hips.m_171599_("waist", CubeListBuilder.m_171558_()
                .m_171514_(14, 30).m_171481_(-1.5F, -4.0F, -1.0F, 3, 4, 2)
                .m_171514_(35, 40).m_171481_(-0.5F, -4.0F, -1.3F, 1, 4, 1),
                PartPose.m_171423_(0F, -1F, 0F, 0F, 0F, 0F));

        // Chest carries eight boxes: the 7 by 9 by 4 torso, three thin strips at z -2.4 (0.4 in
        // front of the torso face at -2), two 2 by 2 by 3 shoulder blocks and a 3-tall spike above
        // each. It is posed at y -4, the top of the 4-tall waist box, and its 0.35 x-rotation
        // hunches the torso; arms, neck and tatters inherit it.
        PartDefinition chest = waist.m_171599_("chest", CubeListBuilder.m_171558_()
                .m_171514_(26, 0).m_171481_(-3.5F, -9.0F, -2.0F, 7, 9, 4)
                .m_171514_(23, 53).m_171481_(-3.0F, -7.0F, -2.4F, 6, 1, 1)
                .m_171514_(38, 53).m_171481_(-3.0F, -5.0F, -2.4F, 6, 1, 1)
                .m_171514_(0, 58).m_171481_(-2.5F, -3.0F, -2.4F, 5, 1, 1)
                .m_171514_(40, 40).m_171481_(-4.5F, -9.5F, -1.5F, 2, 2, 3)
                .m_171514_(51, 40).m_171481_(2.5F, -9.5F, -1.5F, 2, 2, 3)
                .m_171514_(19, 47).m_171481_(-4.2F, -12.0F, -0.5F, 1, 3, 1)
                .m_171514_(24, 47).m_171481_(3.2F, -12.0F, -0.5F, 1, 3, 1),
                PartPose.m_171423_(0F, -4F, 0F, 0.35f, 0F, 0F));

        // neck is posed at y -9, the chest box's top, and adds its own 0.40 pitch on top of the
        // chest's 0.35.
        PartDefinition neck = chest.m_171599_("neck", CubeListBuilder.m_171558_()
                .m_171514_(0, 47).m_171481_(-1.0F, -3.0F, -1.0F, 2, 3, 2),
                PartPose.m_171423_(0F, -9F, -1F, 0.40f, 0F, 0F));

        // head is posed at y -3, the top of the 3-tall neck box. Its nine boxes are the skull, a
        // front ridge, four 1-unit cubes at z -2.7 (0.2 proud of the face at -2.5), and three
        // small spikes around and above the skull top at y -9.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(5, 0).m_171481_(-2.5F, -9.0F, -2.5F, 5, 9, 5)
                .m_171514_(9, 30).m_171481_(-0.5F, -8.0F, -2.8F, 1, 7, 1)
                .m_171514_(13, 58).m_171481_(-2.0F, -7.0F, -2.7F, 1, 1, 1)
                .m_171514_(18, 58).m_171481_(1.0F, -7.0F, -2.7F, 1, 1, 1)
                .m_171514_(23, 58).m_171481_(-2.0F, -5.0F, -2.7F, 1, 1, 1)
                .m_171514_(28, 58).m_171481_(1.0F, -5.0F, -2.7F, 1, 1, 1)
                .m_171514_(13, 53).m_171481_(-1.5F, -10.5F, -1.0F, 1, 2, 1)
                .m_171514_(29, 47).m_171481_(0.5F, -11.5F, 0.0F, 1, 3, 1)
                .m_171514_(18, 53).m_171481_(-0.5F, -10.0F, 1.5F, 1, 2, 1),
                PartPose.m_171423_(0F, -3F, 0F, 0F, 0F, 0F));

        // The jaw's two 1-unit cubes at z -2.2 stand 0.2 ahead of the jaw box's front face at -2
        // and rise half a unit above its top.
        head.m_171599_("jaw", CubeListBuilder.m_171558_()
                        .m_171514_(25, 30).m_171481_(-2.0F, 0.0F, -2.0F, 4, 3, 3)
                        .m_171514_(33, 58).m_171481_(-1.5F, -0.5F, -2.2F, 1, 1, 1)
                        .m_171514_(38, 58).m_171481_(0.5F, -0.5F, -2.2F, 1, 1, 1),
                PartPose.m_171423_(0F, -1F, -1F, 0F, 0F, 0F));

        // arm_l pivots at x 3.5, the chest's side face (x -3.5 to 3.5), and at y -8, one below the
        // chest top. Its slight 0.08 z-rotation is mirrored by arm_r's -0.08.
        PartDefinition armL = chest.m_171599_("arm_l", CubeListBuilder.m_171558_()
                .m_171514_(9, 16).m_171481_(0.0F, -1.0F, -1.0F, 2, 10, 2),
                PartPose.m_171423_(3.5F, -8F, 0F, 0F, 0F, 0.08f));

        // forearm_l is posed at x 1, the centre of the 2-wide arm box (x 0 to 2), so the forearm
        // box (x -1 to 1) lines up under the arm. hand_l then sits at y 11, the forearm's length.
        PartDefinition forearmL = armL.m_171599_("forearm_l", CubeListBuilder.m_171558_()
                .m_171514_(49, 0).m_171481_(-1.0F, 0.0F, -1.0F, 2, 11, 2)
                .m_171514_(43, 58).m_171481_(-1.0F, 3.0F, -1.3F, 2, 1, 1),
                PartPose.m_171423_(1F, 10F, 0F, 0F, 0F, 0F));

        PartDefinition handL = forearmL.m_171599_("hand_l", CubeListBuilder.m_171558_()
                .m_171514_(34, 47).m_171481_(-1.0F, 0.0F, -1.0F, 2, 2, 2),
                PartPose.m_171423_(0F, 11F, 0F, 0F, 0F, 0F));

        // The fingers start at y 2, the hand box's bottom. finger_l1 and finger_l2 are 5 long, at
        // z -0.7 and 0.7, with the same 0.15 pitch. finger_l3 is shorter (4), sits at z -1.4 and
        // bends the other way, with -0.3.
        handL.m_171599_("finger_l1", CubeListBuilder.m_171558_()
                        .m_171514_(40, 30).m_171481_(-0.5F, 0.0F, -0.5F, 1, 5, 1),
                PartPose.m_171423_(0F, 2F, -0.7F, 0.15f, 0F, 0F));

        handL.m_171599_("finger_l2", CubeListBuilder.m_171558_()
                        .m_171514_(45, 30).m_171481_(-0.5F, 0.0F, -0.5F, 1, 5, 1),
                PartPose.m_171423_(0F, 2F, 0.7F, 0.15f, 0F, 0F));

        handL.m_171599_("finger_l3", CubeListBuilder.m_171558_()
                        .m_171514_(9, 47).m_171481_(-0.5F, 0.0F, -0.5F, 1, 4, 1),
                PartPose.m_171423_(0F, 2F, -1.4F, -0.3f, 0F, 0F));

        // arm_r mirrors arm_l: box x -2 to 0, pivot x -3.5, z-rotation -0.08, and forearm_r at x
        // -1 to centre under it. The hand and fingers below copy the left side's numbers exactly;
        // only the texture offsets differ.
        PartDefinition armR = chest.m_171599_("arm_r", CubeListBuilder.m_171558_()
                .m_171514_(18, 16).m_171481_(-2.0F, -1.0F, -1.0F, 2, 10, 2),
                PartPose.m_171423_(-3.5F, -8F, 0F, 0F, 0F, -0.08f));

        PartDefinition forearmR = armR.m_171599_("forearm_r", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2, 11, 2)
                .m_171514_(50, 58).m_171481_(-1.0F, 3.0F, -1.3F, 2, 1, 1),
                PartPose.m_171423_(-1F, 10F, 0F, 0F, 0F, 0F));

        PartDefinition handR = forearmR.m_171599_("hand_r", CubeListBuilder.m_171558_()
                .m_171514_(43, 47).m_171481_(-1.0F, 0.0F, -1.0F, 2, 2, 2),
                PartPose.m_171423_(0F, 11F, 0F, 0F, 0F, 0F));

        handR.m_171599_("finger_r1", CubeListBuilder.m_171558_()
                        .m_171514_(50, 30).m_171481_(-0.5F, 0.0F, -0.5F, 1, 5, 1),
                PartPose.m_171423_(0F, 2F, -0.7F, 0.15f, 0F, 0F));

        handR.m_171599_("finger_r2", CubeListBuilder.m_171558_()
                        .m_171514_(55, 30).m_171481_(-0.5F, 0.0F, -0.5F, 1, 5, 1),
                PartPose.m_171423_(0F, 2F, 0.7F, 0.15f, 0F, 0F));

        handR.m_171599_("finger_r3", CubeListBuilder.m_171558_()
                        .m_171514_(14, 47).m_171481_(-0.5F, 0.0F, -0.5F, 1, 4, 1),
                PartPose.m_171423_(0F, 2F, -1.4F, -0.3f, 0F, 0F));

        // The three tatters are zero-depth sheets hanging from y -9, the chest top, at z 2.2, just
        // behind the chest's back face at 2. They sit at x -2, 0 and 2; the middle one is 15 long
        // and the outer two 12.
        chest.m_171599_("tatter1", CubeListBuilder.m_171558_()
                        .m_171514_(27, 16).m_171481_(-1.0F, 0.0F, 0.0F, 2, 12, 0),
                PartPose.m_171423_(-2F, -9F, 2.2F, 0.15f, 0F, 0F));

        chest.m_171599_("tatter2", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-1.0F, 0.0F, 0.0F, 2, 15, 0),
                PartPose.m_171423_(0F, -9F, 2.2F, 0.15f, 0F, 0F));

        chest.m_171599_("tatter3", CubeListBuilder.m_171558_()
                        .m_171514_(32, 16).m_171481_(-1.0F, 0.0F, 0.0F, 2, 12, 0),
                PartPose.m_171423_(2F, -9F, 2.2F, 0.15f, 0F, 0F));

        // Leg pitches: leg -0.35, shin 0.90, ankle -0.55. Rotations about the same axis add, and
        // these sum to 0.00, so at rest the ankle frame is unrotated relative to hips and its 3 by
        // 1 by 3 foot plate lies flat even though the knee is bent.
        PartDefinition legL = hips.m_171599_("leg_l", CubeListBuilder.m_171558_()
                .m_171514_(37, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2, 7, 2),
                PartPose.m_171423_(2F, 0F, 0F, -0.35f, 0F, 0F));

        // shin_l hangs at y 7, the length of the 7-tall leg box, and ankle_l sits likewise at y 7
        // below the shin. The shin's second box at z -1.3 is a 0.3-proud knee strip.
        PartDefinition shinL = legL.m_171599_("shin_l", CubeListBuilder.m_171558_()
                .m_171514_(46, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2, 7, 2)
                .m_171514_(57, 58).m_171481_(-1.0F, 1.0F, -1.3F, 2, 1, 1),
                PartPose.m_171423_(0F, 7F, 0F, 0.90f, 0F, 0F));

        shinL.m_171599_("ankle_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 40).m_171481_(-1.0F, 0.0F, -1.0F, 2, 4, 2)
                .m_171514_(52, 47).m_171481_(-1.5F, 3.0F, -3.0F, 3, 1, 3),
                PartPose.m_171423_(0F, 7F, 0F, -0.55f, 0F, 0F));

        // leg_r copies leg_l with pivot x -2 instead of 2. All three pitches are the same on both
        // sides, because pitch does not change sign across the centre line.
        PartDefinition legR = hips.m_171599_("leg_r", CubeListBuilder.m_171558_()
                .m_171514_(55, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2, 7, 2),
                PartPose.m_171423_(-2F, 0F, 0F, -0.35f, 0F, 0F));

        PartDefinition shinR = legR.m_171599_("shin_r", CubeListBuilder.m_171558_()
                .m_171514_(0, 30).m_171481_(-1.0F, 0.0F, -1.0F, 2, 7, 2)
                .m_171514_(0, 61).m_171481_(-1.0F, 1.0F, -1.3F, 2, 1, 1),
                PartPose.m_171423_(0F, 7F, 0F, 0.90f, 0F, 0F));

        shinR.m_171599_("ankle_r", CubeListBuilder.m_171558_()
                .m_171514_(9, 40).m_171481_(-1.0F, 0.0F, -1.0F, 2, 4, 2)
                .m_171514_(0, 53).m_171481_(-1.5F, 3.0F, -3.0F, 3, 1, 3),
                PartPose.m_171423_(0F, 7F, 0F, -0.55f, 0F, 0F));

        // 64 by 64: the lowest band used is v 61 for shin_r's 2 by 1 by 1 knee strip, whose 1 + 1
        // rows end at v 63.
        return LayerDefinition.m_171565_(def, 64, 64);
    }

    /**
     * A low amphibian on a 128 by 64 sheet. body at y 18 carries head, jaw, tongue and throat; the
     * four limbs are root parts posed next to it, so posing body does not drag the limbs along.
     */
    private static LayerDefinition marshLurker() {
        MeshDefinition def = new MeshDefinition();
        PartDefinition root = def.m_171576_();

        // Body Torso
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-5.0F, -4.0F, -6.0F, 10, 7, 12)
                        .m_171514_(78, 0).m_171481_(-1.0F, -6.0F, -4.0F, 2, 2, 8)
                        .m_171514_(118, 20).m_171481_(-0.5F, -7.0F, -2.0F, 1, 1, 4),
                PartPose.m_171423_(0F, 18F, 0F, 0F, 0F, 0F));

        // Body head
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(45, 0).m_171481_(-5.0F, -4.0F, -6.0F, 10, 5, 6),
                PartPose.m_171423_(0F, -2F, -6F, 0F, 0F, 0F));

        // The eyes sit at y -4, the head box's top, at x 3 and -3 and z -3, midway along the
        // 6-deep head. Each is a 2-unit cube rising above the head.
        head.m_171599_("eye_l", CubeListBuilder.m_171558_()
                        .m_171514_(90, 29).m_171481_(-1.0F, -2.0F, -1.0F, 2, 2, 2),
                PartPose.m_171423_(3F, -4F, -3F, 0F, 0F, 0F));

        head.m_171599_("eye_r", CubeListBuilder.m_171558_()
                        .m_171514_(99, 29).m_171481_(-1.0F, -2.0F, -1.0F, 2, 2, 2),
                PartPose.m_171423_(-3F, -4F, -3F, 0F, 0F, 0F));

        // Jaw and tongue
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_()
                        .m_171514_(0, 20).m_171481_(-5.0F, 0.0F, -6.0F, 10, 2, 6),
                PartPose.m_171423_(0F, 1F, 0F, 0F, 0F, 0F));

        // jaw hangs at y 1, the head box's bottom (y -4 to 1), and copies the head's 10-wide,
        // 6-deep footprint. tongue sits at z -1 inside the jaw and tongue2 at z -4, the tongue's
        // length, so the two links chain forward.
        PartDefinition tongue = jaw.m_171599_("tongue", CubeListBuilder.m_171558_()
                        .m_171514_(0, 29).m_171481_(-1.0F, 0.0F, -4.0F, 2, 1, 4),
                PartPose.m_171423_(0F, 0F, -1F, 0F, 0F, 0F));

        tongue.m_171599_("tongue2", CubeListBuilder.m_171558_()
                        .m_171514_(13, 29).m_171481_(-1.0F, 0.0F, -4.0F, 2, 1, 4),
                PartPose.m_171423_(0F, 0F, -4F, 0F, 0F, 0F));

        // Throat
        body.m_171599_("throat", CubeListBuilder.m_171558_()
                        .m_171514_(97, 20).m_171481_(-3.0F, 0.0F, -2.0F, 6, 2, 4),
                PartPose.m_171423_(0F, 2F, -3F, 0F, 0F, 0F));

        // Arm left front
        PartDefinition armFl = root.m_171599_("arm_fl", CubeListBuilder.m_171558_()
                        .m_171514_(108, 29).m_171481_(-1.0F, 0.0F, -1.0F, 2, 2, 2),
                PartPose.m_171423_(4F, 20F, -4F, 0F, 0F, 0F));

        // Height trace for the front arms: arm_fl is posed at y 20, arm_fl_lo 2 below it at 22,
        // and the 3 by 1 by 4 paw spans y 1 to 2 from there, so its underside lands at y 24.
        armFl.m_171599_("arm_fl_lo", CubeListBuilder.m_171558_()
                        .m_171514_(117, 29).m_171481_(-1.0F, 0.0F, -1.0F, 2, 2, 2)
                        .m_171514_(26, 29).m_171481_(-1.5F, 1.0F, -2.0F, 3, 1, 4),
                PartPose.m_171423_(0F, 2F, 0F, 0F, 0F, 0F));

        // Arm right front
        PartDefinition armFr = root.m_171599_("arm_fr", CubeListBuilder.m_171558_()
                        .m_171514_(0, 35).m_171481_(-1.0F, 0.0F, -1.0F, 2, 2, 2),
                PartPose.m_171423_(-4F, 20F, -4F, 0F, 0F, 0F));

        armFr.m_171599_("arm_fr_lo", CubeListBuilder.m_171558_()
                        .m_171514_(9, 35).m_171481_(-1.0F, 0.0F, -1.0F, 2, 2, 2)
                        .m_171514_(41, 29).m_171481_(-1.5F, 1.0F, -2.0F, 3, 1, 4),
                PartPose.m_171423_(0F, 2F, 0F, 0F, 0F, 0F));

        // Leg back left
        PartDefinition thighBl = root.m_171599_("thigh_bl", CubeListBuilder.m_171558_()
                .m_171514_(33, 20).m_171481_(0.0F, -1.0F, -2.0F, 3, 3, 5),
                PartPose.m_171423_(5F, 18F, 3F, 0F, 0F, 0F));

        // Back leg trace: thigh_bl at (5,18,3), calf_bl at (1.5,2,2) from it, foot_bl at y 2, z -4
        // from the calf. Vertically 18 + 2 + 2 = 22, and the foot box spans y 1 to 2, so the foot
        // underside also lands at y 24, level with the front paws.
        PartDefinition calfBl = thighBl.m_171599_("calf_bl", CubeListBuilder.m_171558_()
                .m_171514_(67, 20).m_171481_(-1.0F, 0.0F, -4.0F, 2, 2, 5),
                PartPose.m_171423_(1.5F, 2F, 2F, 0F, 0F, 0F));

        calfBl.m_171599_("foot_bl", CubeListBuilder.m_171558_()
                        .m_171514_(56, 29).m_171481_(-1.5F, 1.0F, -3.0F, 4, 1, 4),
                PartPose.m_171423_(0F, 2F, -4F, 0F, 0F, 0F));

        // Leg back right
        PartDefinition thighBr = root.m_171599_("thigh_br", CubeListBuilder.m_171558_()
                .m_171514_(50, 20).m_171481_(-3.0F, -1.0F, -2.0F, 3, 3, 5),
                PartPose.m_171423_(-5F, 18F, 3F, 0F, 0F, 0F));

        // The right back leg mirrors the left in its pivots (x -5 and -1.5) and in the thigh box,
        // which runs x -3 to 0 instead of 0 to 3.
        PartDefinition calfBr = thighBr.m_171599_("calf_br", CubeListBuilder.m_171558_()
                .m_171514_(82, 20).m_171481_(-1.0F, 0.0F, -4.0F, 2, 2, 5),
                PartPose.m_171423_(-1.5F, 2F, 2F, 0F, 0F, 0F));

        // foot_br's box runs x -2.5 to 1.5, the mirror of foot_bl's -1.5 to 2.5, so the two feet
        // are symmetric about their calves.
        calfBr.m_171599_("foot_br", CubeListBuilder.m_171558_()
                        .m_171514_(73, 29).m_171481_(-2.5F, 1.0F, -3.0F, 4, 1, 4),
                PartPose.m_171423_(0F, 2F, -4F, 0F, 0F, 0F));

        // 128 by 64: the body box at (0,0), 10 by 7 by 12, needs 2 times (10 + 12) = 44 columns
        // and 12 + 7 = 19 rows, so the next band of offsets starts at v 20.
        return LayerDefinition.m_171565_(def, 128, 64);
    }

    /**
     * A small six-legged mite on a 64 by 32 sheet, with every part under body, which is posed at y
     * 21.
     */
    private static LayerDefinition moonMite() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-3.0F, -2.0F, -4.0F, 6.0F, 3.0F, 8.0F),
                PartPose.m_171423_(0.0F, 21.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Shell plate on top of the body.
        body.m_171599_("shell",
                CubeListBuilder.m_171558_().m_171514_(29, 0)
                        .m_171481_(-2.0F, -1.0F, -3.0F, 4.0F, 1.0F, 6.0F),
                PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // head is posed at z -4, the body box's front face (z -4 to 4), with its 2-deep box
        // entirely in front of that. Both mandibles start at z -2, the head's front.
        PartDefinition head = body.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(50, 0)
                        .m_171481_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 2.0F),
                PartPose.m_171423_(0.0F, 0.0F, -4.0F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("mandible_l",
                CubeListBuilder.m_171558_().m_171514_(10, 12).m_171481_(0.0F, 0.0F, -2.0F, 1.0F, 1.0F, 2.0F),
                PartPose.m_171423_(1.0F, 0.0F, -2.0F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("mandible_r",
                CubeListBuilder.m_171558_().m_171514_(17, 12).m_171481_(-1.0F, 0.0F, -2.0F, 1.0F, 1.0F, 2.0F),
                PartPose.m_171423_(-1.0F, 0.0F, -2.0F, 0.0F, 0.0F, 0.0F));
        // The antennae are flat (zero-width) 2 by 2 plates with a -0.3 x-rotation and z-rotations
        // of 0.3 and -0.3, the same splayed layout as the glowmoth's antennae at a smaller size.
        head.m_171599_("antenna_l",
                CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(0.0F, -2.0F, -2.0F, 0.0F, 2.0F, 2.0F),
                PartPose.m_171423_(1.0F, -1.0F, -1.5F, -0.3F, 0.0F, 0.3F));
        head.m_171599_("antenna_r",
                CubeListBuilder.m_171558_().m_171514_(5, 12).m_171481_(0.0F, -2.0F, -2.0F, 0.0F, 2.0F, 2.0F),
                PartPose.m_171423_(-1.0F, -1.0F, -1.5F, -0.3F, 0.0F, -0.3F));

        // Six legs, each with a foot, stepped front to back.
        PartDefinition legL1 = body.m_171599_("leg_l1",
                CubeListBuilder.m_171558_().m_171514_(24, 12).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(3.0F, 0.0F, -2.0F, 0.0F, 0.0F, -0.2F));
        // Each leg bends twice about z: on the left, leg -0.2 and foot 1.0, so the foot ends at a
        // net 0.8; the right legs use 0.2 and -1.0. Each foot starts at x 3 or -3, the leg box's
        // length.
        legL1.m_171599_("foot_l1",
                CubeListBuilder.m_171558_().m_171514_(33, 12).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F));
        PartDefinition legR1 = body.m_171599_("leg_r1",
                CubeListBuilder.m_171558_().m_171514_(42, 12).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, -2.0F, 0.0F, 0.0F, 0.2F));
        legR1.m_171599_("foot_r1",
                CubeListBuilder.m_171558_().m_171514_(51, 12).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));

        // The three leg pairs differ only in z (-2, 0 and 2). All sit at x 3 or -3, the body box's
        // side faces.
        PartDefinition legL2 = body.m_171599_("leg_l2",
                CubeListBuilder.m_171558_().m_171514_(0, 17).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2F));
        legL2.m_171599_("foot_l2",
                CubeListBuilder.m_171558_().m_171514_(9, 17).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F));
        PartDefinition legR2 = body.m_171599_("leg_r2",
                CubeListBuilder.m_171558_().m_171514_(18, 17).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2F));
        legR2.m_171599_("foot_r2",
                CubeListBuilder.m_171558_().m_171514_(27, 17).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));

        PartDefinition legL3 = body.m_171599_("leg_l3",
                CubeListBuilder.m_171558_().m_171514_(36, 17).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(3.0F, 0.0F, 2.0F, 0.0F, 0.0F, -0.2F));
        legL3.m_171599_("foot_l3",
                CubeListBuilder.m_171558_().m_171514_(45, 17).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F));
        PartDefinition legR3 = body.m_171599_("leg_r3",
                CubeListBuilder.m_171558_().m_171514_(54, 17).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.2F));
        // foot_r3 wraps to (0,20) because row 17 is full. Each 3 by 1 by 1 footprint is 2 times (3
        // + 1) = 8 columns, and leg_r3 at u 54 already reaches u 62, leaving no room on the
        // 64-wide sheet.
        legR3.m_171599_("foot_r3",
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * A large bipedal mech on a 128 by 128 sheet. Everything descends from pelvis at y 6: legs
     * below; waist, torso and head above; and two shoulder assemblies, each carrying a cannon and
     * a three-link arm ending in fingers.
     */
    private static LayerDefinition sentinelPrime() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Legs and waist hang from the pelvis.
        PartDefinition pelvis = root.m_171599_("pelvis",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 31).m_171481_(-5.0F, -2.0F, -3.0F, 10.0F, 4.0F, 6.0F)
                        .m_171514_(45, 0).m_171481_(-6.0F, 1.0F, -4.0F, 12.0F, 3.0F, 8.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Leg trace: pelvis at y 6, leg_l at +2 = 8, shin_l at +7 = 15 (the leg box is 7 tall),
        // foot_l at +6 = 21 (the shin box is 6 tall). The 2-tall foot box then ends at y 23.
        // leg_l's second box is a wider 5 by 3 by 5 thigh collar at its top.
        PartDefinition legL = pelvis.m_171599_("leg_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(86, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F)
                        .m_171514_(25, 52).m_171481_(-2.5F, 0.0F, -2.5F, 5.0F, 3.0F, 5.0F),
                PartPose.m_171423_(4.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // shin_l's second box is a 5 by 3 by 1 knee plate at z -3 to -2, in front of the shin's
        // face at -2. It starts at y -1, so it overlaps the joint with the leg above.
        PartDefinition shinL = legL.m_171599_("shin_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(33, 31).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F)
                        .m_171514_(17, 70).m_171481_(-2.5F, -1.0F, -3.0F, 5.0F, 3.0F, 1.0F),
                PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The foot's second box adds a 1-deep toe strip at z -5 to -4, in front of the main sole
        // (z -4 to 3).
        shinL.m_171599_("foot_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(101, 31).m_171481_(-3.0F, 0.0F, -4.0F, 6.0F, 2.0F, 7.0F)
                        .m_171514_(48, 70).m_171481_(-3.0F, 0.0F, -5.0F, 6.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // leg_r copies leg_l at x -4: the boxes are identical and only the texture offsets differ.
        PartDefinition legR = pelvis.m_171599_("leg_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(103, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F)
                        .m_171514_(46, 52).m_171481_(-2.5F, 0.0F, -2.5F, 5.0F, 3.0F, 5.0F),
                PartPose.m_171423_(-4.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition shinR = legR.m_171599_("shin_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(50, 31).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F)
                        .m_171514_(30, 70).m_171481_(-2.5F, -1.0F, -3.0F, 5.0F, 3.0F, 1.0F),
                PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        shinR.m_171599_("foot_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 42).m_171481_(-3.0F, 0.0F, -4.0F, 6.0F, 2.0F, 7.0F)
                        .m_171514_(63, 70).m_171481_(-3.0F, 0.0F, -5.0F, 6.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // waist sits at y -2, the top of the pelvis box (y -2 to 2). torso is then posed at y -3,
        // the top of the 3-tall waist box.
        PartDefinition waist = pelvis.m_171599_("waist",
                CubeListBuilder.m_171558_()
                        .m_171514_(67, 52).m_171481_(-4.0F, -3.0F, -2.5F, 8.0F, 3.0F, 5.0F),
                PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Torso boxes: the 14 by 10 by 8 shell; a 1-deep chest plate at z -5, in front of the
        // shell face at -4; and two 3 by 6 by 3 back boxes at x -5 to -2 and 2 to 5, z 4 to 7,
        // with their tops at y -10.
        PartDefinition torso = waist.m_171599_("torso",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-7.0F, -10.0F, -4.0F, 14.0F, 10.0F, 8.0F)
                        .m_171514_(39, 62).m_171481_(-6.0F, -9.0F, -5.0F, 12.0F, 4.0F, 1.0F)
                        // Two boxes mounted on the back.
                        .m_171514_(27, 42).m_171481_(-5.0F, -10.0F, 4.0F, 3.0F, 6.0F, 3.0F)
                        .m_171514_(40, 42).m_171481_(2.0F, -10.0F, 4.0F, 3.0F, 6.0F, 3.0F),
                PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // core is posed at z -4, the shell's front face, and y -5, halfway down the 10-tall shell.
        // Its box spans relative z -1.5 to -0.5, so it stands half a unit proud of the chest
        // plate's front at -5.
        torso.m_171599_("core",
                CubeListBuilder.m_171558_().m_171514_(66, 62)
                        .m_171481_(-2.0F, -2.0F, -1.5F, 4.0F, 4.0F, 1.0F),
                PartPose.m_171423_(0.0F, -5.0F, -4.0F, 0.0F, 0.0F, 0.0F));
        // The stacks stand on the back boxes: stack_l at (3.5, -10, 5.5) with a box x -1 to 1
        // spans x 2.5 to 4.5 and z 4.5 to 6.5, inside the back box's x 2 to 5 and z 4 to 7, and
        // rises 4 above its top at y -10. stack_r repeats this at x -3.5.
        torso.m_171599_("stack_l",
                CubeListBuilder.m_171558_().m_171514_(21, 62).m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.m_171423_(3.5F, -10.0F, 5.5F, 0.0F, 0.0F, 0.0F));
        torso.m_171599_("stack_r",
                CubeListBuilder.m_171558_().m_171514_(30, 62).m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.m_171423_(-3.5F, -10.0F, 5.5F, 0.0F, 0.0F, 0.0F));

        // head sits at y -10, the shell's top. Its second box is a 7 by 1 by 4 brim at y -5.5 to
        // -4.5, straddling the skull's top face at -5.
        PartDefinition head = torso.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 19).m_171481_(-3.0F, -5.0F, -3.0F, 6.0F, 5.0F, 6.0F)
                        .m_171514_(77, 62).m_171481_(-3.5F, -5.5F, -1.0F, 7.0F, 1.0F, 4.0F),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // visor and jawplate are both posed at z -3, the head box's front face. The jawplate's box
        // starts at z -0.6 rather than -1, so it stands out less than the visor and partly sinks
        // into the head.
        head.m_171599_("visor",
                CubeListBuilder.m_171558_().m_171514_(78, 70).m_171481_(-3.0F, -1.0F, -1.0F, 6.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, -3.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("jawplate",
                CubeListBuilder.m_171558_().m_171514_(93, 70)
                        .m_171481_(-2.5F, 0.0F, -0.6F, 5.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, -1.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        // head_antenna stands on the head's top at y -5, off-centre at x 2; no matching antenna is
        // added on the other side.
        head.m_171599_("head_antenna",
                CubeListBuilder.m_171558_().m_171514_(43, 70).m_171481_(0.0F, -3.0F, 0.0F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(2.0F, -5.0F, 1.0F, 0.0F, 0.0F, 0.0F));

        // Shoulder cannon pitched slightly, with a small muzzle box at the front.
        PartDefinition shoulderL = torso.m_171599_("shoulder_l",
                CubeListBuilder.m_171558_().m_171514_(25, 19).m_171481_(0.0F, -3.0F, -3.0F, 5.0F, 5.0F, 6.0F),
                PartPose.m_171423_(7.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // cannon_l is pitched -0.25 about x, the same on both shoulders. It sits at y -3, the
        // shoulder box's top. Its 1-deep muzzle box at z -6 to -5 sits just ahead of the 8-long
        // barrel (z -5 to 3).
        shoulderL.m_171599_("cannon_l",
                CubeListBuilder.m_171558_().m_171514_(48, 19).m_171481_(-2.0F, -3.0F, -5.0F, 4.0F, 3.0F, 8.0F)
                        .m_171514_(106, 70).m_171481_(-1.0F, -2.5F, -6.0F, 2.0F, 2.0F, 1.0F),
                PartPose.m_171423_(2.5F, -3.0F, 0.0F, -0.25F, 0.0F, 0.0F));

        // arm_l hangs from shoulder_l rather than torso, so posing the shoulder swings both the
        // cannon and the arm. Chain down the arm: arm box 6 tall, forearm at y 6; forearm box 5
        // tall, fist at y 5; fist box 3 tall, fingers at y 3.
        PartDefinition armL = shoulderL.m_171599_("arm_l",
                CubeListBuilder.m_171558_().m_171514_(67, 31).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                PartPose.m_171423_(2.5F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The forearm's second box is a 5 by 2 by 5 cuff, half a unit wider on every side than the
        // 4 by 4 forearm.
        PartDefinition forearmL = armL.m_171599_("forearm_l",
                CubeListBuilder.m_171558_().m_171514_(53, 42).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F)
                        .m_171514_(94, 52).m_171481_(-2.5F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The fist's second box is a 4 by 2 by 1 knuckle plate at z -3.5, half a unit ahead of the
        // fist's face at -3.
        PartDefinition fistL = forearmL.m_171599_("fist_l",
                CubeListBuilder.m_171558_().m_171514_(70, 42).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 3.0F, 6.0F)
                        .m_171514_(113, 70).m_171481_(-2.0F, 1.0F, -3.5F, 4.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        fistL.m_171599_("fingers_l",
                CubeListBuilder.m_171558_().m_171514_(100, 62).m_171481_(-2.5F, 0.0F, -2.0F, 5.0F, 2.0F, 3.0F),
                PartPose.m_171423_(0.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        // The right side mirrors the left: the shoulder box runs x -5 to 0 at pivot x -7 (the
        // torso's -x face), and cannon and arm are posed at x -2.5. Everything below the shoulder
        // reuses the left side's box shapes.
        PartDefinition shoulderR = torso.m_171599_("shoulder_r",
                CubeListBuilder.m_171558_().m_171514_(73, 19).m_171481_(-5.0F, -3.0F, -3.0F, 5.0F, 5.0F, 6.0F),
                PartPose.m_171423_(-7.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        shoulderR.m_171599_("cannon_r",
                CubeListBuilder.m_171558_().m_171514_(96, 19).m_171481_(-2.0F, -3.0F, -5.0F, 4.0F, 3.0F, 8.0F)
                        .m_171514_(0, 76).m_171481_(-1.0F, -2.5F, -6.0F, 2.0F, 2.0F, 1.0F),
                PartPose.m_171423_(-2.5F, -3.0F, 0.0F, -0.25F, 0.0F, 0.0F));

        PartDefinition armR = shoulderR.m_171599_("arm_r",
                CubeListBuilder.m_171558_().m_171514_(84, 31).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                PartPose.m_171423_(-2.5F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition forearmR = armR.m_171599_("forearm_r",
                CubeListBuilder.m_171558_().m_171514_(95, 42).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F)
                        .m_171514_(0, 62).m_171481_(-2.5F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition fistR = forearmR.m_171599_("fist_r",
                CubeListBuilder.m_171558_().m_171514_(0, 52).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 3.0F, 6.0F)
                        .m_171514_(7, 76).m_171481_(-2.0F, 1.0F, -3.5F, 4.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        fistR.m_171599_("fingers_r",
                CubeListBuilder.m_171558_().m_171514_(0, 70).m_171481_(-2.5F, 0.0F, -2.0F, 5.0F, 2.0F, 3.0F),
                PartPose.m_171423_(0.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        // 128 by 128: the widest footprint is the torso shell at (0,0), 2 times (14 + 8) = 44
        // columns by 8 + 10 = 18 rows. The lowest band used is v 76, for the right cannon's muzzle
        // and right knuckle plate, whose 3 rows end at v 79.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * A large winged insect on a 128 by 128 sheet with thorax at y 12 as the only root part.
     * Abdomen chain, neck and head, two wing pairs and six three-link legs all descend from it.
     */
    private static LayerDefinition hiveQueen() {
        final MeshDefinition mesh = new MeshDefinition();
        final PartDefinition root = mesh.m_171576_();
        
        final PartDefinition thorax = root.m_171599_("thorax", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-5.0F, -4.0F, -5.0F, 10.0F, 8.0F, 10.0F)
                .m_171514_(58, 19).m_171481_(-5.5F, -5.0F, -4.0F, 11.0F, 2.0F, 8.0F), 
                PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        
        // Abdomen chain trace: the thorax box spans z -5 to 5, so abdomen starts at z 5. abdomen
        // is 6 deep, so abdomen2 sits at z 6; abdomen2 is 6 deep, so abdomen3 sits at z 6;
        // abdomen3 is 5 deep, so sac sits at z 5. Only the first link is tilted (-0.15 about x),
        // and the rest inherit that tilt.
        final PartDefinition abdomen = thorax.m_171599_("abdomen", CubeListBuilder.m_171558_()
                .m_171514_(41, 0).m_171481_(-6.0F, -5.0F, 0.0F, 12.0F, 9.0F, 6.0F), 
                PartPose.m_171423_(0.0F, -1.0F, 5.0F, -0.15F, 0.0F, 0.0F));
        
        final PartDefinition abdomen2 = abdomen.m_171599_("abdomen2", CubeListBuilder.m_171558_()
                .m_171514_(78, 0).m_171481_(-5.5F, -4.5F, 0.0F, 11.0F, 8.0F, 6.0F), 
                PartPose.m_171423_(0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F));

        final PartDefinition abdomen3 = abdomen2.m_171599_("abdomen3", CubeListBuilder.m_171558_()
                .m_171514_(29, 19).m_171481_(-4.5F, -3.5F, 0.0F, 9.0F, 6.0F, 5.0F), 
                PartPose.m_171423_(0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F));
        
        abdomen3.m_171599_("sac", CubeListBuilder.m_171558_()
                .m_171514_(98, 33).m_171481_(-3.0F, -2.0F, 0.0F, 6.0F, 5.0F, 4.0F), 
                PartPose.m_171423_(0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F));
        
        // neck is posed at z -5, the thorax's front face, and head at z -2, the neck box's depth
        // (z -2 to 0), so the head continues straight from the neck.
        final PartDefinition neck = thorax.m_171599_("neck", CubeListBuilder.m_171558_()
                .m_171514_(88, 44).m_171481_(-2.5F, -2.0F, -2.0F, 5.0F, 4.0F, 2.0F), 
                PartPose.m_171423_(0.0F, -1.0F, -5.0F, 0.0F, 0.0F, 0.0F));
        
        final PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 19).m_171481_(-4.0F, -4.0F, -6.0F, 8.0F, 7.0F, 6.0F), 
                PartPose.m_171423_(0.0F, 0.0F, -2.0F, 0.0F, 0.0F, 0.0F));
        
        // crown sits on the head at y -4, z -3. Its four boxes are a base plate, a central spike
        // reaching y -6, and two side spikes at x -4 to -3 and 3 to 4.
        head.m_171599_("crown", CubeListBuilder.m_171558_()
                .m_171514_(103, 44).m_171481_(-3.0F, -4.0F, -1.0F, 6.0F, 4.0F, 2.0F)
                .m_171514_(26, 53).m_171481_(-1.0F, -6.0F, -1.0F, 2.0F, 2.0F, 2.0F)
                .m_171514_(35, 53).m_171481_(-4.0F, -5.0F, -0.5F, 1.0F, 3.0F, 1.0F)
                .m_171514_(40, 53).m_171481_(3.0F, -5.0F, -0.5F, 1.0F, 3.0F, 1.0F), 
                PartPose.m_171423_(0.0F, -4.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        
        // The mandibles hang from the head's front at z -6 and x 2 or -2. Each tip sits at z -4,
        // the mandible's length; mtip_l covers x 0 to 1 of the mandible's 0 to 2 width, and mtip_r
        // mirrors it, so each tip lies on the half nearer the centre line.
        final PartDefinition mandibleL = head.m_171599_("mandible_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 53).m_171481_(0.0F, 0.0F, -4.0F, 2.0F, 2.0F, 4.0F), 
                PartPose.m_171423_(2.0F, 2.0F, -6.0F, 0.0F, 0.0F, 0.0F));
        
        mandibleL.m_171599_("mtip_l", CubeListBuilder.m_171558_()
                .m_171514_(45, 53).m_171481_(-1.0F, 0.0F, -2.0F, 1.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(1.0F, 0.0F, -4.0F, 0.0F, 0.0F, 0.0F));
        
        final PartDefinition mandibleR = head.m_171599_("mandible_r", CubeListBuilder.m_171558_()
                .m_171514_(13, 53).m_171481_(-2.0F, 0.0F, -4.0F, 2.0F, 2.0F, 4.0F), 
                PartPose.m_171423_(-2.0F, 2.0F, -6.0F, 0.0F, 0.0F, 0.0F));
        
        mandibleR.m_171599_("mtip_r", CubeListBuilder.m_171558_()
                .m_171514_(52, 53).m_171481_(0.0F, 0.0F, -2.0F, 1.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(-1.0F, 0.0F, -4.0F, 0.0F, 0.0F, 0.0F));
        
        // The antennae rise 6 from the head's top near its front, at z -5, pitched -0.5 about x
        // and splayed 0.3 and -0.3 about z.
        head.m_171599_("antenna_l", CubeListBuilder.m_171558_()
                .m_171514_(78, 44).m_171481_(0.0F, -6.0F, 0.0F, 1.0F, 6.0F, 1.0F), 
                PartPose.m_171423_(2.0F, -4.0F, -5.0F, -0.5F, 0.0F, 0.3F));
        
        head.m_171599_("antenna_r", CubeListBuilder.m_171558_()
                .m_171514_(83, 44).m_171481_(-1.0F, -6.0F, 0.0F, 1.0F, 6.0F, 1.0F), 
                PartPose.m_171423_(-2.0F, -4.0F, -5.0F, -0.5F, 0.0F, -0.3F));

        // Wings are zero-height sheets. The front pair is 14 by 10 at z 1 with z-rotations -0.25
        // and 0.25; the rear pair is 11 by 8 at z 4, half a unit lower, rotated -0.15 and 0.15.
        // Left boxes run along +x from 0 and right boxes along -x; all pivot at x 3 or -3.
        thorax.m_171599_("wing_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 33).m_171481_(0.0F, 0.0F, -2.0F, 14.0F, 0.0F, 10.0F), 
                PartPose.m_171423_(3.0F, -4.0F, 1.0F, 0.0F, 0.0F, -0.25F));
        
        thorax.m_171599_("wing_r", CubeListBuilder.m_171558_()
                .m_171514_(49, 33).m_171481_(-14.0F, 0.0F, -2.0F, 14.0F, 0.0F, 10.0F), 
                PartPose.m_171423_(-3.0F, -4.0F, 1.0F, 0.0F, 0.0F, 0.25F));
        
        thorax.m_171599_("wing_l2", CubeListBuilder.m_171558_()
                .m_171514_(0, 44).m_171481_(0.0F, 0.0F, 0.0F, 11.0F, 0.0F, 8.0F), 
                PartPose.m_171423_(3.0F, -3.5F, 4.0F, 0.0F, 0.0F, -0.15F));
        
        thorax.m_171599_("wing_r2", CubeListBuilder.m_171558_()
                .m_171514_(39, 44).m_171481_(-11.0F, 0.0F, 0.0F, 11.0F, 0.0F, 8.0F), 
                PartPose.m_171423_(-3.0F, -3.5F, 4.0F, 0.0F, 0.0F, 0.15F));

        // The legs use the crystal crawler's angles (-0.75, 1.25, 1.0, sign-flipped on the right)
        // at a larger size: a 5-long leg, an 8-long knee and a 7-long foot, each joint posed at
        // the previous segment's length.
        final PartDefinition legL1 = thorax.m_171599_("leg_l1", CubeListBuilder.m_171558_()
                .m_171514_(59, 53).m_171481_(0.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(5.0F, 2.0F, -2.0F, 0.0F, 0.0F, -0.75F));
        
        final PartDefinition kneeL1 = legL1.m_171599_("knee_l1", CubeListBuilder.m_171558_()
                .m_171514_(74, 53).m_171481_(0.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.25F));
        
        kneeL1.m_171599_("foot_l1", CubeListBuilder.m_171558_()
                .m_171514_(36, 65).m_171481_(0.0F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F), 
                PartPose.m_171423_(8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F));
        
        final PartDefinition legR1 = thorax.m_171599_("leg_r1", CubeListBuilder.m_171558_()
                .m_171514_(95, 53).m_171481_(-5.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(-5.0F, 2.0F, -2.0F, 0.0F, 0.0F, 0.75F));
        
        final PartDefinition kneeR1 = legR1.m_171599_("knee_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 60).m_171481_(-8.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(-5.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.25F));
        
        kneeR1.m_171599_("foot_r1", CubeListBuilder.m_171558_()
                .m_171514_(53, 65).m_171481_(-7.0F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F), 
                PartPose.m_171423_(-8.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));

        // The three leg pairs sit at z -2, 1 and 4 on the thorax's side faces at x 5 and -5
        // (thorax box x -5 to 5), each 2 below the thorax pivot.
        final PartDefinition legL2 = thorax.m_171599_("leg_l2", CubeListBuilder.m_171558_()
                .m_171514_(21, 60).m_171481_(0.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(5.0F, 2.0F, 1.0F, 0.0F, 0.0F, -0.75F));
        
        final PartDefinition kneeL2 = legL2.m_171599_("knee_l2", CubeListBuilder.m_171558_()
                .m_171514_(36, 60).m_171481_(0.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.25F));
        
        kneeL2.m_171599_("foot_l2", CubeListBuilder.m_171558_()
                .m_171514_(70, 65).m_171481_(0.0F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F), 
                PartPose.m_171423_(8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F));
        
        final PartDefinition legR2 = thorax.m_171599_("leg_r2", CubeListBuilder.m_171558_()
                .m_171514_(57, 60).m_171481_(-5.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(-5.0F, 2.0F, 1.0F, 0.0F, 0.0F, 0.75F));
        
        final PartDefinition kneeR2 = legR2.m_171599_("knee_r2", CubeListBuilder.m_171558_()
                .m_171514_(72, 60).m_171481_(-8.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(-5.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.25F));
        
        kneeR2.m_171599_("foot_r2", CubeListBuilder.m_171558_()
                .m_171514_(87, 65).m_171481_(-7.0F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F), 
                PartPose.m_171423_(-8.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));

        final PartDefinition legL3 = thorax.m_171599_("leg_l3", CubeListBuilder.m_171558_()
                .m_171514_(93, 60).m_171481_(0.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(5.0F, 2.0F, 4.0F, 0.0F, 0.0F, -0.75F));
        
        final PartDefinition kneeL3 = legL3.m_171599_("knee_l3", CubeListBuilder.m_171558_()
                .m_171514_(108, 60).m_171481_(0.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.25F));
        
        kneeL3.m_171599_("foot_l3", CubeListBuilder.m_171558_()
                .m_171514_(104, 65).m_171481_(0.0F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F), 
                PartPose.m_171423_(8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F));
        
        final PartDefinition legR3 = thorax.m_171599_("leg_r3", CubeListBuilder.m_171558_()
                .m_171514_(0, 65).m_171481_(-5.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(-5.0F, 2.0F, 4.0F, 0.0F, 0.0F, 0.75F));
        
        final PartDefinition kneeR3 = legR3.m_171599_("knee_r3", CubeListBuilder.m_171558_()
                .m_171514_(15, 65).m_171481_(-8.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F), 
                PartPose.m_171423_(-5.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.25F));
        
        // foot_r3 wraps to (0,70). Each 7 by 1 by 1 footprint is 2 times (7 + 1) = 16 columns, and
        // foot_l3 at u 104 already ends at 120, so another foot on row 65 would overrun the
        // 128-wide sheet.
        kneeR3.m_171599_("foot_r3", CubeListBuilder.m_171558_()
                .m_171514_(0, 70).m_171481_(-7.0F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F), 
                PartPose.m_171423_(-8.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));
        
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * A floating, robed figure on a 128 by 128 sheet. body at y 4 is the only root, and every
     * other part is its direct child except skirt2, halo, the forearms and the hands.
     */
    private static LayerDefinition chronoWarden() {
        final MeshDefinition m = new MeshDefinition();
        final PartDefinition root = m.m_171576_();
        // body's second box is an 11 by 2 by 7 belt spanning y -1 to 1, straddling the bottom of
        // the 10 by 8 by 6 torso (y -8 to 0).
        final PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(-5.0F, -8.0F, -3.0F, 10.0F, 8.0F, 6.0F).m_171514_(0, 53).m_171481_(-5.5F, -1.0F, -3.5F, 11.0F, 2.0F, 7.0F), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // skirt is posed at body's own pivot with no offset and spans y 0 to 6. skirt2 at y 6
        // continues it downward and is half a unit wider on every side (13 by 9 against 12 by 8).
        final PartDefinition skirt = body.m_171599_("skirt", CubeListBuilder.m_171558_().m_171514_(33, 24).m_171481_(-6.0F, 0.0F, -4.0F, 12.0F, 6.0F, 8.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        skirt.m_171599_("skirt2", CubeListBuilder.m_171558_().m_171514_(57, 0).m_171481_(-6.5F, 0.0F, -4.5F, 13.0F, 6.0F, 9.0F), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The hourglass sits on the torso's front face at z -3 (torso box z -3 to 3), centred at y
        // -5, with a 6-tall, 1-deep box in front of the face.
        body.m_171599_("hourglass", CubeListBuilder.m_171558_().m_171514_(66, 53).m_171481_(-2.0F, -3.0F, -1.0F, 4.0F, 6.0F, 1.0F), PartPose.m_171423_(0.0F, -5.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        // The pauldrons sit at y -8, the torso's top, at x 5 and -5, its side faces. Their boxes
        // run x -1 to 2 and -2 to 1, so each overhangs its side by 2 and reaches 1 inward.
        body.m_171599_("pauldron_l", CubeListBuilder.m_171558_().m_171514_(27, 39).m_171481_(-1.0F, -1.0F, -3.5F, 3.0F, 3.0F, 7.0F), PartPose.m_171423_(5.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("pauldron_r", CubeListBuilder.m_171558_().m_171514_(48, 39).m_171481_(-2.0F, -1.0F, -3.5F, 3.0F, 3.0F, 7.0F), PartPose.m_171423_(-5.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // head sits on the torso's top at y -8. Its box spans y -7 to 0, so the halo posed at y -5
        // from the head lies within the head's height band.
        final PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(74, 24).m_171481_(-3.0F, -7.0F, -3.0F, 6.0F, 7.0F, 6.0F), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The halo is a closed square frame made from four 1 by 1 bars: two 14 long in x at z -7
        // and 6, and two 12 long in z at x -7 and 6. Together they ring the 6-wide head at
        // relative y -6 to -5.
        head.m_171599_("halo", CubeListBuilder.m_171558_().m_171514_(0, 63).m_171481_(-7.0F, -1.0F, -7.0F, 14.0F, 1.0F, 1.0F).m_171514_(31, 63).m_171481_(-7.0F, -1.0F, 6.0F, 14.0F, 1.0F, 1.0F).m_171514_(99, 24).m_171481_(-7.0F, -1.0F, -6.0F, 1.0F, 1.0F, 12.0F).m_171514_(0, 39).m_171481_(6.0F, -1.0F, -6.0F, 1.0F, 1.0F, 12.0F), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // arm_l hangs at x 5, y -7. forearm_l is posed at (1.5, 5), the centre of the 3-wide arm
        // box (x 0 to 3) at its bottom, so the 3-wide forearm lines up under it. hand_l sits at y
        // 6, the forearm's length.
        final PartDefinition armL = body.m_171599_("arm_l", CubeListBuilder.m_171558_().m_171514_(69, 39).m_171481_(0.0F, -1.0F, -2.0F, 3.0F, 6.0F, 4.0F), PartPose.m_171423_(5.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition foreL = armL.m_171599_("forearm_l", CubeListBuilder.m_171558_().m_171514_(37, 53).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.m_171423_(1.5F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        foreL.m_171599_("hand_l", CubeListBuilder.m_171558_().m_171514_(97, 53).m_171481_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The right arm mirrors the left: box x -3 to 0, forearm posed at x -1.5. The hand and
        // forearm boxes are identical to the left side's; only the texture offsets change.
        final PartDefinition armR = body.m_171599_("arm_r", CubeListBuilder.m_171558_().m_171514_(84, 39).m_171481_(-3.0F, -1.0F, -2.0F, 3.0F, 6.0F, 4.0F), PartPose.m_171423_(-5.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition foreR = armR.m_171599_("forearm_r", CubeListBuilder.m_171558_().m_171514_(50, 53).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.m_171423_(-1.5F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        foreR.m_171599_("hand_r", CubeListBuilder.m_171558_().m_171514_(108, 53).m_171481_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // gear is a flat square frame in the x-y plane at z 5, behind the body: two 18-long
        // horizontal bars at y -9 and 8, two 16-long vertical bars at x -9 and 8 closing the
        // sides, plus two zero-depth bars from its centre, one 8 up and one 6 along +x.
        body.m_171599_("gear", CubeListBuilder.m_171558_().m_171514_(62, 63).m_171481_(-9.0F, -9.0F, 0.0F, 18.0F, 1.0F, 1.0F).m_171514_(0, 66).m_171481_(-9.0F, 8.0F, 0.0F, 18.0F, 1.0F, 1.0F).m_171514_(47, 0).m_171481_(-9.0F, -8.0F, 0.0F, 1.0F, 16.0F, 1.0F).m_171514_(52, 0).m_171481_(8.0F, -8.0F, 0.0F, 1.0F, 16.0F, 1.0F).m_171514_(63, 53).m_171481_(-0.5F, -8.0F, 0.5F, 1.0F, 8.0F, 0.0F).m_171514_(86, 66).m_171481_(0.0F, -0.5F, 0.5F, 6.0F, 1.0F, 0.0F), PartPose.m_171423_(0.0F, -6.0F, 5.0F, 0.0F, 0.0F, 0.0F));
        // ring2 is two crossing 22-long bars, one along x and one along z, posed at y -4. It forms
        // a cross rather than a closed ring.
        body.m_171599_("ring2", CubeListBuilder.m_171558_().m_171514_(39, 66).m_171481_(-11.0F, 0.0F, -0.5F, 22.0F, 1.0F, 1.0F).m_171514_(0, 0).m_171481_(-0.5F, 0.0F, -11.0F, 1.0F, 1.0F, 22.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The four shards are identical boxes (x 7 to 8) with identical poses, so at rest they
        // overlap exactly. Only their texture offsets differ: 77, 82, 87 and 92 on row 53.
        body.m_171599_("shard1", CubeListBuilder.m_171558_().m_171514_(77, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("shard2", CubeListBuilder.m_171558_().m_171514_(82, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("shard3", CubeListBuilder.m_171558_().m_171514_(87, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("shard4", CubeListBuilder.m_171558_().m_171514_(92, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(m, 128, 128);
    }

    /**
     * A serpent-like creature on a 128 by 128 sheet built from three root parts, head, segment and
     * tail. All three are posed at (0,16,0) with no offsets between them, so at rest their
     * geometry overlaps.
     */
    private static LayerDefinition voidLeviathan() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // head carries 12 boxes: the skull, a 7 by 5 by 7 snout reaching z -15, a brow, a crest,
        // six 1-unit teeth at y 2 in pairs (x 2.5 and -3.5) at z -14, -12 and -10, and two 1 by 3
        // by 3 side blocks at x -4.2 and 3.2. The sixth tooth wraps to (0,66) because row 59 ends
        // at u 125, with no room for another 4-column footprint.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5F, -5F, -8F, 10F, 8F, 12F).m_171514_(0, 21).m_171481_(-3.5F, -3F, -15F, 7F, 5F, 7F).m_171514_(27, 44).m_171481_(-5.5F, -6F, -9F, 11F, 2F, 4F).m_171514_(64, 21).m_171481_(-0.5F, -7F, -8F, 1F, 2F, 9F).m_171514_(101, 59).m_171481_(2.5F, 2F, -14F, 1F, 1F, 1F).m_171514_(106, 59).m_171481_(-3.5F, 2F, -14F, 1F, 1F, 1F).m_171514_(111, 59).m_171481_(2.5F, 2F, -12F, 1F, 1F, 1F).m_171514_(116, 59).m_171481_(-3.5F, 2F, -12F, 1F, 1F, 1F).m_171514_(121, 59).m_171481_(2.5F, 2F, -10F, 1F, 1F, 1F).m_171514_(0, 66).m_171481_(-3.5F, 2F, -10F, 1F, 1F, 1F).m_171514_(58, 44).m_171481_(-4.2F, -1F, 0F, 1F, 3F, 3F).m_171514_(67, 44).m_171481_(3.2F, -1F, 0F, 1F, 3F, 3F), PartPose.m_171423_(0F, 16F, 0F, 0F, 0F, 0F));
        // jaw hangs at y 3, the skull's bottom, and z -6. Its six teeth sit at y -1, above the
        // jaw's top, in pairs at x 2 and -3 at z -7, -5 and -3, plus two 3-tall tusks at the front
        // corners, z -8.
        head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(29, 21).m_171481_(-4F, 0F, -8F, 8F, 3F, 9F).m_171514_(5, 66).m_171481_(2F, -1F, -7F, 1F, 1F, 1F).m_171514_(10, 66).m_171481_(-3F, -1F, -7F, 1F, 1F, 1F).m_171514_(15, 66).m_171481_(2F, -1F, -5F, 1F, 1F, 1F).m_171514_(20, 66).m_171481_(-3F, -1F, -5F, 1F, 1F, 1F).m_171514_(25, 66).m_171481_(2F, -1F, -3F, 1F, 1F, 1F).m_171514_(30, 66).m_171481_(-3F, -1F, -3F, 1F, 1F, 1F).m_171514_(81, 59).m_171481_(3.5F, -2F, -8F, 1F, 3F, 1F).m_171514_(86, 59).m_171481_(-4.5F, -2F, -8F, 1F, 3F, 1F), PartPose.m_171423_(0F, 3F, -6F, 0F, 0F, 0F));
        head.m_171599_("eye_l", CubeListBuilder.m_171558_().m_171514_(49, 59).m_171481_(0F, -1F, -3F, 1F, 1F, 4F), PartPose.m_171423_(5F, -3F, -7F, 0F, 0F, 0F));
        head.m_171599_("eye_r", CubeListBuilder.m_171558_().m_171514_(60, 59).m_171481_(-1F, -1F, -3F, 1F, 1F, 4F), PartPose.m_171423_(-5F, -3F, -7F, 0F, 0F, 0F));
        // Horn chain: horn_l pitches -0.9 and each further link adds -0.4, then -0.35, with small
        // z-tilts of 0.25 and 0.15 on the first two links. Each link is posed at y -4, the top of
        // the link below it, so the pieces stack tip to base.
        PartDefinition hornL = head.m_171599_("horn_l", CubeListBuilder.m_171558_().m_171514_(76, 44).m_171481_(0F, -4F, 0F, 2F, 4F, 2F), PartPose.m_171423_(3.5F, -5F, -4F, -0.9F, 0F, 0.25F));
        PartDefinition hornL2 = hornL.m_171599_("horn_l2", CubeListBuilder.m_171558_().m_171514_(71, 59).m_171481_(0F, -4F, 0F, 1F, 4F, 1F), PartPose.m_171423_(0.5F, -4F, 0.5F, -0.4F, 0F, 0.15F));
        hornL2.m_171599_("horn_l3", CubeListBuilder.m_171558_().m_171514_(91, 59).m_171481_(0F, -3F, 0F, 1F, 3F, 1F), PartPose.m_171423_(0F, -4F, 0F, -0.35F, 0F, 0F));
        // horn_r mirrors horn_l: pivot x -3.5, boxes along -x, and z-tilts -0.25 and -0.15. The
        // pitches keep the same signs.
        PartDefinition hornR = head.m_171599_("horn_r", CubeListBuilder.m_171558_().m_171514_(85, 44).m_171481_(-2F, -4F, 0F, 2F, 4F, 2F), PartPose.m_171423_(-3.5F, -5F, -4F, -0.9F, 0F, -0.25F));
        PartDefinition hornR2 = hornR.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(76, 59).m_171481_(-1F, -4F, 0F, 1F, 4F, 1F), PartPose.m_171423_(-0.5F, -4F, 0.5F, -0.4F, 0F, -0.15F));
        hornR2.m_171599_("horn_r3", CubeListBuilder.m_171558_().m_171514_(96, 59).m_171481_(-1F, -3F, 0F, 1F, 3F, 1F), PartPose.m_171423_(0F, -4F, 0F, -0.35F, 0F, 0F));
        // The fins are flat sheets on the head's sides at x 5 and -5, with z-rotations -0.3 and
        // 0.3. fin_l2 continues at x 6, the first fin's width; it is 5 wide and 1 shorter in z (6
        // against 7).
        PartDefinition finL = head.m_171599_("fin_l", CubeListBuilder.m_171558_().m_171514_(76, 34).m_171481_(0F, 0F, -3F, 6F, 0F, 7F), PartPose.m_171423_(5F, 0F, -1F, 0F, 0F, -0.3F));
        finL.m_171599_("fin_l2", CubeListBuilder.m_171558_().m_171514_(94, 44).m_171481_(0F, 0F, -2F, 5F, 0F, 6F), PartPose.m_171423_(6F, 0F, 0F, 0F, 0F, 0F));
        PartDefinition finR = head.m_171599_("fin_r", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171481_(-6F, 0F, -3F, 6F, 0F, 7F), PartPose.m_171423_(-5F, 0F, -1F, 0F, 0F, 0.3F));
        finR.m_171599_("fin_r2", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171481_(-5F, 0F, -2F, 5F, 0F, 6F), PartPose.m_171423_(-6F, 0F, 0F, 0F, 0F, 0F));

        // segment's boxes: a 9 by 8 by 10 body, a 7 by 1 by 8 belly plate low on it, and two
        // 1-wide side strips at x -4.8 and 3.8 that stand 0.3 proud of the body's faces at -4.5
        // and 4.5.
        PartDefinition segment = root.m_171599_("segment", CubeListBuilder.m_171558_().m_171514_(45, 0).m_171481_(-4.5F, -4F, -5F, 9F, 8F, 10F).m_171514_(0, 34).m_171481_(-3.5F, 3.2F, -4F, 7F, 1F, 8F).m_171514_(31, 34).m_171481_(-4.8F, -1F, -3F, 1F, 2F, 6F).m_171514_(46, 34).m_171481_(3.8F, -1F, -3F, 1F, 2F, 6F), PartPose.m_171423_(0F, 16F, 0F, 0F, 0F, 0F));
        // spine sits on segment's top at y -4 and rises 4. The side fins sfin_l and sfin_r are
        // posed at x 4.5 and -4.5, the segment's side faces.
        segment.m_171599_("spine", CubeListBuilder.m_171558_().m_171514_(85, 21).m_171481_(-0.5F, -4F, -3F, 1F, 4F, 6F), PartPose.m_171423_(0F, -4F, 0F, 0F, 0F, 0F));
        segment.m_171599_("sfin_l", CubeListBuilder.m_171558_().m_171514_(23, 52).m_171481_(0F, 0F, -3F, 5F, 0F, 6F), PartPose.m_171423_(4.5F, 1F, 0F, 0F, 0F, 0F));
        segment.m_171599_("sfin_r", CubeListBuilder.m_171558_().m_171514_(46, 52).m_171481_(-5F, 0F, -3F, 5F, 0F, 6F), PartPose.m_171423_(-4.5F, 1F, 0F, 0F, 0F, 0F));

        // The tail's second box is a dorsal fin at y -5 to -3, above the tail box's top at -3.
        // fluke sits at z 5, the tail's back face (box z -5 to 5), and fluke2 at z 6, the fluke's
        // depth; fluke2 is 4 units wider (18 against 14).
        PartDefinition tail = root.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171481_(-3F, -3F, -5F, 6F, 6F, 10F).m_171514_(61, 34).m_171481_(-0.5F, -5F, -3F, 1F, 2F, 6F), PartPose.m_171423_(0F, 16F, 0F, 0F, 0F, 0F));
        PartDefinition fluke = tail.m_171599_("fluke", CubeListBuilder.m_171558_().m_171514_(69, 52).m_171481_(-7F, 0F, 0F, 14F, 0F, 6F), PartPose.m_171423_(0F, 0F, 5F, 0F, 0F, 0F));
        fluke.m_171599_("fluke2", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171481_(-9F, 0F, 0F, 18F, 0F, 6F), PartPose.m_171423_(0F, 0F, 6F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * A pistol on a 64 by 32 sheet with gun posed at the origin as the only root. slide sits 4
     * above it, coils beside the front, and grip with its mag below.
     */
    private static LayerDefinition gunPlasmaPistol() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // gun's boxes: the 2 by 3 by 9 frame (y -4 to -1, z -7 to 2), a 2 by 1 by 3 strip below
        // the frame at y 0 to 1, and a 1-unit cube at z -4 hanging just under the frame.
        PartDefinition gun = root.m_171599_("gun", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1F, -4F, -7F, 2F, 3F, 9F).m_171514_(33, 13).m_171481_(-1F, 0F, -5F, 2F, 1F, 3F).m_171514_(0, 19).m_171481_(-0.5F, -1F, -4F, 1F, 1F, 1F), PartPose.m_171423_(0F, 0F, 0F, 0F, 0F, 0F));
        // slide is posed at y -4, the frame's top. Besides its 3 by 2 by 9 body it adds a 2 by 2
        // by 2 stub and a 3 by 3 by 1 plate reaching z -10.5, plus two 1-unit cubes on top, at z 0
        // and -7.
        gun.m_171599_("slide", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171481_(-1.5F, -2F, -8F, 3F, 2F, 9F).m_171514_(44, 13).m_171481_(-1F, -1.5F, -10F, 2F, 2F, 2F).m_171514_(53, 13).m_171481_(-1.5F, -2F, -10.5F, 3F, 3F, 1F).m_171514_(5, 19).m_171481_(-0.5F, -3F, 0F, 1F, 1F, 1F).m_171514_(10, 19).m_171481_(-0.5F, -3F, -7F, 1F, 1F, 1F), PartPose.m_171423_(0F, -4F, 0F, 0F, 0F, 0F));
        // coils is one bone with two 1 by 1 by 4 bars at x 1 to 2 and -2 to -1, just outside the
        // frame's 2-wide sides (x -1 to 1).
        gun.m_171599_("coils", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(1F, -0.5F, -1F, 1F, 1F, 4F).m_171514_(11, 13).m_171481_(-2F, -0.5F, -1F, 1F, 1F, 4F), PartPose.m_171423_(0F, -3F, -5F, 0F, 0F, 0F));
        // grip hangs at y -1, the frame's bottom, pitched 0.28 about x. mag is its child at y 5,
        // one unit above the grip box's bottom (y 0 to 6), so the 2-tall mag overlaps the grip and
        // extends it by one unit.
        PartDefinition grip = gun.m_171599_("grip", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-1F, 0F, -1F, 2F, 6F, 3F), PartPose.m_171423_(0F, -1F, 0F, 0.28F, 0F, 0F));
        grip.m_171599_("mag", CubeListBuilder.m_171558_().m_171514_(22, 13).m_171481_(-1F, 0F, -1F, 2F, 2F, 3F), PartPose.m_171423_(0F, 5F, 0F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * A rifle on a 64 by 64 sheet. gun holds nine boxes, from a muzzle cap at z -18 to a butt
     * plate at z 13; sight, bolt, grip and mag are its direct children.
     */
    private static LayerDefinition gunPulseRifle() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Box layout front to back: muzzle cap at z -18, a 1 by 1 by 3 rod at z -17 to -14, the 3
        // by 3 by 8 shroud at -14 to -6, the 3 by 5 by 14 receiver at -6 to 8, a 3 by 4 by 5 stock
        // at 8 to 13 and a 1-deep plate at 13 to 14. The lone box at x 1.5 to 2.5 runs along the
        // +x side only.
        PartDefinition gun = root.m_171599_("gun", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.5F, -4F, -6F, 3F, 5F, 14F).m_171514_(0, 20).m_171481_(-1F, -5F, -4F, 2F, 1F, 9F).m_171514_(35, 0).m_171481_(-1.5F, -3.5F, -14F, 3F, 3F, 8F).m_171514_(0, 41).m_171481_(-0.5F, -2.5F, -17F, 1F, 1F, 3F).m_171514_(9, 41).m_171481_(-1F, -3F, -18F, 2F, 2F, 1F).m_171514_(23, 20).m_171481_(-1.5F, -4F, 8F, 3F, 4F, 5F).m_171514_(22, 31).m_171481_(-1.5F, -3F, 13F, 3F, 5F, 1F).m_171514_(44, 31).m_171481_(-1F, -1F, -11F, 2F, 3F, 2F).m_171514_(40, 20).m_171481_(1.5F, -3F, -5F, 1F, 1F, 8F), PartPose.m_171423_(0F, 0F, 0F, 0F, 0F, 0F));
        // sight is posed at y -5, the top of the 1-tall top rail (y -5 to -4). Its 1-unit lens
        // cube spans z -2.5 to -1.5, half a unit in front of the sight box.
        gun.m_171599_("sight", CubeListBuilder.m_171558_().m_171514_(31, 31).m_171481_(-1F, -2F, -2F, 2F, 2F, 4F).m_171514_(23, 41).m_171481_(-0.5F, -1.5F, -2.5F, 1F, 1F, 1F), PartPose.m_171423_(0F, -5F, -1F, 0F, 0F, 0F));
        // bolt sits at x 1.5, the receiver's +x face, and runs 2 units back from z 2.
        gun.m_171599_("bolt", CubeListBuilder.m_171558_().m_171514_(16, 41).m_171481_(0F, -0.5F, 0F, 1F, 1F, 2F), PartPose.m_171423_(1.5F, -3F, 2F, 0F, 0F, 0F));
        // grip hangs at y 1, the receiver's bottom (y -4 to 1), pitched 0.3 about x.
        gun.m_171599_("grip", CubeListBuilder.m_171558_().m_171514_(11, 31).m_171481_(-1F, 0F, -1F, 2F, 5F, 3F), PartPose.m_171423_(0F, 1F, 0F, 0.3F, 0F, 0F));
        // mag is a direct child of gun at z 4, so unlike the pistol's it does not follow the
        // grip's pitch. Its second box is a 1 by 4 by 1 strip that stands 0.2 outside the mag on
        // both the -x and -z sides.
        gun.m_171599_("mag", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171481_(-1F, 0F, -1.5F, 2F, 6F, 3F).m_171514_(53, 31).m_171481_(-1.2F, 1F, -1.7F, 1F, 4F, 1F), PartPose.m_171423_(0F, 1F, 4F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * A gun on a 64 by 64 sheet with two side-by-side 2 by 2 by 11 barrels (x -2 to 0 and 0 to 2)
     * running z -15 to -4, capped by a 4 by 2 by 1 plate at z -15.5.
     */
    private static LayerDefinition gunScatterBlaster() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Box order: the 4 by 5 by 10 body at z -4 to 6, the two barrels, the cap, a 3 by 4 by 6
        // stock at z 6 to 12, a top strip at y -5 to -4, and a 1 by 2 by 7 strip on the +x side.
        PartDefinition gun = root.m_171599_("gun", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2F, -4F, -4F, 4F, 5F, 10F).m_171514_(29, 0).m_171481_(-2F, -4.5F, -15F, 2F, 2F, 11F).m_171514_(0, 16).m_171481_(0F, -4.5F, -15F, 2F, 2F, 11F).m_171514_(0, 39).m_171481_(-2F, -4.5F, -15.5F, 4F, 2F, 1F).m_171514_(27, 16).m_171481_(-1.5F, -3F, 6F, 3F, 4F, 6F).m_171514_(43, 30).m_171481_(-1F, -5F, -2F, 2F, 1F, 5F).m_171514_(46, 16).m_171481_(2F, -3F, -3F, 1F, 2F, 7F), PartPose.m_171423_(0F, 0F, 0F, 0F, 0F, 0F));
        // pump is centred at z -9 and spans y -2.5 to -0.5, so its top meets the barrels'
        // underside at y -2.5.
        gun.m_171599_("pump", CubeListBuilder.m_171558_().m_171514_(11, 30).m_171481_(-1.5F, -1F, -2.5F, 3F, 2F, 5F), PartPose.m_171423_(0F, -1.5F, -9F, 0F, 0F, 0F));
        gun.m_171599_("grip", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-1F, 0F, -1F, 2F, 5F, 3F), PartPose.m_171423_(0F, 1F, 0F, 0.3F, 0F, 0F));
        // mag is posed at z -2, ahead of the grip at z 0, and its 3 by 3 by 4 box hangs below the
        // body's bottom at y 1.
        gun.m_171599_("mag", CubeListBuilder.m_171558_().m_171514_(28, 30).m_171481_(-1.5F, 0F, -1F, 3F, 3F, 4F), PartPose.m_171423_(0F, 1F, -2F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    // -------------------------------------------------------------------------
    // Gun models
    // -------------------------------------------------------------------------

    /**
     * Rail cannon — long barrel with top rails, a centre rail strip, coil rings,
     * a sight, a pitched grip and a magazine. 128×64 texture.
     */
    private static LayerDefinition gunRailCannon() {
        // Texture offsets here reach u 112: the stock plate's 4 by 6 by 1 footprint is 2 times (4
        // + 1) = 10 columns, ending at u 122, so this gun needs a sheet wider than 64.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The rail arms run z -20 to -3 while the main body's front is at z -4, so all but one
        // unit of each rail extends past the body. The coils posed at z -6 place their five rings
        // between z -19 and -7, three units apart.
        PartDefinition gun = root.m_171599_("gun",
                CubeListBuilder.m_171558_()
                        // Main barrel body — long, rectangular cross-section
                        .m_171514_(0, 0).m_171481_(-2.0F, -5.0F, -4.0F, 4, 6, 14)
                        // Top rail arms running the length
                        .m_171514_(37, 0).m_171481_(-2.0F, -6.5F, -20.0F, 1, 2, 17)
                        .m_171514_(74, 0).m_171481_(1.0F, -6.5F, -20.0F, 1, 2, 17)
                        // Centre rail strip between the arms
                        .m_171514_(0, 21).m_171481_(-1.0F, -2.5F, -19.0F, 2, 1, 15)
                        // Side block
                        .m_171514_(35, 21).m_171481_(2.0F, -4.0F, -2.0F, 1, 3, 7)
                        .m_171514_(52, 21).m_171481_(-2.0F, -4.0F, 10.0F, 4, 5, 5) // rear housing
                        .m_171514_(112, 21).m_171481_(-2.0F, -3.0F, 15.0F, 4, 6, 1) // stock plate
                        // Nub under the barrel
                        .m_171514_(0, 38).m_171481_(-1.0F, 1.0F, -10.0F, 2, 3, 2),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F)
        );

        // Coil rings along barrel — 5 evenly spaced
        gun.m_171599_("coils",
                CubeListBuilder.m_171558_()
                        .m_171514_(9, 38).m_171481_(-1.0F, 0.0F, -13.0F, 2, 1, 1)
                        .m_171514_(16, 38).m_171481_(-1.0F, 0.0F, -10.0F, 2, 1, 1)
                        .m_171514_(23, 38).m_171481_(-1.0F, 0.0F, -7.0F, 2, 1, 1)
                        .m_171514_(30, 38).m_171481_(-1.0F, 0.0F, -4.0F, 2, 1, 1)
                        .m_171514_(37, 38).m_171481_(-1.0F, 0.0F, -1.0F, 2, 1, 1),
                PartPose.m_171423_(0.0F, -5.0F, -6.0F, 0.0F, 0.0F, 0.0F));

        // Sight
        gun.m_171599_("sight",
                CubeListBuilder.m_171558_()
                        .m_171514_(71, 21).m_171481_(-1.0F, -2.0F, -3.0F, 2, 2, 6)
                        .m_171514_(44, 38).m_171481_(-0.5F, -1.5F, -3.5F, 1, 1, 1),
                PartPose.m_171423_(0.0F, -6.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        // Pistol grip — pitched slightly
        gun.m_171599_("grip",
                CubeListBuilder.m_171558_()
                        .m_171514_(88, 21).m_171481_(-1.0F, 0.0F, -1.0F, 2, 5, 3),
                PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.3F, 0.0F, 0.0F));

        // Magazine
        gun.m_171599_("mag",
                CubeListBuilder.m_171558_()
                        .m_171514_(99, 21).m_171481_(-1.0F, 0.0F, -2.0F, 2, 4, 4),
                PartPose.m_171423_(0.0F, 1.0F, 4.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Singularity launcher — boxy launcher body with a cube "core" near the
     * muzzle, a pitched grip and a magazine. 64×64 texture.
     */
    private static LayerDefinition gunSingularityLauncher() {
        // The rails run z -11 to -4, bridging the muzzle rim (z -14 to -11) and the chamber's
        // front face at z -4. The upper pair at y -7 and lower pair at y -1 frame the core, which
        // spans y -6 to -2 and z -9.5 to -5.5.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition gun = root.m_171599_("gun",
                CubeListBuilder.m_171558_()
                        // Main chamber body — wide, boxy launcher housing
                        .m_171514_(0, 0).m_171481_(-3.0F, -6.0F, -4.0F, 6, 7, 12)
                        // Muzzle rim at front
                        .m_171514_(0, 20).m_171481_(-3.0F, -6.5F, -14.0F, 6, 6, 3)
                        // Upper rails
                        .m_171514_(19, 20).m_171481_(-3.0F, -7.0F, -11.0F, 1, 1, 7)
                        .m_171514_(36, 20).m_171481_(2.0F, -7.0F, -11.0F, 1, 1, 7)
                        // Lower rails
                        .m_171514_(0, 30).m_171481_(-3.0F, -1.0F, -11.0F, 1, 1, 7)
                        .m_171514_(17, 30).m_171481_(2.0F, -1.0F, -11.0F, 1, 1, 7)
                        // Rear block
                        .m_171514_(37, 0).m_171481_(-2.0F, -4.0F, 8.0F, 4, 5, 6)
                        // Nub under the body
                        .m_171514_(13, 39).m_171481_(-1.0F, 1.0F, -8.0F, 2, 3, 2),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F)
        );

        // Core cube near the muzzle
        gun.m_171599_("core",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 30).m_171481_(-2.0F, -2.0F, -2.0F, 4, 4, 4),
                PartPose.m_171423_(0.0F, -4.0F, -7.5F, 0.0F, 0.0F, 0.0F));

        // Grip — pitched slightly
        gun.m_171599_("grip",
                CubeListBuilder.m_171558_()
                        .m_171514_(51, 30).m_171481_(-1.0F, 0.0F, -1.0F, 2, 5, 3),
                PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.3F, 0.0F, 0.0F));

        // Magazine
        gun.m_171599_("mag",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 39).m_171481_(-1.5F, 0.0F, -1.5F, 3, 4, 3),
                PartPose.m_171423_(0.0F, 1.0F, 4.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    // -------------------------------------------------------------------------
    // Armor models
    // All humanoid parts are added, even if empty, so the humanoid model finds them.
    // -------------------------------------------------------------------------

    /** Exo Frame helmet — vanilla humanoid head/hat slot. 64×32. */
    private static LayerDefinition armorExoHelmet() {
        // CubeDeformation 1.0 grows the shell by 1 on every side of its 8 by 8 by 8 size while its
        // texture layout stays that of the unscaled box, so its front face moves from z -4 to -5.
        // The visor at z -5.2 therefore stands 0.2 in front of it, and the pads at x 4.6 to 5.6
        // stand 0.6 outside the grown sides.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition head = root.m_171599_("head",
                CubeListBuilder.m_171558_()
                        // Helmet shell
                        .m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8, 8, 8, new CubeDeformation(1.0F))
                        // Visor strip
                        .m_171514_(0, 17).m_171481_(-3.0F, -6.0F, -5.2F, 6, 2, 1)
                        // Side padding
                        .m_171514_(33, 0).m_171481_(-5.6F, -5.0F, -2.0F, 1, 3, 4)
                        // Side padding, other side
                        .m_171514_(44, 0).m_171481_(4.6F, -5.0F, -2.0F, 1, 3, 4),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // antenna is posed at x 4.6 over the +x side pad, at y -8, the unscaled head's top. Its
        // box spans y -12 to -8, and the grown shell's top is at -9, so the antenna's lowest unit
        // sits inside the shell.
        head.m_171599_("antenna",
                CubeListBuilder.m_171558_()
                        .m_171514_(55, 0).m_171481_(0.0F, -4.0F, 0.0F, 1, 4, 1)
                        .m_171514_(15, 17).m_171481_(0.0F, -5.0F, 0.0F, 1, 1, 1),
                PartPose.m_171423_(4.6F, -8.0F, 1.0F, 0.0F, 0.0F, 0.0F));

        // Empty parts required by the humanoid model
        root.m_171599_("hat",       CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // These parts carry no boxes. Their poses use the vanilla humanoid mesh's pivots: hat and
        // body at the origin, arms at (5,2,0) and (-5,2,0), legs at (1.9,12,0) and (-1.9,12,0).
        root.m_171599_("body",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_arm",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_leg",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // 64 by 32: the shell at (0,0) needs 2 times (8 + 8) = 32 columns by 16 rows, and the pad
        // at (44,0) needs 2 times (1 + 4) = 10 columns, ending at u 54, before the antenna at 55.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Exo Frame chestplate — vanilla humanoid body/arm slot. 64×64. */
    private static LayerDefinition armorExoChestplate() {
        // Inflation 1.05 puts the shell's front face at z -3.05, so the ridge (z -3.6 to -2.6)
        // partly protrudes from it and the nub at -4.2 to -3.2 stands further out. The back plate
        // at z 3 to 5 sticks out behind the inflated back face at 3.05.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("body",
                CubeListBuilder.m_171558_()
                        // Chest plate shell — inflated so it floats over body
                        .m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -2.0F, 8, 12, 4, new CubeDeformation(1.05F))
                        // Upper chest ridge
                        .m_171514_(0, 27).m_171481_(-3.5F, 1.0F, -3.6F, 7, 5, 1)
                        // Front nub
                        .m_171514_(17, 27).m_171481_(-1.0F, 2.0F, -4.2F, 2, 2, 1)
                        // Back plate
                        .m_171514_(25, 0).m_171481_(-3.0F, 1.0F, 3.0F, 6, 8, 2),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Each arm has two inflated boxes: a 5 by 4 by 5 shoulder block at y -3 to 1, grown by
        // 0.2, and a 4 by 5 by 4 lower guard at y 5 to 10, grown by 0.55. The span between y 1 and
        // 5 has no box.
        root.m_171599_("right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 0).m_171488_(-4.5F, -3.0F, -2.5F, 5, 4, 5, new CubeDeformation(0.2F))
                        .m_171514_(0, 17).m_171488_(-3.0F, 5.0F, -2.0F, 4, 5, 4, new CubeDeformation(0.55F)),
                PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // left_arm mirrors right_arm: the shoulder block runs x -0.5 to 4.5 instead of -4.5 to
        // 0.5, and the lower guard -1 to 3 instead of -3 to 1, with the same inflation values.
        root.m_171599_("left_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(17, 17).m_171488_(-0.5F, -3.0F, -2.5F, 5, 4, 5, new CubeDeformation(0.2F))
                        .m_171514_(38, 17).m_171488_(-1.0F, 5.0F, -2.0F, 4, 5, 4, new CubeDeformation(0.55F)),
                PartPose.m_171423_( 5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("head",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("hat",       CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_leg",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /** Exo Frame leggings — vanilla humanoid body/leg slot. 64×32. */
    private static LayerDefinition armorExoLeggings() {
        // body carries only a hip band at y 9 to 12, the bottom of the 12-tall torso, inflated by
        // 0.6.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Hip armor plate
        root.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 0).m_171488_(-4.0F, 9.0F, -2.0F, 8, 3, 4, new CubeDeformation(0.6F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // The leg guard covers y 0 to 7 of the leg, inflated by 0.55. The uninflated knee guard
        // spans y 5 to 8 and z -3 to -2, in front of the leg's unscaled face at -2 and partly
        // inside the inflation.
        root.m_171599_("right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4, 7, 4, new CubeDeformation(0.55F))
                        // Knee guard
                        .m_171514_(0, 12).m_171481_(-2.0F, 5.0F, -3.0F, 4, 3, 1),
                PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(17, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4, 7, 4, new CubeDeformation(0.55F))
                        // Knee guard
                        .m_171514_(11, 12).m_171481_(-2.0F, 5.0F, -3.0F, 4, 3, 1),
                PartPose.m_171423_( 1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("head",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("hat",       CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_arm",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Exo Frame boots — vanilla humanoid leg slot. 64×32. */
    private static LayerDefinition armorExoBoots() {
        // Each boot is a 4 by 4 by 4 box at y 8 to 12, the bottom third of a 12-tall leg, inflated
        // by 1.0 so its faces sit at z -3 and 3. The toe cap at z -3.6 to -2.6 and the heel nub at
        // z 2.6 to 3.6 each stand 0.6 outside those faces.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Right boot
        root.m_171599_("right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-2.0F, 8.0F, -2.0F, 4, 4, 4, new CubeDeformation(1.0F))
                        .m_171514_(34, 0).m_171481_(-2.0F, 10.0F, -3.6F, 4, 2, 1)
                        .m_171514_(56, 0).m_171481_(-1.0F, 10.0F, 2.6F, 2, 1, 1),
                PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Left boot
        root.m_171599_("left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(17, 0).m_171488_(-2.0F, 8.0F, -2.0F, 4, 4, 4, new CubeDeformation(1.0F))
                        .m_171514_(45, 0).m_171481_(-2.0F, 10.0F, -3.6F, 4, 2, 1)
                        .m_171514_(0, 9).m_171481_(-1.0F, 10.0F, 2.6F, 2, 1, 1),
                PartPose.m_171423_( 1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("head",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("hat",       CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("body",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_arm",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Riftium helmet — vanilla humanoid head/hat slot. 64×32. */
    private static LayerDefinition armorRiftiumHelmet() {
        // Shell and pads match the exo helmet, but the visor and side pads move to row 17 here.
        // (33,0) is used by the crest, whose 2 by 2 by 9 footprint spans 2 times (2 + 9) = 22
        // columns, to u 55.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The crest is posed at y -9, z -4; its box spans y -11 to -9 and runs 9 along z from the
        // front, so it sits on the shell's top, which the 1.0 inflation moves to y -9.
        PartDefinition head = root.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8, 8, 8, new CubeDeformation(1.0F))
                        // Visor
                        .m_171514_(22, 17).m_171481_(-3.0F, -6.0F, -5.2F, 6, 2, 1)
                        .m_171514_(0, 17).m_171481_(-5.6F, -5.0F, -2.0F, 1, 3, 4)
                        .m_171514_(11, 17).m_171481_(4.6F, -5.0F, -2.0F, 1, 3, 4),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Crest running front to back over the top
        head.m_171599_("crest",
                CubeListBuilder.m_171558_()
                        .m_171514_(33, 0).m_171481_(-1.0F, -2.0F, 0.0F, 2, 2, 9),
                PartPose.m_171423_(0.0F, -9.0F, -4.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("hat",       CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("body",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_arm",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_leg",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Riftium chestplate — vanilla humanoid body/arm slot. 64×64. */
    private static LayerDefinition armorRiftiumChestplate() {
        // Box for box, this chestplate matches the exo chestplate, including texture offsets,
        // inflation values and poses; only the registered id differs.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -2.0F, 8, 12, 4, new CubeDeformation(1.05F))
                        .m_171514_(0, 27).m_171481_(-3.5F, 1.0F, -3.6F, 7, 5, 1)
                        .m_171514_(17, 27).m_171481_(-1.0F, 2.0F, -4.2F, 2, 2, 1)
                        .m_171514_(25, 0).m_171481_(-3.0F, 1.0F, 3.0F, 6, 8, 2),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 0).m_171488_(-4.5F, -3.0F, -2.5F, 5, 4, 5, new CubeDeformation(0.2F))
                        .m_171514_(0, 17).m_171488_(-3.0F, 5.0F, -2.0F, 4, 5, 4, new CubeDeformation(0.55F)),
                PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("left_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(17, 17).m_171488_(-0.5F, -3.0F, -2.5F, 5, 4, 5, new CubeDeformation(0.2F))
                        .m_171514_(38, 17).m_171488_(-1.0F, 5.0F, -2.0F, 4, 5, 4, new CubeDeformation(0.55F)),
                PartPose.m_171423_( 5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("head",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("hat",       CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_leg",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Identical to the exo leggings in every box, texture offset, inflation and pose, written with
     * plain numeric literals instead of F-suffixed ones.
     */
    private static LayerDefinition armorRiftiumLeggings() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-4, 9, -2, 8, 3, 4, new CubeDeformation(0.6f)), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2, 0, -2, 4, 7, 4, new CubeDeformation(0.55f)).m_171514_(0, 12).m_171481_(-2, 5, -3, 4, 3, 1), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(17, 0).m_171488_(-2, 0, -2, 4, 7, 4, new CubeDeformation(0.55f)).m_171514_(11, 12).m_171481_(-2, 5, -3, 4, 3, 1), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Identical to the exo boots in every box, texture offset, inflation and pose.
     */
    private static LayerDefinition armorRiftiumBoots() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2, 8, -2, 4, 4, 4, new CubeDeformation(1.0f)).m_171514_(34, 0).m_171481_(-2, 10, -3.6f, 4, 2, 1).m_171514_(56, 0).m_171481_(-1, 10, 2.6f, 2, 1, 1), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(17, 0).m_171488_(-2, 8, -2, 4, 4, 4, new CubeDeformation(1.0f)).m_171514_(45, 0).m_171481_(-2, 10, -3.6f, 4, 2, 1).m_171514_(0, 9).m_171481_(-1, 10, 2.6f, 2, 1, 1), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Shell, visor and pads match the exo helmet. Horns replace the antenna: posed at x 3 and -3
     * on the unscaled head top (y -8), each pitched -0.35 and splayed 0.35 or -0.35 about z.
     */
    private static LayerDefinition armorVoidHelmet() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -8, -4, 8, 8, 8, new CubeDeformation(1.0f)).m_171514_(0, 17).m_171481_(-3, -6, -5.2f, 6, 2, 1).m_171514_(33, 0).m_171481_(-5.6f, -5, -2, 1, 3, 4).m_171514_(44, 0).m_171481_(4.6f, -5, -2, 1, 3, 4), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        // Each horn is 1 by 5 by 1, a footprint of 2 times (1 + 1) = 4 columns, so horn_r at u 60
        // ends exactly at the 64-wide sheet's edge.
        head.m_171599_("horn_l", CubeListBuilder.m_171558_().m_171514_(55, 0).m_171481_(0, -5, 0, 1, 5, 1), PartPose.m_171423_(3, -8, -1, -0.35f, 0, 0.35f));
        head.m_171599_("horn_r", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171481_(-1, -5, 0, 1, 5, 1), PartPose.m_171423_(-3, -8, -1, -0.35f, 0, -0.35f));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * This chestplate keeps references to body and both arms so it can hang cape and spikes on
     * them. Its offsets differ from the exo layout because cape's zero-depth 8 by 16 footprint at
     * (25,0) spans 2 times (8 + 0) = 16 columns to u 41, which puts the back plate at (42,0) and
     * the ridge at (17,27).
     */
    private static LayerDefinition armorVoidChestplate() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, 0, -2, 8, 12, 4, new CubeDeformation(1.05f)).m_171514_(17, 27).m_171481_(-3.5f, 1, -3.6f, 7, 5, 1).m_171514_(44, 27).m_171481_(-1, 2, -4.2f, 2, 2, 1).m_171514_(42, 0).m_171481_(-3, 1, 3, 6, 8, 2), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        // cape is a zero-depth 8 by 16 sheet at z 3.2, just behind the body's inflated back face
        // at 3.05, hanging from y 0 and tilted 0.12 about x.
        body.m_171599_("cape", CubeListBuilder.m_171558_().m_171514_(25, 0).m_171481_(-4, 0, 0, 8, 16, 0), PartPose.m_171423_(0, 0, 3.2f, 0.12f, 0, 0));
        PartDefinition rightArm = root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-4.5f, -3, -2.5f, 5, 4, 5, new CubeDeformation(0.2f)).m_171514_(21, 17).m_171488_(-3, 5, -2, 4, 5, 4, new CubeDeformation(0.55f)), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        // Each spike sits on its shoulder block's top at y -3, at x -3 on the right and 3 on the
        // left, with z-rotation -0.4 and 0.4, mirrored across the sides.
        rightArm.m_171599_("spike_r", CubeListBuilder.m_171558_().m_171514_(34, 27).m_171481_(-1, -3, -0.5f, 1, 3, 1), PartPose.m_171423_(-3, -3, 0, 0, 0, -0.4f));
        PartDefinition leftArm = root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(38, 17).m_171488_(-0.5f, -3, -2.5f, 5, 4, 5, new CubeDeformation(0.2f)).m_171514_(0, 27).m_171488_(-1, 5, -2, 4, 5, 4, new CubeDeformation(0.55f)), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        leftArm.m_171599_("spike_l", CubeListBuilder.m_171558_().m_171514_(39, 27).m_171481_(0, -3, -0.5f, 1, 3, 1), PartPose.m_171423_(3, -3, 0, 0, 0, 0.4f));
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Identical to the exo leggings in every box, texture offset, inflation and pose.
     */
    private static LayerDefinition armorVoidLeggings() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-4, 9, -2, 8, 3, 4, new CubeDeformation(0.6f)), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2, 0, -2, 4, 7, 4, new CubeDeformation(0.55f)).m_171514_(0, 12).m_171481_(-2, 5, -3, 4, 3, 1), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(17, 0).m_171488_(-2, 0, -2, 4, 7, 4, new CubeDeformation(0.55f)).m_171514_(11, 12).m_171481_(-2, 5, -3, 4, 3, 1), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Identical to the exo boots in every box, texture offset, inflation and pose.
     */
    private static LayerDefinition armorVoidBoots() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2, 8, -2, 4, 4, 4, new CubeDeformation(1.0f)).m_171514_(34, 0).m_171481_(-2, 10, -3.6f, 4, 2, 1).m_171514_(56, 0).m_171481_(-1, 10, 2.6f, 2, 1, 1), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(17, 0).m_171488_(-2, 8, -2, 4, 4, 4, new CubeDeformation(1.0f)).m_171514_(45, 0).m_171481_(-2, 10, -3.6f, 4, 2, 1).m_171514_(0, 9).m_171481_(-1, 10, 2.6f, 2, 1, 1), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Only body has boxes: a torso shell inflated by 0.4; a small front cube; two 3 by 9 by 3
     * blocks behind the back at x -4 to -1 and 1 to 4, z 2.5 to 5.5; a 2 by 6 by 2 block between
     * them; two 2-unit cubes under the blocks at y 10 to 12; and a 1-unit cube under each of those
     * at y 12.
     */
    private static LayerDefinition armorJetpackChestplate() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, 0, -2, 8, 12, 4, new CubeDeformation(0.4f)).m_171514_(18, 17).m_171481_(-1, 3, -2.9f, 2, 2, 1).m_171514_(25, 0).m_171481_(-4, 1, 2.5f, 3, 9, 3).m_171514_(38, 0).m_171481_(1, 1, 2.5f, 3, 9, 3).m_171514_(51, 0).m_171481_(-1, 2, 2.8f, 2, 6, 2).m_171514_(0, 17).m_171481_(-3.5f, 10, 3, 2, 2, 2).m_171514_(9, 17).m_171481_(1.5f, 10, 3, 2, 2, 2).m_171514_(25, 17).m_171481_(-3, 12, 3.5f, 1, 1, 1).m_171514_(30, 17).m_171481_(2, 12, 3.5f, 1, 1, 1), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        // 64 by 32 even for a chestplate: the deepest band used starts at v 17, and the 2-unit
        // cubes there need 2 + 2 rows, ending at v 21.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * weapon holds the grip (y -1 to 5), a pommel below it (y 5 to 7) and an 8-wide guard at y -2
     * to -1. blade is posed at y -2, the guard's top, and rises 15, and its 2-wide tip cube
     * reaches relative y -17, which is -19 overall.
     */
    private static LayerDefinition meleeRiftiumSword() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition weapon = root.m_171599_("weapon", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(-1, -1, -1, 2, 6, 2).m_171514_(25, 0).m_171481_(-1.5f, 5, -1.5f, 3, 2, 3).m_171514_(38, 0).m_171481_(-4, -2, -1.5f, 8, 1, 3), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        weapon.m_171599_("blade", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.5f, -15, -0.5f, 3, 15, 1).m_171514_(9, 0).m_171481_(-0.5f, -15, -1, 1, 13, 2).m_171514_(0, 17).m_171481_(-1, -17, -0.5f, 2, 2, 1), PartPose.m_171423_(0, -2, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }


    /**
     * blade is posed at y -3, the top of the 5-wide guard (y -3 to -1). It is a 2 by 21 by 2 core
     * around a 1 by 22 by 1 inner bar that pokes 1 unit above it.
     */
    private static LayerDefinition meleePlasmaSword() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition weapon = root.m_171599_("weapon", CubeListBuilder.m_171558_()
                .m_171514_(14, 0).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 7.0F, 2.0F)
                .m_171514_(42, 0).m_171481_(-1.5F, 6.0F, -1.5F, 3.0F, 2.0F, 3.0F)
                .m_171514_(23, 0).m_171481_(-2.5F, -3.0F, -2.0F, 5.0F, 2.0F, 4.0F)
                .m_171514_(55, 0).m_171481_(-1.0F, -1.0F, -1.6F, 2.0F, 1.0F, 1.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        weapon.m_171599_("blade", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-1.0F, -21.0F, -1.0F, 2.0F, 21.0F, 2.0F)
                .m_171514_(9, 0).m_171481_(-0.5F, -22.0F, -0.5F, 1.0F, 22.0F, 1.0F), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * The guard is 9 wide (x -4.5 to 4.5), with 1-unit prongs just beyond both ends at y -4 to -2.
     * The blade, posed at y -3, narrows in three steps: 4 wide to y -14, 3 wide to -18 and 2 wide
     * to -20, with a 1 by 6 side spur at x 2 to 3.
     */
    private static LayerDefinition meleeCrystalBlade() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition weapon = root.m_171599_("weapon", CubeListBuilder.m_171558_()
                .m_171514_(11, 0).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F)
                .m_171514_(25, 0).m_171481_(-1.5F, 5.0F, -1.5F, 3.0F, 2.0F, 3.0F)
                .m_171514_(38, 0).m_171481_(-4.5F, -3.0F, -1.5F, 9.0F, 2.0F, 3.0F)
                .m_171514_(9, 16).m_171481_(-5.5F, -4.0F, -1.0F, 1.0F, 2.0F, 2.0F)
                .m_171514_(16, 16).m_171481_(4.5F, -4.0F, -1.0F, 1.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        weapon.m_171599_("blade", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-2.0F, -14.0F, -0.5F, 4.0F, 14.0F, 1.0F)
                .m_171514_(0, 16).m_171481_(-1.5F, -18.0F, -0.5F, 3.0F, 4.0F, 1.0F)
                .m_171514_(23, 16).m_171481_(-1.0F, -20.0F, -0.5F, 2.0F, 2.0F, 1.0F)
                .m_171514_(20, 0).m_171481_(2.0F, -10.0F, -0.5F, 1.0F, 6.0F, 1.0F), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * The 20-long shaft spans y -12 to 8, with a wrap from 3 to 8 and an end cap from 8 to 9. head
     * is posed at y -14 and its box spans y -18 to -11, so the head overlaps the top unit of the
     * shaft.
     */
    private static LayerDefinition meleeGravityHammer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition weapon = root.m_171599_("weapon", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-1.0F, -12.0F, -1.0F, 2.0F, 20.0F, 2.0F)
                .m_171514_(15, 23).m_171481_(-1.5F, 3.0F, -1.5F, 3.0F, 5.0F, 3.0F)
                .m_171514_(49, 23).m_171481_(-1.5F, 8.0F, -1.5F, 3.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        weapon.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(9, 0).m_171481_(-6.0F, -4.0F, -3.5F, 12.0F, 7.0F, 7.0F)
                .m_171514_(48, 0).m_171481_(-7.0F, -3.0F, -3.0F, 1.0F, 5.0F, 6.0F)
                .m_171514_(0, 23).m_171481_(6.0F, -3.0F, -3.0F, 1.0F, 5.0F, 6.0F)
                .m_171514_(0, 35).m_171481_(-1.5F, -2.0F, -4.2F, 3.0F, 3.0F, 1.0F)
                .m_171514_(28, 23).m_171481_(-3.0F, -5.0F, -2.0F, 6.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, -14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * The 32-long shaft spans y -24 to 8, and blade is posed at y -24, the shaft's top. After a
     * collar cube, the blade's boxes step out along +x (starting at x 1, 6, 10, 13 and 14) while
     * dropping from y -3 to 7, so the edge sweeps down and away from the shaft.
     */
    private static LayerDefinition meleeVoidScythe() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition weapon = root.m_171599_("weapon", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-1.0F, -24.0F, -1.0F, 2.0F, 32.0F, 2.0F)
                .m_171514_(35, 0).m_171481_(-1.5F, 8.0F, -1.5F, 3.0F, 2.0F, 3.0F)
                .m_171514_(9, 0).m_171481_(-1.5F, -2.0F, -1.5F, 3.0F, 4.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        weapon.m_171599_("blade", CubeListBuilder.m_171558_()
                .m_171514_(22, 0).m_171481_(-1.5F, -2.0F, -1.5F, 3.0F, 3.0F, 3.0F)
                .m_171514_(0, 35).m_171481_(1.0F, -3.0F, -0.5F, 6.0F, 2.0F, 1.0F)
                .m_171514_(15, 35).m_171481_(6.0F, -2.0F, -0.5F, 5.0F, 2.0F, 1.0F)
                .m_171514_(28, 35).m_171481_(10.0F, 0.0F, -0.5F, 4.0F, 2.0F, 1.0F)
                .m_171514_(48, 0).m_171481_(13.0F, 2.0F, -0.5F, 2.0F, 3.0F, 1.0F)
                .m_171514_(39, 35).m_171481_(14.0F, 5.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171423_(0.0F, -24.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
