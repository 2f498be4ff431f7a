package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class ModelSpecs {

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
