// Stand-in for Minecraft's SaplingBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class SaplingBlock extends BushBlock {
}
