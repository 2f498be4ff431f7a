package com.jalvabex.client.gun;

import com.jalvabex.item.GunType;

import org.joml.Vector3f;

/**
 * First-person rig for each gun. Model-space points are in model units,
 * 16 units per block.
 */
public record GunRig(
        String model,
        float scale,              // model units -> blocks
        Vector3f hip,             // hip-fire offset (blocks)
        float sightTop,           // model-Y (16-u) of the sight top
        float adsZ,               // aim-down-sights Z offset (blocks)
        Vector3f rightHand,       // grip point on the model (model units)
        Vector3f leftHand,        // foregrip point (model units)
        Vector3f muzzle,          // muzzle point (model units)
        Vector3f magOut,          // mag drop point (model units)
        float zoom,
        float kick,
        float guiScale,           // relative size in the GUI and item frames
        boolean pump) {           // pump-action gun

    /**
     * Every GunType needs a case here. The switch expression has no default, so adding a type
     * without a case does not compile.
     */
    public static GunRig of(GunType type) {
        return switch (type) {
            case PLASMA_PISTOL -> new GunRig("gun_plasma_pistol", 0.36f,
                    new Vector3f(0.17f, -0.17f, -0.40f), -7f, -0.30f,
                    new Vector3f(0f, 2.5f, 0.5f), new Vector3f(1.2f, 4f, 0.6f),
                    new Vector3f(0f, -5f, -10.5f), new Vector3f(0f, 9f, 1f), 0.12f, 1.0f, 1.25f, false);
            case PULSE_RIFLE -> new GunRig("gun_pulse_rifle", 0.31f,
                    new Vector3f(0.16f, -0.18f, -0.38f), -6.5f, -0.42f,
                    new Vector3f(0f, 3f, 0.5f), new Vector3f(0f, 1.2f, -10f),
                    new Vector3f(0f, -2f, -18f), new Vector3f(0f, 10f, 3f), 0.25f, 0.6f, 0.62f, false);
            case SCATTER_BLASTER -> new GunRig("gun_scatter_blaster", 0.32f,
                    new Vector3f(0.17f, -0.19f, -0.38f), -5f, -0.40f,
                    new Vector3f(0f, 3f, 0.5f), new Vector3f(0f, 0.2f, -9f),
                    new Vector3f(0f, -3.5f, -15.5f), new Vector3f(0f, 9f, 0f), 0.12f, 1.6f, 0.7f, true);
            case RAIL_CANNON -> new GunRig("gun_rail_cannon", 0.29f,
                    new Vector3f(0.16f, -0.19f, -0.37f), -7.5f, -0.42f,
                    new Vector3f(0f, 3f, 0.5f), new Vector3f(0f, 2.6f, -9f),
                    new Vector3f(0f, -5.5f, -20.5f), new Vector3f(0f, 10f, 3f), 0.55f, 2.2f, 0.55f, false);
            case SINGULARITY_LAUNCHER -> new GunRig("gun_singularity_launcher", 0.31f,
                    new Vector3f(0.18f, -0.2f, -0.38f), -7.5f, -0.40f,
                    new Vector3f(0f, 3f, 0.5f), new Vector3f(0f, 2.6f, -7f),
                    new Vector3f(0f, -3.5f, -14.5f), new Vector3f(0f, 10f, 3f), 0.18f, 1.8f, 0.65f, false);
        };
    }

    /** Aim-down-sights translation that centers the sights. */
    public Vector3f ads() {
        // Converts sightTop from model units to blocks. PLASMA_PISTOL: -7 * 0.36 / 16 = -0.1575 in
        // Y, with Z = -0.30.
        return new Vector3f(0f, sightTop * scale / 16f, adsZ);
    }
}
