// Stand-in for Minecraft's LevelReader: only what Jalvabex calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    int m_6924_(Heightmap.Types type, int x, int z);
    int m_5736_();
    Holder<Biome> m_204166_(BlockPos pos);
    int m_45517_(LightLayer layer, BlockPos pos);
    boolean m_45527_(BlockPos pos);
    ChunkAccess m_46819_(int x, int z, ChunkStatus status);
    boolean m_45756_(Entity entity, AABB box);

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
