// Stand-in for Minecraft's TreeConfiguration: the trunk and foliage blocks and the trunk's height, from a tree's configured_feature file.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class TreeConfiguration implements FeatureConfiguration {
    public static final Codec<TreeConfiguration> CODEC = new Codec<>() {
        @Override public TreeConfiguration decode(Object json) {
            // Reads only the trunk and foliage blocks, base height, first random height and
            // foliage radius; other placer fields and decorators are ignored.
            Map<?, ?> c = (Map<?, ?>) json, trunk = (Map<?, ?>) c.get("trunk_placer"), foliage = (Map<?, ?>) c.get("foliage_placer");
            return new TreeConfiguration(state(c.get("trunk_provider")), state(c.get("foliage_provider")),
                    ((Number) trunk.get("base_height")).intValue(), ((Number) trunk.get("height_rand_a")).intValue(), radius(foliage.get("radius")));
        }
    };

    public final BlockState trunk, foliage;
    public final int baseHeight, heightRandom, radius;

    TreeConfiguration(BlockState trunk, BlockState foliage, int baseHeight, int heightRandom, int radius) {
        this.trunk = trunk; this.foliage = foliage; this.baseHeight = baseHeight; this.heightRandom = heightRandom; this.radius = radius;
    }

    /** A simple_state_provider's block, at its default state. */
    private static BlockState state(Object provider) {
        Map<?, ?> state = (Map<?, ?>) ((Map<?, ?>) provider).get("state");
        // Any Properties given with the state are ignored.
        return BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation((String) state.get("Name"))).m_49966_();
    }

    /** A constant radius, or the lower bound of a uniform one. */
    private static int radius(Object r) { return r instanceof Number n ? n.intValue() : ((Number) ((Map<?, ?>) ((Map<?, ?>) r).get("value")).get("min_inclusive")).intValue(); }
}
