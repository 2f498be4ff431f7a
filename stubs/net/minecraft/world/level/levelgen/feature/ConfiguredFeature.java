// Stand-in for Minecraft's ConfiguredFeature: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.feature;

public record ConfiguredFeature<FC extends net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration, F extends Feature<FC>>() {
}
