// Stand-in for Minecraft's LightningBolt: only what Jalvabex calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Strikes nothing in the stand-in beyond its own short life: fire and damage are the engine's. */
public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }
    public boolean isVisualOnly() { return visualOnly; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (--life < 0 && !m_9236_().f_46443_) m_146870_();
    }
}
