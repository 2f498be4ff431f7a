// Stand-in for Mojang's VertexConsumer: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
