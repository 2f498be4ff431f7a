package com.jalvabex.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class ModelSpecs {

    // -------------------------------------------------------------------------
    // Gun models
    // -------------------------------------------------------------------------

    /**
     * Rail cannon — long barrel with top rails, a centre rail strip, coil rings,
     * a sight, a pitched grip and a magazine. 128×64 texture.
     */
    private static LayerDefinition gunRailCannon() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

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

        head.m_171599_("antenna",
                CubeListBuilder.m_171558_()
                        .m_171514_(55, 0).m_171481_(0.0F, -4.0F, 0.0F, 1, 4, 1)
                        .m_171514_(15, 17).m_171481_(0.0F, -5.0F, 0.0F, 1, 1, 1),
                PartPose.m_171423_(4.6F, -8.0F, 1.0F, 0.0F, 0.0F, 0.0F));

        // Empty parts required by the humanoid model
        root.m_171599_("hat",       CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("body",      CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_arm",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("left_leg",  CubeListBuilder.m_171558_(), PartPose.m_171423_( 1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Exo Frame chestplate — vanilla humanoid body/arm slot. 64×64. */
    private static LayerDefinition armorExoChestplate() {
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

    /** Exo Frame leggings — vanilla humanoid body/leg slot. 64×32. */
    private static LayerDefinition armorExoLeggings() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Hip armor plate
        root.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 0).m_171488_(-4.0F, 9.0F, -2.0F, 8, 3, 4, new CubeDeformation(0.6F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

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
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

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

}
