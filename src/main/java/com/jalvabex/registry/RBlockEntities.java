/*
 * Declares a deferred register of three block entity types, each tying a constructor reference to
 * exactly one block from RBlocks.
 */
package com.jalvabex.registry;

import com.jalvabex.block.BossSpawnerBlock;
import com.jalvabex.block.FabricatorBlockEntity;
import com.jalvabex.block.RiftPortalBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

// Block entity types for the mod's blocks.
public final class RBlockEntities {
    private RBlockEntities() {}

    public static final DeferredRegister<BlockEntityType<?>> REG =
            DeferredRegister.create(Registries.f_256922_, "jalvabex");

    /**
     * The builder runs inside the supplier, so RBlocks.FABRICATOR is read only when the type is
     * created; the block registry object must already hold its block by then for get() to succeed.
     */
    public static final RegistryObject<BlockEntityType<FabricatorBlockEntity>> FABRICATOR =
            REG.register("fabricator", () -> BlockEntityType.Builder
                    .m_155273_(FabricatorBlockEntity::new, RBlocks.FABRICATOR.get())
                    .m_58966_(null));

    /**
     * Bound only to BOSS_SPAWNER, which RBlocks registers directly instead of through reg.
     */
    public static final RegistryObject<BlockEntityType<BossSpawnerBlock.Entity>> BOSS_SPAWNER =
            REG.register("boss_spawner", () -> BlockEntityType.Builder
                    .m_155273_(BossSpawnerBlock.Entity::new, RBlocks.BOSS_SPAWNER.get())
                    .m_58966_(null));

    /**
     * The rift portal block also sits outside RBlocks.WITH_ITEM, yet it still gets a block entity
     * type here.
     */
    public static final RegistryObject<BlockEntityType<RiftPortalBlock.Rift>> RIFT_PORTAL =
            REG.register("rift_portal", () -> BlockEntityType.Builder
                    .m_155273_(RiftPortalBlock.Rift::new, RBlocks.RIFT_PORTAL.get())
                    .m_58966_(null));
}
