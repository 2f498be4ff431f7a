// Stand-in for Minecraft's BoundingBox: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

public class BoundingBox {
}
