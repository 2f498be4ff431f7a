/*
 * Gives the sapling grower one fixed configured-feature key and ignores both the random source and
 * the flower flag, so growth always uses the glowcap_tree feature taken from the feature registry.
 */
package com.jalvabex.block;

import com.jalvabex.Jalvabex;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** Sapling grower that always places the glowcap tree feature. */
public class GlowcapTreeGrower extends AbstractTreeGrower {
    public static final ResourceKey<ConfiguredFeature<?, ?>> TREE = ResourceKey.m_135785_(Registries.f_256911_, Jalvabex.id("glowcap_tree"));

    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean flower) {
        return TREE;
    }
}
