/*
 * Holds three deferred registers in the jalvabex namespace, for structure types, structure piece
 * types and features, and queues one lair structure type, one lair piece type and two spike
 * features on them. Every entry is a supplier, so these world-generation objects are created when
 * the registers run, not when the class loads.
 */
package com.jalvabex.registry;

import com.jalvabex.world.feature.CrystalSpikeFeature;
import com.jalvabex.world.structure.LairPiece;
import com.jalvabex.world.structure.LairStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class RWorldgen {

    private RWorldgen() {}

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "jalvabex");
    public static final DeferredRegister<StructurePieceType> PIECES =
            DeferredRegister.create(Registries.f_256786_, "jalvabex");
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.f_256833_, "jalvabex");

    /**
     * The outer lambda is the registry supplier and the inner one is the StructureType itself,
     * whose single method hands back LairStructure.CODEC.
     */
    public static final RegistryObject<StructureType<LairStructure>> LAIR =
            STRUCTURE_TYPES.register("lair", () -> () -> LairStructure.CODEC);

    /**
     * The cast gives the method reference LairPiece::new a target type, so it becomes a
     * ContextlessType and thus a StructurePieceType.
     */
    public static final RegistryObject<StructurePieceType> LAIR_PIECE =
            PIECES.register("lair_piece", () -> (StructurePieceType.ContextlessType) LairPiece::new);

    /**
     * Both features are CrystalSpikeFeature instances that differ only in the boolean:
     * crystal_spike passes false and star_spike passes true.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> CRYSTAL_SPIKE =
            FEATURES.register("crystal_spike", () -> new CrystalSpikeFeature(false));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> STAR_SPIKE =
            FEATURES.register("star_spike", () -> new CrystalSpikeFeature(true));
}
