/*
 * Builds self-lit sprite particles whose starting values are chosen by a Style that the registered
 * Provider hands to each new particle. Each tick the sprite is re-picked from the SpriteSet, and
 * f_107663_ and f_107230_ are recomputed from the ratio f_107224_ / f_107225_, scaling from the
 * size stored at construction. PING gives a pulsing marker that does not move. The other styles
 * shrink to 40% of their start size and fade quadratically.
 */
package com.jalvabex.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A generic self-lit sprite particle. Lifetime, size, drag and gravity are set per style; size
 * and alpha change over the particle's life.
 */
public class RiftParticle extends TextureSheetParticle {
    public enum Style { SPARK, MOTE, EMBER, GLINT, PING }
    private final SpriteSet sprites;
    private final float baseSize;
    private final Style style;

    RiftParticle(ClientLevel level, double x, double y, double z, double vx, double vy,
                 double vz, SpriteSet sprites, Style style) {
        super(level, x, y, z, vx, vy, vz);
        this.sprites = sprites;
        this.style = style;
        // The velocity arguments are written back after super(...), so the particle starts with
        // exactly the motion it was given, whatever the base constructor set.
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.f_107219_ = false;
        switch (style) {
            case SPARK -> {
                f_107225_ = 8 + f_107223_.m_188503_(8);
                f_107663_ = 0.08f + f_107223_.m_188501_() * 0.05f;
                f_172258_ = 0.85f;
            }
            case MOTE -> {
                f_107225_ = 40 + f_107223_.m_188503_(40);
                f_107663_ = 0.05f + f_107223_.m_188501_() * 0.06f;
                f_172258_ = 0.96f;
                f_107226_ = -0.002f; // drifts upward
            }
            case EMBER -> {
                f_107225_ = 20 + f_107223_.m_188503_(20);
                f_107663_ = 0.1f + f_107223_.m_188501_() * 0.08f;
                f_172258_ = 0.9f;
            }
            case GLINT -> {
                f_107225_ = 12 + f_107223_.m_188503_(10);
                f_107663_ = 0.1f;
                f_172258_ = 0.88f;
                f_107226_ = 0.02f; // falls
            }
            case PING -> {
                f_107225_ = 200; // long-lived, stationary marker
                f_107663_ = 0.35f;
                f_172258_ = 0.0f;
                f_107215_ = f_107216_ = f_107217_ = 0;
            }
        }
        // The tick scales from this stored value rather than from the current f_107663_, so the
        // shrinking and pulsing do not compound from tick to tick.
        baseSize = f_107663_;
        m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        m_108339_(sprites);
        // Fraction of life used, e.g. 30 / 40 = 0.75.
        float life = (float) f_107224_ / f_107225_;
        if (style == Style.PING) {
            // pulsing size; fades out over the last fifth of its lifetime
            this.f_107663_ = baseSize * (0.8f + 0.2f * (float) Math.sin(f_107224_ * 0.3f));
            // At life 0.8 this gives exactly 1, so there is no jump; at life 0.9 it gives (1 -
            // 0.9) * 5 = 0.5, reaching 0 at the end.
            this.f_107230_ = life > 0.8f ? (1f - life) * 5f : 1f;
        } else {
            // At life 0.5 the size is 0.7 * baseSize and f_107230_ is 1 - 0.25 = 0.75.
            this.f_107663_ = baseSize * (1f - 0.6f * life);
            this.f_107230_ = 1f - life * life;
        }
    }

    @Override
    protected int m_6355_(float partial) {
        return 0xF000F0; // self-lit
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    // Registered factory carrying the per-type visual style.
    public record Provider(SpriteSet sprites, Style style) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y,
                                       double z, double vx, double vy, double vz) {
            return new RiftParticle(level, x, y, z, vx, vy, vz, sprites, style);
        }
    }
}
