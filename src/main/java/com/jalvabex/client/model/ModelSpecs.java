package com.jalvabex.client.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Layer definitions for the mod's models, keyed by model id, together with
 * each model's bone paths in {@link #BONES}.
 */
public final class ModelSpecs {
    private ModelSpecs() {}

    public static final Map<String, Supplier<LayerDefinition>> ALL = new LinkedHashMap<>();
    /** Bone paths per model; a child bone is written as "parent/child". */
    public static final Map<String, String[]> BONES = new HashMap<>();

    static {
        ALL.put("glowmoth", ModelSpecs::glowmoth);
        BONES.put("glowmoth", new String[]{
            "body", "body/head", "body/head/antenna_l", "body/head/antenna_r",
            "body/abdomen", "body/abdomen/abdomen2",
            "body/wing_fl", "body/wing_fr", "body/wing_hl", "body/wing_hr"});
        ALL.put("lumen_deer", ModelSpecs::lumenDeer);
        BONES.put("lumen_deer", new String[]{
            "body", "body/neck", "body/neck/neck2", "body/neck/neck2/head", "body/neck/neck2/head/jaw",
            "body/neck/neck2/head/ear_l", "body/neck/neck2/head/ear_r",
            "body/neck/neck2/head/antler_l", "body/neck/neck2/head/antler_l/tine_l1", "body/neck/neck2/head/antler_l/tine_l2",
            "body/neck/neck2/head/antler_r", "body/neck/neck2/head/antler_r/tine_r1", "body/neck/neck2/head/antler_r/tine_r2",
            "body/tail", "body/tail/tail2",
            "leg_fl", "leg_fl/shin_fl", "leg_fr", "leg_fr/shin_fr",
            "leg_bl", "leg_bl/shin_bl", "leg_br", "leg_br/shin_br"});
        ALL.put("star_jelly", ModelSpecs::starJelly);
        BONES.put("star_jelly", new String[]{
            "bell", "bell/core", "bell/rim",
            "bell/tentacle_1", "bell/tentacle_1/tentacle_1b", "bell/tentacle_1/tentacle_1b/tentacle_1c",
            "bell/tentacle_2", "bell/tentacle_2/tentacle_2b", "bell/tentacle_2/tentacle_2b/tentacle_2c",
            "bell/tentacle_3", "bell/tentacle_3/tentacle_3b", "bell/tentacle_3/tentacle_3b/tentacle_3c",
            "bell/tentacle_4", "bell/tentacle_4/tentacle_4b", "bell/tentacle_4/tentacle_4b/tentacle_4c",
            "bell/tentacle_5", "bell/tentacle_5/tentacle_5b", "bell/tentacle_5/tentacle_5b/tentacle_5c",
            "bell/tentacle_6", "bell/tentacle_6/tentacle_6b", "bell/tentacle_6/tentacle_6b/tentacle_6c"});
        ALL.put("scrap_drone", ModelSpecs::scrapDrone);
        BONES.put("scrap_drone", new String[]{
            "core", "core/eye", "core/lid", "core/antenna", "core/antenna/antenna2",
            "core/arm_l", "core/arm_l/elbow_l", "core/arm_l/elbow_l/rotor_l",
            "core/arm_r", "core/arm_r/elbow_r", "core/arm_r/elbow_r/rotor_r",
            "core/claw", "core/claw/finger_l", "core/claw/finger_r", "core/thruster"});
        ALL.put("sentry_turret", ModelSpecs::sentryTurret);
        BONES.put("sentry_turret", new String[]{
            "base", "turn", "turn/head", "turn/head/eye",
            "turn/head/barrel_l", "turn/head/barrel_r", "turn/head/dish", "turn/head/drum"});
        ALL.put("crystal_crawler", ModelSpecs::crystalCrawler);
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
        BONES.put("marsh_lurker", new String[]{
            "body", "body/head", "body/head/eye_l", "body/head/eye_r", "body/head/jaw", "body/head/jaw/tongue", "body/head/jaw/tongue/tongue2", "body/throat",
            "arm_fl", "arm_fl/arm_fl_lo", "arm_fr", "arm_fr/arm_fr_lo",
            "thigh_bl", "thigh_bl/calf_bl", "thigh_bl/calf_bl/foot_bl",
            "thigh_br", "thigh_br/calf_br", "thigh_br/calf_br/foot_br"});
        ALL.put("moon_mite", ModelSpecs::moonMite);
        BONES.put("moon_mite", new String[]{
            "body", "body/shell", "body/head", "body/head/mandible_l", "body/head/mandible_r", "body/head/antenna_l", "body/head/antenna_r",
            "body/leg_l1", "body/leg_l1/foot_l1", "body/leg_r1", "body/leg_r1/foot_r1",
            "body/leg_l2", "body/leg_l2/foot_l2", "body/leg_r2", "body/leg_r2/foot_r2",
            "body/leg_l3", "body/leg_l3/foot_l3", "body/leg_r3", "body/leg_r3/foot_r3"});
        ALL.put("sentinel_prime", ModelSpecs::sentinelPrime);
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
        BONES.put("chrono_warden", new String[]{
            "body", "body/skirt", "body/skirt/skirt2", "body/hourglass",
            "body/pauldron_l", "body/pauldron_r", "body/head", "body/head/halo",
            "body/arm_l", "body/arm_l/forearm_l", "body/arm_l/forearm_l/hand_l",
            "body/arm_r", "body/arm_r/forearm_r", "body/arm_r/forearm_r/hand_r",
            "body/gear", "body/ring2", "body/shard1", "body/shard2", "body/shard3", "body/shard4"});
        ALL.put("void_leviathan", ModelSpecs::voidLeviathan);
        BONES.put("void_leviathan", new String[]{
            "head", "head/jaw", "head/eye_l", "head/eye_r", "head/horn_l", "head/horn_l/horn_l2", "head/horn_l/horn_l2/horn_l3",
            "head/horn_r", "head/horn_r/horn_r2", "head/horn_r/horn_r2/horn_r3",
            "head/fin_l", "head/fin_l/fin_l2", "head/fin_r", "head/fin_r/fin_r2",
            "segment", "segment/spine", "segment/sfin_l", "segment/sfin_r",
            "tail", "tail/fluke", "tail/fluke/fluke2"});
        // ── Guns ──
            ALL.put("gun_plasma_pistol", ModelSpecs::gunPlasmaPistol);
        BONES.put("gun_plasma_pistol", new String[]{
            "gun", "gun/slide", "gun/coils", "gun/grip", "gun/mag"});
            ALL.put("gun_pulse_rifle", ModelSpecs::gunPulseRifle);
        BONES.put("gun_pulse_rifle", new String[]{
            "gun", "gun/sight", "gun/bolt", "gun/grip", "gun/mag"});
            ALL.put("gun_scatter_blaster", ModelSpecs::gunScatterBlaster);
        BONES.put("gun_scatter_blaster", new String[]{
            "gun", "gun/pump", "gun/grip", "gun/mag"});
            ALL.put("gun_rail_cannon", ModelSpecs::gunRailCannon);
        BONES.put("gun_rail_cannon", new String[]{
            "gun", "gun/coils", "gun/sight", "gun/grip", "gun/mag"});
            ALL.put("gun_singularity_launcher", ModelSpecs::gunSingularityLauncher);
        BONES.put("gun_singularity_launcher", new String[]{
            "gun", "gun/core", "gun/grip", "gun/mag"});

        // ── Humanoid armor: bones named after the HumanoidModel parts ──
        ALL.put("armor_exo_helmet", ModelSpecs::armorExoHelmet);
        BONES.put("armor_exo_helmet", new String[]{
            "head", "head/antenna", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"});
            ALL.put("armor_exo_chestplate", ModelSpecs::armorExoChestplate);
        BONES.put("armor_exo_chestplate", new String[]{
            "body", "right_arm", "left_arm", "head", "hat", "right_leg", "left_leg"});
            ALL.put("armor_exo_leggings", ModelSpecs::armorExoLeggings);
        BONES.put("armor_exo_leggings", new String[]{
            "body", "right_leg", "left_leg", "head", "hat", "right_arm", "left_arm"});
            ALL.put("armor_exo_boots", ModelSpecs::armorExoBoots);
        BONES.put("armor_exo_boots", new String[]{
            "right_leg", "left_leg", "head", "hat", "body", "right_arm", "left_arm"});
            ALL.put("armor_riftium_helmet", ModelSpecs::armorRiftiumHelmet);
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
        BONES.put("armor_void_helmet", new String[]{
            "head", "head/horn_l", "head/horn_r", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"});
            ALL.put("armor_void_chestplate", ModelSpecs::armorVoidChestplate);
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
        BONES.put("armor_jetpack_chestplate", new String[]{
            "body", "head", "hat", "right_arm", "left_arm", "right_leg", "left_leg"});

        // ── Melee weapons ──
            ALL.put("melee_riftium_sword", ModelSpecs::meleeRiftiumSword);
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
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0)
            .m_171481_(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.m_171423_(0.0F, 19.0F, 0.0F, 0.0f, 0.0f, 0.0f));
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(29, 8)
            .m_171481_(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 2.0F), PartPose.m_171423_(0.0F, -0.5F, -2.0F, 0.0f, 0.0f, 0.0f));
        head.m_171599_("antenna_l", CubeListBuilder.m_171558_().m_171514_(15, 0)
            .m_171481_(0.0F, -4.0F, -2.0F, 0.0F, 4.0F, 3.0F), PartPose.m_171423_(1.0F, -1.5F, -1.5F, -0.4F, 0.0f, 0.35F));
        head.m_171599_("antenna_r", CubeListBuilder.m_171558_().m_171514_(22, 0)
            .m_171481_(0.0F, -4.0F, -2.0F, 0.0F, 4.0F, 3.0F), PartPose.m_171423_(-1.0F, -1.5F, -1.5F, -0.4F, 0.0f, -0.35F));
        PartDefinition abdomen = body.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(40, 8)
            .m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0f, 0.0f, 0.0f));
        abdomen.m_171599_("abdomen2", CubeListBuilder.m_171558_().m_171514_(51, 8)
            .m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 3.0F, 0.0f, 0.0f, 0.0f));
        body.m_171599_("wing_fl", CubeListBuilder.m_171558_().m_171514_(29, 0)
            .m_171481_(0.0F, 0.0F, -3.0F, 8.0F, 0.0F, 6.0F), PartPose.m_171423_(1.5F, -1.0F, -1.0F, 0.0f, 0.0f, 0.0f));
        body.m_171599_("wing_fr", CubeListBuilder.m_171558_().m_171514_(0, 8)
            .m_171481_(-8.0F, 0.0F, -3.0F, 8.0F, 0.0F, 6.0F), PartPose.m_171423_(-1.5F, -1.0F, -1.0F, 0.0f, 0.0f, 0.0f));
        body.m_171599_("wing_hl", CubeListBuilder.m_171558_().m_171514_(0, 15)
            .m_171481_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 5.0F), PartPose.m_171423_(1.5F, -0.5F, 1.0F, 0.0f, 0.0f, 0.0f));
        body.m_171599_("wing_hr", CubeListBuilder.m_171558_().m_171514_(23, 15)
            .m_171481_(-6.0F, 0.0F, 0.0F, 6.0F, 0.0F, 5.0F), PartPose.m_171423_(-1.5F, -0.5F, 1.0F, 0.0f, 0.0f, 0.0f));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
       
}
