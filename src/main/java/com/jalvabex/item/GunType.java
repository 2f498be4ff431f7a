/*
 * Holds fixed stats for each gun, read by GunItem. mag is both the ammo an untagged stack reports
 * and the refill amount, cooldown and reload are tick counts, and cells are taken from the
 * inventory when a reload finishes. pellets sets how many bolts one non-rail shot spawns.
 */
package com.jalvabex.item;

import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.registry.RSounds;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

// recoil = view kick sent to the shooter on fire.
// sound() = a distinct shot sound per gun.
public enum GunType {
    PLASMA_PISTOL(12, 6, 6.0F, 1, 0.6F, 3.2F, 28, 1, false, 2.0F, EnergyBolt.Kind.PLASMA, () -> RSounds.PLASMA_SHOT.get()),
    PULSE_RIFLE(32, 3, 4.0F, 1, 1.6F, 3.8F, 40, 1, true, 0.9F, EnergyBolt.Kind.PULSE, () -> RSounds.RIFLE_SHOT.get()),
    SCATTER_BLASTER(6, 16, 3.2F, 8, 9.0F, 2.6F, 44, 1, false, 5.0F, EnergyBolt.Kind.SCATTER, () -> RSounds.SCATTER_SHOT.get()),
    RAIL_CANNON(4, 10, 26.0F, 1, 0.0F, 0.0F, 60, 2, false, 7.0F, EnergyBolt.Kind.PLASMA, () -> RSounds.RAIL_SHOT.get()), // hitscan
    SINGULARITY_LAUNCHER(3, 30, 18.0F, 1, 0.3F, 1.6F, 70, 3, false, 4.0F, EnergyBolt.Kind.SINGULARITY, () -> RSounds.SINGULARITY_SHOT.get());

    public final int mag;
    public final int cooldown;
    public final int pellets;
    public final int reload;
    public final int cells;
    public final float damage;
    /**
     * Bolt inaccuracy, scaled by 0.30 while aiming; RAIL_CANNON keeps spread and speed at zero
     * because its shot is a hitscan ray that never reads them.
     */
    public final float spread;
    public final float speed;
    public final float recoil; // view kick on fire
    public final boolean auto;
    public final EnergyBolt.Kind kind;
    /**
     * Kept as a supplier so the RSounds lookup runs only when sound() is called, not when the enum
     * constants are built.
     */
    private final Supplier<SoundEvent> sound;
    public static final int RAIL_CHARGE = 24;

    GunType(int mag, int cooldown, float damage, int pellets, float spread, float speed, int reload, int cells, boolean auto, float recoil, EnergyBolt.Kind kind, Supplier<SoundEvent> sound) {
        this.mag = mag; this.cooldown = cooldown; this.damage = damage; this.pellets = pellets;
        this.spread = spread; this.speed = speed; this.reload = reload; this.cells = cells; this.auto = auto;
        this.recoil = recoil; this.kind = kind; this.sound = sound;
    }

    public SoundEvent sound() { return sound.get(); }
}
