// Stand-in for Minecraft's RandomSource: only what Jalvabex calls.
package net.minecraft.util;

public interface RandomSource {
    long m_188505_();

    /**
     * Bounded ints, floats and doubles all come from one nextLong call here, so a seed need not
     * yield Minecraft's values.
     */
    default int m_188503_(int bound) {
        if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
        return (int) (((m_188505_() >>> 33) * bound) >>> 31);
    }
    default int m_216332_(int min, int maxInclusive) { return min + m_188503_(maxInclusive - min + 1); }
    default boolean m_188499_() { return (m_188505_() & 1L) != 0; }
    default float m_188501_() { return (m_188505_() >>> 40) * 0x1.0p-24f; }
    default double m_188500_() { return (m_188505_() >>> 11) * 0x1.0p-53; }
    default double m_188583_() {
        double u = 1.0 - m_188500_(), v = m_188500_();
        return Math.sqrt(-2.0 * Math.log(u)) * Math.cos(2.0 * Math.PI * v);
    }

    static RandomSource m_216327_() { return m_216335_(System.nanoTime() ^ 0x5DEECE66DL * Thread.currentThread().getId()); }
    static RandomSource m_216335_(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return r::nextLong;
    }
}
