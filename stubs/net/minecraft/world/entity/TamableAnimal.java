// Stand-in for Minecraft's TamableAnimal: only what Jalvabex calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    @Nullable private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21830_(LivingEntity e) { return owner != null && owner.equals(e.m_20148_()); }

    /**
     * Saves the owner as a string, unlike Minecraft, which stores it as a UUID int array.
     */
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); if (owner != null) tag.m_128359_("Owner", owner.toString()); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); owner = tag.m_128441_("Owner") ? UUID.fromString(tag.m_128461_("Owner")) : null; }
}
