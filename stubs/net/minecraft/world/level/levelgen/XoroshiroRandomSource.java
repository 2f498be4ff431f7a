// Stand-in for Minecraft's XoroshiroRandomSource: only what Jalvabex calls.
package net.minecraft.world.level.levelgen;

/** xoroshiro128++ seeded from a 64-bit seed through splitmix64. */
public class XoroshiroRandomSource implements net.minecraft.util.RandomSource {
    private long lo, hi;

    public XoroshiroRandomSource(long seed) {
        long s = seed;
        // Seeds differently from the game, which first XORs the seed with a constant, so sequences
        // differ.
        lo = mix(s += 0x9E3779B97F4A7C15L);
        hi = mix(s + 0x9E3779B97F4A7C15L);
        if ((lo | hi) == 0L) { lo = 0x9E3779B97F4A7C15L; hi = 0x6A09E667F3BCC909L; }
    }

    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    @Override public long m_188505_() {
        long a = lo, b = hi;
        long r = Long.rotateLeft(a + b, 17) + a;
        b ^= a;
        lo = Long.rotateLeft(a, 49) ^ b ^ (b << 21);
        hi = Long.rotateLeft(b, 28);
        return r;
    }
}
