// Stand-in for Mojang's DefaultVertexFormat: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
}
