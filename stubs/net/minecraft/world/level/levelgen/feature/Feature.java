// Stand-in for Minecraft's Feature: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class Feature<FC extends net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration> {
    private final Codec<FC> configuredCodec;

    public static final Feature<TreeConfiguration> TREE = new TreeFeature(TreeConfiguration.CODEC);

    public Feature(Codec<FC> codec) { this.configuredCodec = codec; }

    /** Reads a configured_feature file's "config" for this feature. */
    public Codec<ConfiguredFeature<FC, Feature<FC>>> m_65787_() {
        return new Codec<>() {
            @Override public ConfiguredFeature<FC, Feature<FC>> decode(Object json) { return new ConfiguredFeature<>(Feature.this, configuredCodec.decode(((Map<?, ?>) json).get("config"))); }
        };
    }

    public boolean m_225028_(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        // Skips the game's check that the level can be written at the origin.
        return m_142674_(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, pos, config));
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> ctx);
}
