// Stand-in for Minecraft's AgeableMob: only what Jalvabex calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    /**
     * Only stores the age; Minecraft's setAge also updates the synced baby flag when the sign
     * changes.
     */
    public void m_146762_(int age) { this.f_146733_ = age; }
    @Override public boolean m_6162_() { return f_146733_ < 0; }
    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_6084_() && !m_9236_().f_46443_) {
            if (f_146733_ < 0) m_146762_(f_146733_ + 1);
            else if (f_146733_ > 0) m_146762_(f_146733_ - 1);
        }
    }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Age", f_146733_); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); m_146762_(tag.m_128451_("Age")); }
}
