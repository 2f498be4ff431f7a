// Stand-in for Mojang's BufferUploader: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    /**
     * Draws nothing, unlike Minecraft, which uploads and draws the buffer.
     */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {}
}
