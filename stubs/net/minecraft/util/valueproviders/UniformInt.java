// Stand-in for Minecraft's UniformInt: only what Jalvabex calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
    private final int min, max;
    private UniformInt(int min, int max) { this.min = min; this.max = max; }

    /**
     * Unlike Minecraft, min above max does not throw here.
     */
    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }
    @Override public int m_214085_(RandomSource random) { return random.m_216332_(min, max); }
}
