// Stand-in for Minecraft's SpawnerBlockEntity: only what Jalvabex calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
    private EntityType<?> entityType;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58920_, pos, state); }

    public void m_252803_(EntityType<?> type, RandomSource random) { entityType = type; }
}
