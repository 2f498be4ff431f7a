// Stand-in for Minecraft's DefaultAttributes: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /** Forge's attribute map: the loader hands it to EntityAttributeCreationEvent, which fills it. */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();
    private static final Map<EntityType<?>, AttributeSupplier> VANILLA = new HashMap<>();

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier s = FORGE_ATTRIBUTES.get(type);
        if (s != null) return s;
        return VANILLA.computeIfAbsent(type, t -> {
            if (t == EntityType.f_20532_) return Player.m_36340_().m_22265_();
            if (t == EntityType.f_20492_) return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0).m_22265_();
            // Any other type gets living-entity defaults here; Minecraft has no such fallback and
            // gives null.
            return LivingEntity.m_21183_().m_22265_();
        });
    }

}
