// Stand-in for Minecraft's Blocks: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class Blocks {
}
