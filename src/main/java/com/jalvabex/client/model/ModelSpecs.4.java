package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class ModelSpecs {

    private static LayerDefinition voidStalker() {
        MeshDefinition def = new MeshDefinition();
        PartDefinition root = def.m_171576_();

        // Pelvis
        PartDefinition hips = root.m_171599_("hips", CubeListBuilder.m_171558_()
                .m_171514_(18, 40).m_171481_(-2.5F, -1.0F, -1.5F, 5, 2, 3),
                PartPose.m_171423_(0F, 7F, 0F, 0F, 0F, 0F));

        PartDefinition waist = hips.m_171599_("waist", CubeListBuilder.m_171558_()
                .m_171514_(14, 30).m_171481_(-1.5F, -4.0F, -1.0F, 3, 4, 2)
                .m_171514_(35, 40).m_171481_(-0.5F, -4.0F, -1.3F, 1, 4, 1),
                PartPose.m_171423_(0F, -1F, 0F, 0F, 0F, 0F));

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

        PartDefinition neck = chest.m_171599_("neck", CubeListBuilder.m_171558_()
                .m_171514_(0, 47).m_171481_(-1.0F, -3.0F, -1.0F, 2, 3, 2),
                PartPose.m_171423_(0F, -9F, -1F, 0.40f, 0F, 0F));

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

        head.m_171599_("jaw", CubeListBuilder.m_171558_()
                        .m_171514_(25, 30).m_171481_(-2.0F, 0.0F, -2.0F, 4, 3, 3)
                        .m_171514_(33, 58).m_171481_(-1.5F, -0.5F, -2.2F, 1, 1, 1)
                        .m_171514_(38, 58).m_171481_(0.5F, -0.5F, -2.2F, 1, 1, 1),
                PartPose.m_171423_(0F, -1F, -1F, 0F, 0F, 0F));

        PartDefinition armL = chest.m_171599_("arm_l", CubeListBuilder.m_171558_()
                .m_171514_(9, 16).m_171481_(0.0F, -1.0F, -1.0F, 2, 10, 2),
                PartPose.m_171423_(3.5F, -8F, 0F, 0F, 0F, 0.08f));

        PartDefinition forearmL = armL.m_171599_("forearm_l", CubeListBuilder.m_171558_()
                .m_171514_(49, 0).m_171481_(-1.0F, 0.0F, -1.0F, 2, 11, 2)
                .m_171514_(43, 58).m_171481_(-1.0F, 3.0F, -1.3F, 2, 1, 1),
                PartPose.m_171423_(1F, 10F, 0F, 0F, 0F, 0F));

        PartDefinition handL = forearmL.m_171599_("hand_l", CubeListBuilder.m_171558_()
                .m_171514_(34, 47).m_171481_(-1.0F, 0.0F, -1.0F, 2, 2, 2),
                PartPose.m_171423_(0F, 11F, 0F, 0F, 0F, 0F));

        handL.m_171599_("finger_l1", CubeListBuilder.m_171558_()
                        .m_171514_(40, 30).m_171481_(-0.5F, 0.0F, -0.5F, 1, 5, 1),
                PartPose.m_171423_(0F, 2F, -0.7F, 0.15f, 0F, 0F));

        handL.m_171599_("finger_l2", CubeListBuilder.m_171558_()
                        .m_171514_(45, 30).m_171481_(-0.5F, 0.0F, -0.5F, 1, 5, 1),
                PartPose.m_171423_(0F, 2F, 0.7F, 0.15f, 0F, 0F));

        handL.m_171599_("finger_l3", CubeListBuilder.m_171558_()
                        .m_171514_(9, 47).m_171481_(-0.5F, 0.0F, -0.5F, 1, 4, 1),
                PartPose.m_171423_(0F, 2F, -1.4F, -0.3f, 0F, 0F));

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

        chest.m_171599_("tatter1", CubeListBuilder.m_171558_()
                        .m_171514_(27, 16).m_171481_(-1.0F, 0.0F, 0.0F, 2, 12, 0),
                PartPose.m_171423_(-2F, -9F, 2.2F, 0.15f, 0F, 0F));

        chest.m_171599_("tatter2", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-1.0F, 0.0F, 0.0F, 2, 15, 0),
                PartPose.m_171423_(0F, -9F, 2.2F, 0.15f, 0F, 0F));

        chest.m_171599_("tatter3", CubeListBuilder.m_171558_()
                        .m_171514_(32, 16).m_171481_(-1.0F, 0.0F, 0.0F, 2, 12, 0),
                PartPose.m_171423_(2F, -9F, 2.2F, 0.15f, 0F, 0F));

        PartDefinition legL = hips.m_171599_("leg_l", CubeListBuilder.m_171558_()
                .m_171514_(37, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2, 7, 2),
                PartPose.m_171423_(2F, 0F, 0F, -0.35f, 0F, 0F));

        PartDefinition shinL = legL.m_171599_("shin_l", CubeListBuilder.m_171558_()
                .m_171514_(46, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2, 7, 2)
                .m_171514_(57, 58).m_171481_(-1.0F, 1.0F, -1.3F, 2, 1, 1),
                PartPose.m_171423_(0F, 7F, 0F, 0.90f, 0F, 0F));

        shinL.m_171599_("ankle_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 40).m_171481_(-1.0F, 0.0F, -1.0F, 2, 4, 2)
                .m_171514_(52, 47).m_171481_(-1.5F, 3.0F, -3.0F, 3, 1, 3),
                PartPose.m_171423_(0F, 7F, 0F, -0.55f, 0F, 0F));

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

        return LayerDefinition.m_171565_(def, 64, 64);
    }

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

        PartDefinition calfBr = thighBr.m_171599_("calf_br", CubeListBuilder.m_171558_()
                .m_171514_(82, 20).m_171481_(-1.0F, 0.0F, -4.0F, 2, 2, 5),
                PartPose.m_171423_(-1.5F, 2F, 2F, 0F, 0F, 0F));

        calfBr.m_171599_("foot_br", CubeListBuilder.m_171558_()
                        .m_171514_(73, 29).m_171481_(-2.5F, 1.0F, -3.0F, 4, 1, 4),
                PartPose.m_171423_(0F, 2F, -4F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(def, 128, 64);
    }
}
