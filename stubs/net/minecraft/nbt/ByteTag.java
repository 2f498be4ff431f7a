// Stand-in for Minecraft's ByteTag: only what Jalvabex calls.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;
    private ByteTag(byte data) { this.data = data; }
    /**
     * Allocates per call, unlike Minecraft's cached ByteTags.
     */
    public static ByteTag m_128266_(byte v) { return new ByteTag(v); }
    @Override public byte m_7060_() { return 1; }
    @Override public Number m_8103_() { return data; }
    @Override public String toString() { return data + "b"; }
}
