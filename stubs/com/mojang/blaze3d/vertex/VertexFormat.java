// Stand-in for Mojang's VertexFormat: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
}
