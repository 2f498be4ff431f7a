// Stand-in for Minecraft's ChunkAccess: only what Jalvabex calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public abstract class ChunkAccess {
    protected final ChunkPos f_187604_;

    protected ChunkAccess(ChunkPos pos) { this.f_187604_ = pos; }

}
