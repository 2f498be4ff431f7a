// Stand-in for Minecraft's Tag: only what Jalvabex calls.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    default String m_7916_() { return toString(); }
}
