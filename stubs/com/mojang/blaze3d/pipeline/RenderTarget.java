// Stand-in for Mojang's RenderTarget: only what Jalvabex calls.
package com.mojang.blaze3d.pipeline;

public abstract class RenderTarget {
}
