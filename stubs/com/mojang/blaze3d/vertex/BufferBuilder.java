// Stand-in for Mojang's BufferBuilder: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
}
