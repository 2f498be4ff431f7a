// Stand-in for Minecraft's DamageSource: only what Jalvabex calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity causingEntity;
    @Nullable private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        this.type = type;
        this.causingEntity = causing;
        this.directEntity = direct;
    }
    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    @Nullable public Entity m_7639_() { return causingEntity; }
    /**
     * Checks tag membership of the holder, the type or its key, where Minecraft asks the holder
     * for its bound tags.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type) || tag.contains(type.m_203334_()) || type.m_203543_().map(tag::contains).orElse(false); }

    @Override public String toString() { return "DamageSource (" + type.m_203334_().msgId() + ")"; }
}
