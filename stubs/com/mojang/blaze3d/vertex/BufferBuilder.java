// Stand-in for Mojang's BufferBuilder: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private boolean building;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
    }

    public RenderedBuffer m_231175_() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        // Returns an empty buffer, since vertices are never stored in this stub, unlike the
        // game's.
        return new RenderedBuffer();
    }

    public static class RenderedBuffer {
    }
}
