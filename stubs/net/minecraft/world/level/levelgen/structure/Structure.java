// Stand-in for Minecraft's Structure: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    private static final MapCodec<StructureSettings> SETTINGS_CODEC = new MapCodec<>(new Codec<>() {}, "settings");
    protected final StructureSettings f_226555_;

    protected Structure(StructureSettings settings) { this.f_226555_ = settings; }

    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) { return SETTINGS_CODEC.forGetter(s -> s.f_226555_); }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext ctx);
    public abstract StructureType<?> m_213658_();

    public record StructureSettings(HolderSet<Biome> f_226688_) {}

    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {}

    public record GenerationStub(BlockPos f_226675_, Consumer<StructurePiecesBuilder> f_226676_) {}
}
