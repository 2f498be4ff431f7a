/*
 * Holds a fade level for a looping music sound tagged with a kind. fadeOut and keep set the wanted
 * flag, each m_7788_ call ramps level and copies it into f_119573_, and done tells the owner when
 * to drop the instance.
 */
package com.jalvabex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * Looping boss theme. Fades in while wanted and out when not, so it can
 * crossfade with another boss theme, and stops itself once silent.
 */
public class BossMusic extends AbstractTickableSoundInstance {
    public final Object kind;
    private boolean wanted = true;
    private float level;

    public BossMusic(Object kind, SoundEvent event) {
        super(event, SoundSource.MUSIC, SoundInstance.m_235150_());
        this.kind = kind;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119582_ = true;
        this.f_119580_ = Attenuation.NONE;
        this.f_119573_ = 0.01F;
    }

    public void fadeOut() { this.wanted = false; }

    public void keep() { this.wanted = true; }

    @Override
    public void m_7788_() {
        // From 0, rising reaches 1 after 50 calls of +0.02, while falling from 1 reaches 0 after
        // 40 calls of -0.025.
        level += wanted ? 0.02F : -0.025F;
        level = Math.max(0F, Math.min(1F, level));
        this.f_119573_ = Math.max(0.001F, level);
        if (!wanted && level <= 0F) m_119609_();
    }

    @Override
    public boolean m_7784_() { return true; }

    /**
     * True once m_7801_ holds, or once m_120403_ is false for this instance while level is above
     * 0.5.
     */
    public boolean done() {
        return this.m_7801_()
                || (!Minecraft.m_91087_().m_91106_().m_120403_(this) && level > 0.5F);
    }
}
