package com.jalvabex.world.structure;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * The seven lairs and the box each design fills: origin ± radius across,
 * from below the origin to above it. A lair with a floatingY stands at that
 * height with no terrain check; one that needs ground skips slopes steeper
 * than maxSlope.
 */
public enum Lair implements StringRepresentable {
    //        radius below height floatingY needsGround maxSlope
    OUTPOST(  19,    17,   15,    0,        true,       8),
    HIVE(     28,    15,   19,    0,        true,       10),
    SPIRE(    10,    17,   60,    0,        true,       8),
    CITADEL(  25,    17,   20,    64,       false,      0),
    POD(      6,     9,    5,     0,        false,      0),
    RUINS(    7,     6,    7,     0,        false,      0),
    CACHE(    4,     9,    9,     64,       false,      0);

    public static final Codec<Lair> CODEC = StringRepresentable.m_216439_(Lair::values);

    public final int radius, below, height, floatingY;
    public final boolean needsGround;
    public final int maxSlope;

    Lair(int radius, int below, int height, int floatingY, boolean needsGround, int maxSlope) {
        this.radius = radius;
        this.below = below;
        this.height = height;
        this.floatingY = floatingY;
        this.needsGround = needsGround;
        this.maxSlope = maxSlope;
    }

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static Lair byName(String name) {
        return valueOf(name.toUpperCase(Locale.ROOT));
    }
}
