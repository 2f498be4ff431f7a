// Stand-in for Minecraft's FeaturePlaceContext: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.feature;

public class FeaturePlaceContext<FC extends net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration> {
}
