package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Hand-authored mob / gun bone hierarchies. Each part is built from its cubes (texture offset,
 * origin, size) and a pose of offset plus rotation in radians.
 */
public final class ModelSpecs {

    private static LayerDefinition voidLeviathan() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5F, -5F, -8F, 10F, 8F, 12F).m_171514_(0, 21).m_171481_(-3.5F, -3F, -15F, 7F, 5F, 7F).m_171514_(27, 44).m_171481_(-5.5F, -6F, -9F, 11F, 2F, 4F).m_171514_(64, 21).m_171481_(-0.5F, -7F, -8F, 1F, 2F, 9F).m_171514_(101, 59).m_171481_(2.5F, 2F, -14F, 1F, 1F, 1F).m_171514_(106, 59).m_171481_(-3.5F, 2F, -14F, 1F, 1F, 1F).m_171514_(111, 59).m_171481_(2.5F, 2F, -12F, 1F, 1F, 1F).m_171514_(116, 59).m_171481_(-3.5F, 2F, -12F, 1F, 1F, 1F).m_171514_(121, 59).m_171481_(2.5F, 2F, -10F, 1F, 1F, 1F).m_171514_(0, 66).m_171481_(-3.5F, 2F, -10F, 1F, 1F, 1F).m_171514_(58, 44).m_171481_(-4.2F, -1F, 0F, 1F, 3F, 3F).m_171514_(67, 44).m_171481_(3.2F, -1F, 0F, 1F, 3F, 3F), PartPose.m_171423_(0F, 16F, 0F, 0F, 0F, 0F));
        head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(29, 21).m_171481_(-4F, 0F, -8F, 8F, 3F, 9F).m_171514_(5, 66).m_171481_(2F, -1F, -7F, 1F, 1F, 1F).m_171514_(10, 66).m_171481_(-3F, -1F, -7F, 1F, 1F, 1F).m_171514_(15, 66).m_171481_(2F, -1F, -5F, 1F, 1F, 1F).m_171514_(20, 66).m_171481_(-3F, -1F, -5F, 1F, 1F, 1F).m_171514_(25, 66).m_171481_(2F, -1F, -3F, 1F, 1F, 1F).m_171514_(30, 66).m_171481_(-3F, -1F, -3F, 1F, 1F, 1F).m_171514_(81, 59).m_171481_(3.5F, -2F, -8F, 1F, 3F, 1F).m_171514_(86, 59).m_171481_(-4.5F, -2F, -8F, 1F, 3F, 1F), PartPose.m_171423_(0F, 3F, -6F, 0F, 0F, 0F));
        head.m_171599_("eye_l", CubeListBuilder.m_171558_().m_171514_(49, 59).m_171481_(0F, -1F, -3F, 1F, 1F, 4F), PartPose.m_171423_(5F, -3F, -7F, 0F, 0F, 0F));
        head.m_171599_("eye_r", CubeListBuilder.m_171558_().m_171514_(60, 59).m_171481_(-1F, -1F, -3F, 1F, 1F, 4F), PartPose.m_171423_(-5F, -3F, -7F, 0F, 0F, 0F));
        PartDefinition hornL = head.m_171599_("horn_l", CubeListBuilder.m_171558_().m_171514_(76, 44).m_171481_(0F, -4F, 0F, 2F, 4F, 2F), PartPose.m_171423_(3.5F, -5F, -4F, -0.9F, 0F, 0.25F));
        PartDefinition hornL2 = hornL.m_171599_("horn_l2", CubeListBuilder.m_171558_().m_171514_(71, 59).m_171481_(0F, -4F, 0F, 1F, 4F, 1F), PartPose.m_171423_(0.5F, -4F, 0.5F, -0.4F, 0F, 0.15F));
        hornL2.m_171599_("horn_l3", CubeListBuilder.m_171558_().m_171514_(91, 59).m_171481_(0F, -3F, 0F, 1F, 3F, 1F), PartPose.m_171423_(0F, -4F, 0F, -0.35F, 0F, 0F));
        PartDefinition hornR = head.m_171599_("horn_r", CubeListBuilder.m_171558_().m_171514_(85, 44).m_171481_(-2F, -4F, 0F, 2F, 4F, 2F), PartPose.m_171423_(-3.5F, -5F, -4F, -0.9F, 0F, -0.25F));
        PartDefinition hornR2 = hornR.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(76, 59).m_171481_(-1F, -4F, 0F, 1F, 4F, 1F), PartPose.m_171423_(-0.5F, -4F, 0.5F, -0.4F, 0F, -0.15F));
        hornR2.m_171599_("horn_r3", CubeListBuilder.m_171558_().m_171514_(96, 59).m_171481_(-1F, -3F, 0F, 1F, 3F, 1F), PartPose.m_171423_(0F, -4F, 0F, -0.35F, 0F, 0F));
        PartDefinition finL = head.m_171599_("fin_l", CubeListBuilder.m_171558_().m_171514_(76, 34).m_171481_(0F, 0F, -3F, 6F, 0F, 7F), PartPose.m_171423_(5F, 0F, -1F, 0F, 0F, -0.3F));
        finL.m_171599_("fin_l2", CubeListBuilder.m_171558_().m_171514_(94, 44).m_171481_(0F, 0F, -2F, 5F, 0F, 6F), PartPose.m_171423_(6F, 0F, 0F, 0F, 0F, 0F));
        PartDefinition finR = head.m_171599_("fin_r", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171481_(-6F, 0F, -3F, 6F, 0F, 7F), PartPose.m_171423_(-5F, 0F, -1F, 0F, 0F, 0.3F));
        finR.m_171599_("fin_r2", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171481_(-5F, 0F, -2F, 5F, 0F, 6F), PartPose.m_171423_(-6F, 0F, 0F, 0F, 0F, 0F));

        PartDefinition segment = root.m_171599_("segment", CubeListBuilder.m_171558_().m_171514_(45, 0).m_171481_(-4.5F, -4F, -5F, 9F, 8F, 10F).m_171514_(0, 34).m_171481_(-3.5F, 3.2F, -4F, 7F, 1F, 8F).m_171514_(31, 34).m_171481_(-4.8F, -1F, -3F, 1F, 2F, 6F).m_171514_(46, 34).m_171481_(3.8F, -1F, -3F, 1F, 2F, 6F), PartPose.m_171423_(0F, 16F, 0F, 0F, 0F, 0F));
        segment.m_171599_("spine", CubeListBuilder.m_171558_().m_171514_(85, 21).m_171481_(-0.5F, -4F, -3F, 1F, 4F, 6F), PartPose.m_171423_(0F, -4F, 0F, 0F, 0F, 0F));
        segment.m_171599_("sfin_l", CubeListBuilder.m_171558_().m_171514_(23, 52).m_171481_(0F, 0F, -3F, 5F, 0F, 6F), PartPose.m_171423_(4.5F, 1F, 0F, 0F, 0F, 0F));
        segment.m_171599_("sfin_r", CubeListBuilder.m_171558_().m_171514_(46, 52).m_171481_(-5F, 0F, -3F, 5F, 0F, 6F), PartPose.m_171423_(-4.5F, 1F, 0F, 0F, 0F, 0F));

        PartDefinition tail = root.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171481_(-3F, -3F, -5F, 6F, 6F, 10F).m_171514_(61, 34).m_171481_(-0.5F, -5F, -3F, 1F, 2F, 6F), PartPose.m_171423_(0F, 16F, 0F, 0F, 0F, 0F));
        PartDefinition fluke = tail.m_171599_("fluke", CubeListBuilder.m_171558_().m_171514_(69, 52).m_171481_(-7F, 0F, 0F, 14F, 0F, 6F), PartPose.m_171423_(0F, 0F, 5F, 0F, 0F, 0F));
        fluke.m_171599_("fluke2", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171481_(-9F, 0F, 0F, 18F, 0F, 6F), PartPose.m_171423_(0F, 0F, 6F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    private static LayerDefinition gunPlasmaPistol() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition gun = root.m_171599_("gun", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1F, -4F, -7F, 2F, 3F, 9F).m_171514_(33, 13).m_171481_(-1F, 0F, -5F, 2F, 1F, 3F).m_171514_(0, 19).m_171481_(-0.5F, -1F, -4F, 1F, 1F, 1F), PartPose.m_171423_(0F, 0F, 0F, 0F, 0F, 0F));
        gun.m_171599_("slide", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171481_(-1.5F, -2F, -8F, 3F, 2F, 9F).m_171514_(44, 13).m_171481_(-1F, -1.5F, -10F, 2F, 2F, 2F).m_171514_(53, 13).m_171481_(-1.5F, -2F, -10.5F, 3F, 3F, 1F).m_171514_(5, 19).m_171481_(-0.5F, -3F, 0F, 1F, 1F, 1F).m_171514_(10, 19).m_171481_(-0.5F, -3F, -7F, 1F, 1F, 1F), PartPose.m_171423_(0F, -4F, 0F, 0F, 0F, 0F));
        gun.m_171599_("coils", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(1F, -0.5F, -1F, 1F, 1F, 4F).m_171514_(11, 13).m_171481_(-2F, -0.5F, -1F, 1F, 1F, 4F), PartPose.m_171423_(0F, -3F, -5F, 0F, 0F, 0F));
        PartDefinition grip = gun.m_171599_("grip", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-1F, 0F, -1F, 2F, 6F, 3F), PartPose.m_171423_(0F, -1F, 0F, 0.28F, 0F, 0F));
        grip.m_171599_("mag", CubeListBuilder.m_171558_().m_171514_(22, 13).m_171481_(-1F, 0F, -1F, 2F, 2F, 3F), PartPose.m_171423_(0F, 5F, 0F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    private static LayerDefinition gunPulseRifle() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition gun = root.m_171599_("gun", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.5F, -4F, -6F, 3F, 5F, 14F).m_171514_(0, 20).m_171481_(-1F, -5F, -4F, 2F, 1F, 9F).m_171514_(35, 0).m_171481_(-1.5F, -3.5F, -14F, 3F, 3F, 8F).m_171514_(0, 41).m_171481_(-0.5F, -2.5F, -17F, 1F, 1F, 3F).m_171514_(9, 41).m_171481_(-1F, -3F, -18F, 2F, 2F, 1F).m_171514_(23, 20).m_171481_(-1.5F, -4F, 8F, 3F, 4F, 5F).m_171514_(22, 31).m_171481_(-1.5F, -3F, 13F, 3F, 5F, 1F).m_171514_(44, 31).m_171481_(-1F, -1F, -11F, 2F, 3F, 2F).m_171514_(40, 20).m_171481_(1.5F, -3F, -5F, 1F, 1F, 8F), PartPose.m_171423_(0F, 0F, 0F, 0F, 0F, 0F));
        gun.m_171599_("sight", CubeListBuilder.m_171558_().m_171514_(31, 31).m_171481_(-1F, -2F, -2F, 2F, 2F, 4F).m_171514_(23, 41).m_171481_(-0.5F, -1.5F, -2.5F, 1F, 1F, 1F), PartPose.m_171423_(0F, -5F, -1F, 0F, 0F, 0F));
        gun.m_171599_("bolt", CubeListBuilder.m_171558_().m_171514_(16, 41).m_171481_(0F, -0.5F, 0F, 1F, 1F, 2F), PartPose.m_171423_(1.5F, -3F, 2F, 0F, 0F, 0F));
        gun.m_171599_("grip", CubeListBuilder.m_171558_().m_171514_(11, 31).m_171481_(-1F, 0F, -1F, 2F, 5F, 3F), PartPose.m_171423_(0F, 1F, 0F, 0.3F, 0F, 0F));
        gun.m_171599_("mag", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171481_(-1F, 0F, -1.5F, 2F, 6F, 3F).m_171514_(53, 31).m_171481_(-1.2F, 1F, -1.7F, 1F, 4F, 1F), PartPose.m_171423_(0F, 1F, 4F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    private static LayerDefinition gunScatterBlaster() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition gun = root.m_171599_("gun", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2F, -4F, -4F, 4F, 5F, 10F).m_171514_(29, 0).m_171481_(-2F, -4.5F, -15F, 2F, 2F, 11F).m_171514_(0, 16).m_171481_(0F, -4.5F, -15F, 2F, 2F, 11F).m_171514_(0, 39).m_171481_(-2F, -4.5F, -15.5F, 4F, 2F, 1F).m_171514_(27, 16).m_171481_(-1.5F, -3F, 6F, 3F, 4F, 6F).m_171514_(43, 30).m_171481_(-1F, -5F, -2F, 2F, 1F, 5F).m_171514_(46, 16).m_171481_(2F, -3F, -3F, 1F, 2F, 7F), PartPose.m_171423_(0F, 0F, 0F, 0F, 0F, 0F));
        gun.m_171599_("pump", CubeListBuilder.m_171558_().m_171514_(11, 30).m_171481_(-1.5F, -1F, -2.5F, 3F, 2F, 5F), PartPose.m_171423_(0F, -1.5F, -9F, 0F, 0F, 0F));
        gun.m_171599_("grip", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-1F, 0F, -1F, 2F, 5F, 3F), PartPose.m_171423_(0F, 1F, 0F, 0.3F, 0F, 0F));
        gun.m_171599_("mag", CubeListBuilder.m_171558_().m_171514_(28, 30).m_171481_(-1.5F, 0F, -1F, 3F, 3F, 4F), PartPose.m_171423_(0F, 1F, -2F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
