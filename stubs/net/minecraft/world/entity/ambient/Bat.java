// Stand-in for Minecraft's Bat: only what Jalvabex calls.
package net.minecraft.world.entity.ambient;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's bat, this one makes no ambient sound and is not held still while resting.
 */
public class Bat extends AmbientCreature {
    private boolean resting;

    public Bat(EntityType<? extends Bat> type, Level level) { super(type, level); }

    public boolean m_27452_() { return resting; }

    @Nullable @Override public SoundEvent m_7515_() { return null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!resting) m_20256_(m_20184_().m_82542_(1.0, 0.6, 1.0));
    }
}
