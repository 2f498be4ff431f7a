// Stand-in for Minecraft's Structure: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    /** The settings sit at the top of a structure's file; the stand-in does not resolve their biome tags, which nothing reads. */
    private static final MapCodec<StructureSettings> SETTINGS_CODEC = new MapCodec<StructureSettings>(new Codec<StructureSettings>() {}, "settings") {
        @Override public StructureSettings decode(java.util.Map<?, ?> object) { return new StructureSettings(HolderSet.m_205809_()); }
    };
    protected final StructureSettings f_226555_;

    protected Structure(StructureSettings settings) { this.f_226555_ = settings; }

    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) { return SETTINGS_CODEC.forGetter(s -> s.f_226555_); }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext ctx);

    /** The engine's structure pass for one chunk: the structure's generation point, if its biome is valid there, and the pieces it lays out. */
    public StructureStart m_226596_(RegistryAccess registries, ChunkGenerator generator, BiomeSource biomes, RandomState random, StructureTemplateManager templates,
                                    long seed, ChunkPos chunkPos, int references, LevelHeightAccessor height, Predicate<Holder<Biome>> validBiome) {
        Optional<GenerationStub> stub = m_214086_(new GenerationContext(generator, random, chunkPos, height));
        if (stub.isEmpty()) return StructureStart.f_73561_;
        BlockPos at = stub.get().f_226675_();
        // A null biome source skips the biome test here, while Minecraft's generate always checks
        // the biome at the generation point.
        if (biomes != null && !validBiome.test(biomes.getNoiseBiome(at.m_123341_() >> 2, at.m_123342_() >> 2, at.m_123343_() >> 2))) return StructureStart.f_73561_;
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().f_226676_().accept(builder);
        // An empty builder still yields a new start here; Minecraft returns its shared invalid
        // start instead.
        return new StructureStart(this, chunkPos, references, builder.m_192780_());
    }
    public abstract StructureType<?> m_213658_();

    public record StructureSettings(HolderSet<Biome> f_226688_) {}

    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {}

    public record GenerationStub(BlockPos f_226675_, Consumer<StructurePiecesBuilder> f_226676_) {}
}
