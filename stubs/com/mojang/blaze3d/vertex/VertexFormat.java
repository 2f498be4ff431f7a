// Stand-in for Mojang's VertexFormat: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) { this.name = name; }

    @Override public String toString() { return name; }

    public enum Mode { DEBUG_LINES, QUADS }
}
