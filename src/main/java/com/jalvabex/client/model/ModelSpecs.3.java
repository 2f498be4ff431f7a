package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class ModelSpecs {

    private static LayerDefinition scrapDrone() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition core = root.m_171599_("core",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4, -4, -4, 8, 8, 8)
                        .m_171514_(33, 0).m_171481_(-4.5f, -3, -3, 1, 6, 6)
                        .m_171514_(48, 0).m_171481_(3.5f, -3, -3, 1, 6, 6),
                PartPose.m_171423_(0, 16, 0, 0, 0, 0));

        core.m_171599_("eye",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 17).m_171481_(-2.5f, -2.5f, -1, 5, 5, 1)
                        .m_171514_(13, 17).m_171481_(-2, -2, -1.5f, 4, 4, 1),
                PartPose.m_171423_(0, 0, -4, 0, 0, 0));

        core.m_171599_("lid",
                CubeListBuilder.m_171558_()
                        .m_171514_(20, 29).m_171481_(-2.5f, 0, -0.5f, 5, 1, 1),
                PartPose.m_171423_(0, -2.5f, -4.5f, 0, 0, 0));

        PartDefinition antenna = core.m_171599_("antenna",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 17).m_171481_(0, -3, 0, 1, 3, 1),
                PartPose.m_171423_(1, -4, 1, 0, 0, 0));

        antenna.m_171599_("antenna2",
                CubeListBuilder.m_171558_()
                        .m_171514_(29, 17).m_171481_(0, -3, 0, 1, 3, 1)
                        .m_171514_(41, 24).m_171481_(-0.5f, -4, -0.5f, 2, 1, 2),
                PartPose.m_171423_(0, -3, 0, 0, 0, 0));

        PartDefinition armL = core.m_171599_("arm_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 17).m_171481_(0, -1, -1, 3, 2, 2),
                PartPose.m_171423_(4, -1, 0, 0, 0, 0.3f));

        PartDefinition elbowL = armL.m_171599_("elbow_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(45, 17).m_171481_(0, -1, -1, 3, 2, 2),
                PartPose.m_171423_(3, 0, 0, 0, 0, -0.3f));

        elbowL.m_171599_("rotor_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(33, 29).m_171481_(-5, 0, -1, 10, 0, 2)
                        .m_171514_(50, 24).m_171481_(-1, -1, -1, 2, 1, 2),
                PartPose.m_171423_(2, -2, 0, 0, 0, 0));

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

        core.m_171599_("thruster",
                CubeListBuilder.m_171558_()
                        .m_171514_(9, 29).m_171481_(-1.5f, 0, -1, 3, 1, 2)
                        .m_171514_(25, 33).m_171481_(-1, 1, -0.5f, 2, 1, 1),
                PartPose.m_171423_(0, 4, 2, 0, 0, 0));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    // ==================== SENTRY TURRET ====================

    private static LayerDefinition sentryTurret() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("base",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-6, -3, -6, 12, 3, 12)
                        .m_171514_(33, 16).m_171481_(-2, -8, -2, 4, 5, 4),
                PartPose.m_171423_(0, 24, 0, 0, 0, 0));

        PartDefinition turn = root.m_171599_("turn",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 31).m_171481_(-4, -1, -4, 8, 1, 8),
                PartPose.m_171423_(0, 16, 0, 0, 0, 0));

        PartDefinition head = turn.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 16).m_171481_(-4, -4, -4, 8, 6, 8)
                        .m_171514_(19, 41).m_171481_(-4.5f, -5, -2, 9, 1, 7),
                PartPose.m_171423_(0, -2, 0, 0, 0, 0));

        head.m_171599_("eye",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 51).m_171481_(-2, -1, -1, 4, 2, 1),
                PartPose.m_171423_(0, -1, -4, 0, 0, 0));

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

        head.m_171599_("dish",
                CubeListBuilder.m_171558_()
                        .m_171514_(11, 51).m_171481_(-0.5f, -2, -0.5f, 1, 2, 1)
                        .m_171514_(26, 51).m_171481_(-2, -3, -0.5f, 4, 1, 1),
                PartPose.m_171423_(0, -5, 2, 0, 0, 0));

        head.m_171599_("drum",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 41).m_171481_(0, -2, -2, 2, 4, 4),
                PartPose.m_171423_(4, -1, 1, 0, 0, 0));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    // ==================== CRYSTAL CRAWLER ====================

    private static LayerDefinition crystalCrawler() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(27, 0).m_171481_(-3, -3, -3, 6, 5, 6),
                PartPose.m_171423_(0, 16, 0, 0, 0, 0));

        PartDefinition head = body.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(23, 13).m_171481_(-3, -2, -4, 6, 4, 4),
                PartPose.m_171423_(0, 0, -3, 0, 0, 0));

        head.m_171599_("mandible_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(9, 24).m_171481_(0, 0, -2, 1, 2, 2),
                PartPose.m_171423_(1.5f, 1, -4, 0, 0, 0));

        head.m_171599_("mandible_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 24).m_171481_(-1, 0, -2, 1, 2, 2),
                PartPose.m_171423_(-1.5f, 1, -4, 0, 0, 0));

        head.m_171599_("palp_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(23, 24).m_171481_(0, 0, -3, 1, 1, 3),
                PartPose.m_171423_(2.5f, 0, -4, 0.4f, 0.3f, 0));

        head.m_171599_("palp_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 24).m_171481_(-1, 0, -3, 1, 1, 3),
                PartPose.m_171423_(-2.5f, 0, -4, 0.4f, -0.3f, 0));

        PartDefinition abdomen = body.m_171599_("abdomen",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4, -4, 0, 8, 7, 5),
                PartPose.m_171423_(0, -1, 3, 0, 0, 0));

        PartDefinition abdomen2 = abdomen.m_171599_("abdomen2",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 13).m_171481_(-3.5f, -3.5f, 0, 7, 6, 4),
                PartPose.m_171423_(0, 0, 5, 0, 0, 0));

        abdomen2.m_171599_("spikes2",
                CubeListBuilder.m_171558_()
                        .m_171514_(53, 13).m_171481_(-1, -3, 0, 2, 3, 2),
                PartPose.m_171423_(0, -3.5f, 1, 0, 0, 0));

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
        PartDefinition l1k = l1l.m_171599_("knee_l1",
                CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(0, -1, -1, 7, 2, 2),
                PartPose.m_171423_(4, 0, 0, 0, 0, 1.25f));
        l1k.m_171599_("foot_l1",
                CubeListBuilder.m_171558_().m_171514_(0, 50).m_171481_(0, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(7, 0, 0, 0, 0, 1.0f));

        PartDefinition r1l = body.m_171599_("leg_r1",
                CubeListBuilder.m_171558_().m_171514_(19, 30).m_171481_(-4, -1, -1, 4, 2, 2),
                PartPose.m_171423_(-3, 0, -1.5f, 0, 0, 0.75f));
        PartDefinition r1k = r1l.m_171599_("knee_r1",
                CubeListBuilder.m_171558_().m_171514_(32, 30).m_171481_(-7, -1, -1, 7, 2, 2),
                PartPose.m_171423_(-4, 0, 0, 0, 0, -1.25f));
        r1k.m_171599_("foot_r1",
                CubeListBuilder.m_171558_().m_171514_(15, 50).m_171481_(-6, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(-7, 0, 0, 0, 0, -1.0f));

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
        r4k.m_171599_("foot_r4",
                CubeListBuilder.m_171558_().m_171514_(45, 53).m_171481_(-6, -0.5f, -0.5f, 6, 1, 1),
                PartPose.m_171423_(-7, 0, 0, 0, 0, -1.0f));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

}
