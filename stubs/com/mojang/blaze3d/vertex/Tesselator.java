// Stand-in for Mojang's Tesselator: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class Tesselator {
}
