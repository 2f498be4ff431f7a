/*
 * Registers six particle types under the jalvabex namespace through a Forge DeferredRegister. Each
 * is a SimpleParticleType, which carries no extra options, so spawning code needs only the
 * registered type, and the handles hold values only after REG's registration runs.
 */
package com.jalvabex.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class RParticles {

    private RParticles() {}

    public static final DeferredRegister<ParticleType<?>> REG =
            DeferredRegister.create(Registries.f_256890_, "jalvabex");

    /**
     * RIFT_MOTE is the only type built with false; the other five pass true to the
     * SimpleParticleType constructor.
     */
    public static final RegistryObject<SimpleParticleType> PLASMA_SPARK = REG.register("plasma_spark",
            () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> RIFT_MOTE = REG.register("rift_mote",
            () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> VOID_EMBER = REG.register("void_ember",
            () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CRYSTAL_GLINT = REG.register("crystal_glint",
            () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CHRONO_SPARK = REG.register("chrono_spark",
            () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SCAN_PING = REG.register("scan_ping",
            () -> new SimpleParticleType(true));
}
