package com.jalvabex.client;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/**
 * Wraps a sound and replaces vanilla attenuation with its own distance
 * falloff, reaching zero at 16 blocks times the volume (at least 16).
 */
public class FalloffSound implements SoundInstance {
    private final SoundInstance inner;

    public FalloffSound(SoundInstance inner) { this.inner = inner; }

    @Override public ResourceLocation m_7904_() { return inner.m_7904_(); }
    @Nullable @Override public WeighedSoundEvents m_6775_(SoundManager s) { return inner.m_6775_(s); }
    @Override public Sound m_5891_() { return inner.m_5891_(); }
    @Override public SoundSource m_8070_() { return inner.m_8070_(); }
    @Override public boolean m_7775_() { return inner.m_7775_(); }
    @Override public boolean m_7796_() { return inner.m_7796_(); }
    @Override public int m_7766_() { return inner.m_7766_(); }

    /** Volume above 1 widens the range; the result is capped at 1 and falls
     * off quadratically to zero at the edge of the range. */
    @Override public float m_7769_() {
        float v = inner.m_7769_();
        // At volume 2 the range is 32 blocks. At 16 blocks away, fall is 0.5 and the result is 1 ×
        // 0.25.
        float range = 16f * Math.max(1f, v);
        // Distance is measured from the camera, not the player.
        var cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // The position is read from the wrapped sound on every call, so a moving sound is
        // followed.
        double d = cam.m_82554_(new Vec3(inner.m_7772_(), inner.m_7780_(), inner.m_7778_()));
        float fall = (float) Math.max(0, 1 - d / range);
        // Volume above 1 only widens the range; loudness is capped at 1.
        return Math.min(1f, v) * fall * fall;
    }

    @Override public float m_7783_() { return inner.m_7783_(); }
    @Override public double m_7772_() { return inner.m_7772_(); }
    @Override public double m_7780_() { return inner.m_7780_(); }
    @Override public double m_7778_() { return inner.m_7778_(); }
    @Override public Attenuation m_7438_() { return Attenuation.NONE; } // we apply our own
    public boolean m_7784_() { return true; }
}
