// Stand-in for Minecraft's AbstractArrow: only what Jalvabex calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public double m_36789_() { return baseDamage; }

    /**
     * Saves only the damage; Minecraft's arrow also saves pickup, ground state and flags.
     */
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128347_("damage", baseDamage); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage"); }
}
