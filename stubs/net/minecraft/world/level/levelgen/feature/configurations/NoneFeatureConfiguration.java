// Stand-in for Minecraft's NoneFeatureConfiguration: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() {
        // Minecraft's codec decodes every input to one shared instance; this stub ignores its
        // input and makes a new object on each decode.
        @Override public NoneFeatureConfiguration decode(Object json) { return new NoneFeatureConfiguration(); }
    };
}
