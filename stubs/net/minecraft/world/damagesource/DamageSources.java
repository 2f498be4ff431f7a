// Stand-in for Minecraft's DamageSources: only what Jalvabex calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess access) {
        this.damageTypes = access.m_175515_(Registries.f_268580_);
    }

    /** The engine's built-in damage types; registered on first use when no data has brought them. */
    private Holder<DamageType> type(String name, float exhaustion) {
        // Registers a missing type instead of failing, unlike Minecraft, which takes these types
        // from the registry and throws when one is absent.
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
        return damageTypes.m_203636_(key).<Holder<DamageType>>map(h -> h)
                .orElseGet(() -> damageTypes.m_263177_(Registry.m_194579_(damageTypes, key, new DamageType(msgId(name), exhaustion))));
    }

    private static String msgId(String name) {
        return switch (name) {
            case "player_attack" -> "player";
            case "mob_attack" -> "mob";
            case "indirect_magic" -> "indirectMagic";
            case "lightning_bolt" -> "lightningBolt";
            case "on_fire" -> "onFire";
            case "out_of_world" -> "outOfWorld";
            case "player_explosion" -> "explosion.player";
            default -> name;
        };
    }

    public DamageSource m_268989_() { return new DamageSource(type("fall", 0.0f)); }
    public DamageSource m_269341_() { return new DamageSource(type("out_of_world", 0.0f)); }
    public DamageSource m_269264_() { return new DamageSource(type("generic", 0.0f)); }
    public DamageSource m_269425_() { return new DamageSource(type("magic", 0.0f)); }
    public DamageSource m_269548_() { return new DamageSource(type("lightning_bolt", 0.1f)); }
    public DamageSource m_269549_() { return new DamageSource(type("on_fire", 0.0f)); }
    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { return new DamageSource(type("indirect_magic", 0.0f), direct, causing); }
    public DamageSource m_269075_(Player player) { return new DamageSource(type("player_attack", 0.1f), player); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(type("mob_attack", 0.1f), mob); }
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(type(causing != null && direct != null ? "player_explosion" : "explosion", 0.1f), direct, causing); }
}
