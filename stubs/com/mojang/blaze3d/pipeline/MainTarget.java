// Stand-in for Mojang's MainTarget: only what Jalvabex calls.
package com.mojang.blaze3d.pipeline;

public class MainTarget extends RenderTarget {
}
