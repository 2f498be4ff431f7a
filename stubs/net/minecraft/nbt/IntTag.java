// Stand-in for Minecraft's IntTag: only what Jalvabex calls.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;
    private IntTag(int data) { this.data = data; }
    /**
     * Always allocates; Minecraft caches small values.
     */
    public static IntTag m_128679_(int v) { return new IntTag(v); }
    @Override public byte m_7060_() { return 3; }
    @Override public Number m_8103_() { return data; }
    @Override public String toString() { return data + ""; }
}
