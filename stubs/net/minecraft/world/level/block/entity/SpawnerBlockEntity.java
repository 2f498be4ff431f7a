// Stand-in for Minecraft's SpawnerBlockEntity: only what Jalvabex calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
    private EntityType<?> entityType;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58920_, pos, state); }

    public void m_252803_(EntityType<?> type, RandomSource random) { entityType = type; }

    /** The spawner saves the entity it spawns; the stand-in does not run the spawner. */
    @Override protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (entityType != null) {
            CompoundTag entity = new CompoundTag();
            entity.m_128359_("id", String.valueOf(net.minecraft.core.registries.BuiltInRegistries.f_256780_.m_7981_(entityType)));
            CompoundTag data = new CompoundTag();
            data.m_128365_("entity", entity);
            tag.m_128365_("SpawnData", data);
        }
    }
}
