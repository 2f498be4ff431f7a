// Stand-in for Mojang's Tesselator: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() { return INSTANCE; }

    public BufferBuilder m_85915_() { return builder; }

    /**
     * Uploads nothing here; Minecraft draws the buffer.
     */
    public void m_85914_() { BufferUploader.m_231202_(builder.m_231175_()); }
}
