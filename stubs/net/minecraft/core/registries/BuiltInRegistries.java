// Stand-in for Minecraft's BuiltInRegistries: only what Jalvabex calls.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> f_257047_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("minecraft", "root")));
    /**
     * Each registry here starts empty and is never filled or frozen; Minecraft's bootstrap fills
     * the built-in registries with the game's entries and then freezes them.
     */
    public static final Registry<net.minecraft.world.item.Item> f_257033_ = create(new DefaultedMappedRegistry<>("air", Registries.f_256913_));
    public static final Registry<net.minecraft.world.level.block.Block> f_256975_ = create(new DefaultedMappedRegistry<>("air", Registries.f_256747_));
    public static final Registry<net.minecraft.world.entity.EntityType<?>> f_256780_ = create(new DefaultedMappedRegistry<>("pig", Registries.f_256939_));

    static {
        create(Registries.f_256922_);
        create(Registries.f_256798_);
        create(Registries.f_256840_);
        create(Registries.f_256890_);
        create(Registries.f_256929_);
        create(Registries.f_279569_);
        create(Registries.f_256938_);
        create(Registries.f_256786_);
        create(Registries.f_256833_);
        create(Registries.f_256728_);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) { return create(new MappedRegistry<>(key)); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Registry<T> create(MappedRegistry<T> r) {
        ResourceKey<? extends Registry<T>> key = r.m_123023_();
        f_257047_.m_255290_((ResourceKey) ResourceKey.m_135785_((ResourceKey) f_257047_.m_123023_(), key.m_135782_()), r);
        return r;
    }
}
