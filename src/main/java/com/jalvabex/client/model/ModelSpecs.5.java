package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Declarative model definitions. */
public final class ModelSpecs {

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
        legL1.m_171599_("foot_l1",
                CubeListBuilder.m_171558_().m_171514_(33, 12).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F));
        PartDefinition legR1 = body.m_171599_("leg_r1",
                CubeListBuilder.m_171558_().m_171514_(42, 12).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, -2.0F, 0.0F, 0.0F, 0.2F));
        legR1.m_171599_("foot_r1",
                CubeListBuilder.m_171558_().m_171514_(51, 12).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));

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
        legR3.m_171599_("foot_r3",
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    private static LayerDefinition sentinelPrime() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Legs and waist hang from the pelvis.
        PartDefinition pelvis = root.m_171599_("pelvis",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 31).m_171481_(-5.0F, -2.0F, -3.0F, 10.0F, 4.0F, 6.0F)
                        .m_171514_(45, 0).m_171481_(-6.0F, 1.0F, -4.0F, 12.0F, 3.0F, 8.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        PartDefinition legL = pelvis.m_171599_("leg_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(86, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F)
                        .m_171514_(25, 52).m_171481_(-2.5F, 0.0F, -2.5F, 5.0F, 3.0F, 5.0F),
                PartPose.m_171423_(4.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition shinL = legL.m_171599_("shin_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(33, 31).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F)
                        .m_171514_(17, 70).m_171481_(-2.5F, -1.0F, -3.0F, 5.0F, 3.0F, 1.0F),
                PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        shinL.m_171599_("foot_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(101, 31).m_171481_(-3.0F, 0.0F, -4.0F, 6.0F, 2.0F, 7.0F)
                        .m_171514_(48, 70).m_171481_(-3.0F, 0.0F, -5.0F, 6.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));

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

        PartDefinition waist = pelvis.m_171599_("waist",
                CubeListBuilder.m_171558_()
                        .m_171514_(67, 52).m_171481_(-4.0F, -3.0F, -2.5F, 8.0F, 3.0F, 5.0F),
                PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        PartDefinition torso = waist.m_171599_("torso",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-7.0F, -10.0F, -4.0F, 14.0F, 10.0F, 8.0F)
                        .m_171514_(39, 62).m_171481_(-6.0F, -9.0F, -5.0F, 12.0F, 4.0F, 1.0F)
                        // Two boxes mounted on the back.
                        .m_171514_(27, 42).m_171481_(-5.0F, -10.0F, 4.0F, 3.0F, 6.0F, 3.0F)
                        .m_171514_(40, 42).m_171481_(2.0F, -10.0F, 4.0F, 3.0F, 6.0F, 3.0F),
                PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        torso.m_171599_("core",
                CubeListBuilder.m_171558_().m_171514_(66, 62)
                        .m_171481_(-2.0F, -2.0F, -1.5F, 4.0F, 4.0F, 1.0F),
                PartPose.m_171423_(0.0F, -5.0F, -4.0F, 0.0F, 0.0F, 0.0F));
        torso.m_171599_("stack_l",
                CubeListBuilder.m_171558_().m_171514_(21, 62).m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.m_171423_(3.5F, -10.0F, 5.5F, 0.0F, 0.0F, 0.0F));
        torso.m_171599_("stack_r",
                CubeListBuilder.m_171558_().m_171514_(30, 62).m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.m_171423_(-3.5F, -10.0F, 5.5F, 0.0F, 0.0F, 0.0F));

        PartDefinition head = torso.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 19).m_171481_(-3.0F, -5.0F, -3.0F, 6.0F, 5.0F, 6.0F)
                        .m_171514_(77, 62).m_171481_(-3.5F, -5.5F, -1.0F, 7.0F, 1.0F, 4.0F),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("visor",
                CubeListBuilder.m_171558_().m_171514_(78, 70).m_171481_(-3.0F, -1.0F, -1.0F, 6.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, -3.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("jawplate",
                CubeListBuilder.m_171558_().m_171514_(93, 70)
                        .m_171481_(-2.5F, 0.0F, -0.6F, 5.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, -1.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("head_antenna",
                CubeListBuilder.m_171558_().m_171514_(43, 70).m_171481_(0.0F, -3.0F, 0.0F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(2.0F, -5.0F, 1.0F, 0.0F, 0.0F, 0.0F));

        // Shoulder cannon pitched slightly, with a small muzzle box at the front.
        PartDefinition shoulderL = torso.m_171599_("shoulder_l",
                CubeListBuilder.m_171558_().m_171514_(25, 19).m_171481_(0.0F, -3.0F, -3.0F, 5.0F, 5.0F, 6.0F),
                PartPose.m_171423_(7.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        shoulderL.m_171599_("cannon_l",
                CubeListBuilder.m_171558_().m_171514_(48, 19).m_171481_(-2.0F, -3.0F, -5.0F, 4.0F, 3.0F, 8.0F)
                        .m_171514_(106, 70).m_171481_(-1.0F, -2.5F, -6.0F, 2.0F, 2.0F, 1.0F),
                PartPose.m_171423_(2.5F, -3.0F, 0.0F, -0.25F, 0.0F, 0.0F));

        PartDefinition armL = shoulderL.m_171599_("arm_l",
                CubeListBuilder.m_171558_().m_171514_(67, 31).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                PartPose.m_171423_(2.5F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition forearmL = armL.m_171599_("forearm_l",
                CubeListBuilder.m_171558_().m_171514_(53, 42).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F)
                        .m_171514_(94, 52).m_171481_(-2.5F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition fistL = forearmL.m_171599_("fist_l",
                CubeListBuilder.m_171558_().m_171514_(70, 42).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 3.0F, 6.0F)
                        .m_171514_(113, 70).m_171481_(-2.0F, 1.0F, -3.5F, 4.0F, 2.0F, 1.0F),
                PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        fistL.m_171599_("fingers_l",
                CubeListBuilder.m_171558_().m_171514_(100, 62).m_171481_(-2.5F, 0.0F, -2.0F, 5.0F, 2.0F, 3.0F),
                PartPose.m_171423_(0.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0F));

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

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
