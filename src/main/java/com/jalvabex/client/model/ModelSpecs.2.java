package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

// Builds the mesh layer definitions for the lumen deer and star jelly models.
public final class ModelSpecs {


    private static LayerDefinition lumenDeer() {
        MeshDefinition root = new MeshDefinition();
        PartDefinition r = root.m_171576_();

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
        head.m_171599_("ear_r", CubeListBuilder.m_171558_()
            .m_171514_(97, 29).m_171481_(-3, -1, 0, 3, 1, 1),
            PartPose.m_171423_(-2, -3, -1, 0, 0, -0.3f));

        // Antlers
        PartDefinition antL = head.m_171599_("antler_l",
            CubeListBuilder.m_171558_()
                .m_171514_(62, 21).m_171481_(0, -5, 0, 1, 5, 1),
            PartPose.m_171423_(1, -3, -2, 0, 0, 0.3f));
        antL.m_171599_("tine_l1", CubeListBuilder.m_171558_()
            .m_171514_(43, 29).m_171481_(0, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -3, 0, 0, 0, 0.6f));
        antL.m_171599_("tine_l2", CubeListBuilder.m_171558_()
            .m_171514_(48, 29).m_171481_(0, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -5, 0, -0.5f, 0, -0.2f));

        PartDefinition antR = head.m_171599_("antler_r",
            CubeListBuilder.m_171558_()
                .m_171514_(67, 21).m_171481_(-1, -5, 0, 1, 5, 1),
            PartPose.m_171423_(-1, -3, -2, 0, 0, -0.3f));
        antR.m_171599_("tine_r1", CubeListBuilder.m_171558_()
            .m_171514_(53, 29).m_171481_(-1, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -3, 0, 0, 0, -0.6f));
        antR.m_171599_("tine_r2", CubeListBuilder.m_171558_()
            .m_171514_(58, 29).m_171481_(-1, -3, 0, 1, 3, 1),
            PartPose.m_171423_(0, -5, 0, -0.5f, 0, 0.2f));

        // Tail
        PartDefinition tail = body.m_171599_("tail",
            CubeListBuilder.m_171558_()
                .m_171514_(63, 29).m_171481_(-1, -1, 0, 2, 2, 2),
            PartPose.m_171423_(0, -2, 7, 0.5f, 0, 0));
        tail.m_171599_("tail2", CubeListBuilder.m_171558_()
            .m_171514_(72, 29).m_171481_(-1, -1, 0, 2, 2, 2),
            PartPose.m_171423_(0, 0, 2, 0, 0, 0));

        // Legs with hooves
        PartDefinition legFl = r.m_171599_("leg_fl",
            CubeListBuilder.m_171558_()
                .m_171514_(89, 0).m_171481_(-1, 0, -1, 2, 6, 2),
            PartPose.m_171423_(2, 13, -5, 0, 0, 0));
        legFl.m_171599_("shin_fl", CubeListBuilder.m_171558_()
            .m_171514_(26, 21).m_171481_(-1, 0, -1, 2, 5, 2)
            .m_171514_(92, 21).m_171481_(-1.5f, 4, -2, 3, 1, 4), // Hoof
            PartPose.m_171423_(0, 6, 0, 0, 0, 0));

        PartDefinition legFr = r.m_171599_("leg_fr",
            CubeListBuilder.m_171558_()
                .m_171514_(98, 0).m_171481_(-1, 0, -1, 2, 6, 2),
            PartPose.m_171423_(-2, 13, -5, 0, 0, 0));
        legFr.m_171599_("shin_fr", CubeListBuilder.m_171558_()
            .m_171514_(35, 21).m_171481_(-1, 0, -1, 2, 5, 2)
            .m_171514_(107, 21).m_171481_(-1.5f, 4, -2, 3, 1, 4), // Hoof
            PartPose.m_171423_(0, 6, 0, 0, 0, 0));

        PartDefinition legBl = r.m_171599_("leg_bl",
            CubeListBuilder.m_171558_()
                .m_171514_(107, 0).m_171481_(-1, 0, -1, 2, 6, 2),
            PartPose.m_171423_(2, 13, 5, 0, 0, 0));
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

        return LayerDefinition.m_171565_(root, 128, 64);
    }

    private static LayerDefinition starJelly() {
        MeshDefinition root = new MeshDefinition();
        PartDefinition r = root.m_171576_();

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
        PartDefinition t1b = t1.m_171599_("tentacle_1b",
            CubeListBuilder.m_171558_()
                .m_171514_(47, 36).m_171481_(-0.5f, 0, -0.5f, 1, 4, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));
        t1b.m_171599_("tentacle_1c",
            CubeListBuilder.m_171558_()
                .m_171514_(40, 45).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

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
        t6b.m_171599_("tentacle_6c",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 51).m_171481_(-0.5f, 0, -0.5f, 1, 3, 1),
            PartPose.m_171423_(0, 4, 0, 0, 0, 0));

        return LayerDefinition.m_171565_(root, 64, 64);
    }

}
