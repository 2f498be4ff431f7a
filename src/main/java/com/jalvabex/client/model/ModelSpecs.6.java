package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class ModelSpecs {

    private static LayerDefinition hiveQueen() {
        final MeshDefinition mesh = new MeshDefinition();
        final PartDefinition root = mesh.m_171576_();
        
        final PartDefinition thorax = root.m_171599_("thorax", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-5.0F, -4.0F, -5.0F, 10.0F, 8.0F, 10.0F)
                .m_171514_(58, 19).m_171481_(-5.5F, -5.0F, -4.0F, 11.0F, 2.0F, 8.0F), 
                PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        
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
        
        final PartDefinition neck = thorax.m_171599_("neck", CubeListBuilder.m_171558_()
                .m_171514_(88, 44).m_171481_(-2.5F, -2.0F, -2.0F, 5.0F, 4.0F, 2.0F), 
                PartPose.m_171423_(0.0F, -1.0F, -5.0F, 0.0F, 0.0F, 0.0F));
        
        final PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 19).m_171481_(-4.0F, -4.0F, -6.0F, 8.0F, 7.0F, 6.0F), 
                PartPose.m_171423_(0.0F, 0.0F, -2.0F, 0.0F, 0.0F, 0.0F));
        
        head.m_171599_("crown", CubeListBuilder.m_171558_()
                .m_171514_(103, 44).m_171481_(-3.0F, -4.0F, -1.0F, 6.0F, 4.0F, 2.0F)
                .m_171514_(26, 53).m_171481_(-1.0F, -6.0F, -1.0F, 2.0F, 2.0F, 2.0F)
                .m_171514_(35, 53).m_171481_(-4.0F, -5.0F, -0.5F, 1.0F, 3.0F, 1.0F)
                .m_171514_(40, 53).m_171481_(3.0F, -5.0F, -0.5F, 1.0F, 3.0F, 1.0F), 
                PartPose.m_171423_(0.0F, -4.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        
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
        
        head.m_171599_("antenna_l", CubeListBuilder.m_171558_()
                .m_171514_(78, 44).m_171481_(0.0F, -6.0F, 0.0F, 1.0F, 6.0F, 1.0F), 
                PartPose.m_171423_(2.0F, -4.0F, -5.0F, -0.5F, 0.0F, 0.3F));
        
        head.m_171599_("antenna_r", CubeListBuilder.m_171558_()
                .m_171514_(83, 44).m_171481_(-1.0F, -6.0F, 0.0F, 1.0F, 6.0F, 1.0F), 
                PartPose.m_171423_(-2.0F, -4.0F, -5.0F, -0.5F, 0.0F, -0.3F));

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
        
        kneeR3.m_171599_("foot_r3", CubeListBuilder.m_171558_()
                .m_171514_(0, 70).m_171481_(-7.0F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F), 
                PartPose.m_171423_(-8.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F));
        
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    private static LayerDefinition chronoWarden() {
        final MeshDefinition m = new MeshDefinition();
        final PartDefinition root = m.m_171576_();
        final PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(-5.0F, -8.0F, -3.0F, 10.0F, 8.0F, 6.0F).m_171514_(0, 53).m_171481_(-5.5F, -1.0F, -3.5F, 11.0F, 2.0F, 7.0F), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition skirt = body.m_171599_("skirt", CubeListBuilder.m_171558_().m_171514_(33, 24).m_171481_(-6.0F, 0.0F, -4.0F, 12.0F, 6.0F, 8.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        skirt.m_171599_("skirt2", CubeListBuilder.m_171558_().m_171514_(57, 0).m_171481_(-6.5F, 0.0F, -4.5F, 13.0F, 6.0F, 9.0F), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("hourglass", CubeListBuilder.m_171558_().m_171514_(66, 53).m_171481_(-2.0F, -3.0F, -1.0F, 4.0F, 6.0F, 1.0F), PartPose.m_171423_(0.0F, -5.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("pauldron_l", CubeListBuilder.m_171558_().m_171514_(27, 39).m_171481_(-1.0F, -1.0F, -3.5F, 3.0F, 3.0F, 7.0F), PartPose.m_171423_(5.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("pauldron_r", CubeListBuilder.m_171558_().m_171514_(48, 39).m_171481_(-2.0F, -1.0F, -3.5F, 3.0F, 3.0F, 7.0F), PartPose.m_171423_(-5.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(74, 24).m_171481_(-3.0F, -7.0F, -3.0F, 6.0F, 7.0F, 6.0F), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        head.m_171599_("halo", CubeListBuilder.m_171558_().m_171514_(0, 63).m_171481_(-7.0F, -1.0F, -7.0F, 14.0F, 1.0F, 1.0F).m_171514_(31, 63).m_171481_(-7.0F, -1.0F, 6.0F, 14.0F, 1.0F, 1.0F).m_171514_(99, 24).m_171481_(-7.0F, -1.0F, -6.0F, 1.0F, 1.0F, 12.0F).m_171514_(0, 39).m_171481_(6.0F, -1.0F, -6.0F, 1.0F, 1.0F, 12.0F), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition armL = body.m_171599_("arm_l", CubeListBuilder.m_171558_().m_171514_(69, 39).m_171481_(0.0F, -1.0F, -2.0F, 3.0F, 6.0F, 4.0F), PartPose.m_171423_(5.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition foreL = armL.m_171599_("forearm_l", CubeListBuilder.m_171558_().m_171514_(37, 53).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.m_171423_(1.5F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        foreL.m_171599_("hand_l", CubeListBuilder.m_171558_().m_171514_(97, 53).m_171481_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition armR = body.m_171599_("arm_r", CubeListBuilder.m_171558_().m_171514_(84, 39).m_171481_(-3.0F, -1.0F, -2.0F, 3.0F, 6.0F, 4.0F), PartPose.m_171423_(-5.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        final PartDefinition foreR = armR.m_171599_("forearm_r", CubeListBuilder.m_171558_().m_171514_(50, 53).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.m_171423_(-1.5F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        foreR.m_171599_("hand_r", CubeListBuilder.m_171558_().m_171514_(108, 53).m_171481_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("gear", CubeListBuilder.m_171558_().m_171514_(62, 63).m_171481_(-9.0F, -9.0F, 0.0F, 18.0F, 1.0F, 1.0F).m_171514_(0, 66).m_171481_(-9.0F, 8.0F, 0.0F, 18.0F, 1.0F, 1.0F).m_171514_(47, 0).m_171481_(-9.0F, -8.0F, 0.0F, 1.0F, 16.0F, 1.0F).m_171514_(52, 0).m_171481_(8.0F, -8.0F, 0.0F, 1.0F, 16.0F, 1.0F).m_171514_(63, 53).m_171481_(-0.5F, -8.0F, 0.5F, 1.0F, 8.0F, 0.0F).m_171514_(86, 66).m_171481_(0.0F, -0.5F, 0.5F, 6.0F, 1.0F, 0.0F), PartPose.m_171423_(0.0F, -6.0F, 5.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("ring2", CubeListBuilder.m_171558_().m_171514_(39, 66).m_171481_(-11.0F, 0.0F, -0.5F, 22.0F, 1.0F, 1.0F).m_171514_(0, 0).m_171481_(-0.5F, 0.0F, -11.0F, 1.0F, 1.0F, 22.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("shard1", CubeListBuilder.m_171558_().m_171514_(77, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("shard2", CubeListBuilder.m_171558_().m_171514_(82, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("shard3", CubeListBuilder.m_171558_().m_171514_(87, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("shard4", CubeListBuilder.m_171558_().m_171514_(92, 53).m_171481_(7.0F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(m, 128, 128);
    }
}
