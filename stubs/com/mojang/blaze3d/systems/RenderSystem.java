// Stand-in for Mojang's RenderSystem: only what Jalvabex calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
