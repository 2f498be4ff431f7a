package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class ModelSpecs {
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

    private static LayerDefinition armorVoidHelmet() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -8, -4, 8, 8, 8, new CubeDeformation(1.0f)).m_171514_(0, 17).m_171481_(-3, -6, -5.2f, 6, 2, 1).m_171514_(33, 0).m_171481_(-5.6f, -5, -2, 1, 3, 4).m_171514_(44, 0).m_171481_(4.6f, -5, -2, 1, 3, 4), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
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

    private static LayerDefinition armorVoidChestplate() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, 0, -2, 8, 12, 4, new CubeDeformation(1.05f)).m_171514_(17, 27).m_171481_(-3.5f, 1, -3.6f, 7, 5, 1).m_171514_(44, 27).m_171481_(-1, 2, -4.2f, 2, 2, 1).m_171514_(42, 0).m_171481_(-3, 1, 3, 6, 8, 2), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        body.m_171599_("cape", CubeListBuilder.m_171558_().m_171514_(25, 0).m_171481_(-4, 0, 0, 8, 16, 0), PartPose.m_171423_(0, 0, 3.2f, 0.12f, 0, 0));
        PartDefinition rightArm = root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-4.5f, -3, -2.5f, 5, 4, 5, new CubeDeformation(0.2f)).m_171514_(21, 17).m_171488_(-3, 5, -2, 4, 5, 4, new CubeDeformation(0.55f)), PartPose.m_171423_(-5, 2, 0, 0, 0, 0));
        rightArm.m_171599_("spike_r", CubeListBuilder.m_171558_().m_171514_(34, 27).m_171481_(-1, -3, -0.5f, 1, 3, 1), PartPose.m_171423_(-3, -3, 0, 0, 0, -0.4f));
        PartDefinition leftArm = root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(38, 17).m_171488_(-0.5f, -3, -2.5f, 5, 4, 5, new CubeDeformation(0.2f)).m_171514_(0, 27).m_171488_(-1, 5, -2, 4, 5, 4, new CubeDeformation(0.55f)), PartPose.m_171423_(5, 2, 0, 0, 0, 0));
        leftArm.m_171599_("spike_l", CubeListBuilder.m_171558_().m_171514_(39, 27).m_171481_(0, -3, -0.5f, 1, 3, 1), PartPose.m_171423_(3, -3, 0, 0, 0, 0.4f));
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9f, 12, 0, 0, 0, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.9f, 12, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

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
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    private static LayerDefinition meleeRiftiumSword() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition weapon = root.m_171599_("weapon", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(-1, -1, -1, 2, 6, 2).m_171514_(25, 0).m_171481_(-1.5f, 5, -1.5f, 3, 2, 3).m_171514_(38, 0).m_171481_(-4, -2, -1.5f, 8, 1, 3), PartPose.m_171423_(0, 0, 0, 0, 0, 0));
        weapon.m_171599_("blade", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.5f, -15, -0.5f, 3, 15, 1).m_171514_(9, 0).m_171481_(-0.5f, -15, -1, 1, 13, 2).m_171514_(0, 17).m_171481_(-1, -17, -0.5f, 2, 2, 1), PartPose.m_171423_(0, -2, 0, 0, 0, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

}
