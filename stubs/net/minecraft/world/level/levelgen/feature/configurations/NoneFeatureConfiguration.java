// Stand-in for Minecraft's NoneFeatureConfiguration: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration implements FeatureConfiguration {
}
