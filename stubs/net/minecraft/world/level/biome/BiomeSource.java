// Stand-in for Minecraft's BiomeSource: a dimension file's fixed or checkerboard biome source, which computes each biome from its position.
package net.minecraft.world.level.biome;

import java.util.List;
import net.minecraft.core.Holder;

public class BiomeSource {
    private final List<Holder<Biome>> biomes;
    private final int shift;

    /** One biome for a fixed source; for a checkerboard, squares of 2^(scale + 2) quarts take the biomes in turn. */
    public BiomeSource(List<Holder<Biome>> biomes, int scale) {
        this.biomes = biomes;
        this.shift = scale + 2;
    }

    /** The biome at quart (4-block) coordinates. */
    public Holder<Biome> getNoiseBiome(int x, int y, int z) {
        return biomes.get(Math.floorMod((x >> shift) + (z >> shift), biomes.size()));
    }
}
