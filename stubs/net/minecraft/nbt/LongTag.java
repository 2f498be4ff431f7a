// Stand-in for Minecraft's LongTag: only what Jalvabex calls.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long data;
    private LongTag(long data) { this.data = data; }
    /**
     * Always allocates; Minecraft caches small values.
     */
    public static LongTag m_128882_(long v) { return new LongTag(v); }
    @Override public byte m_7060_() { return 4; }
    @Override public Number m_8103_() { return data; }
    @Override public String toString() { return data + "L"; }
}
