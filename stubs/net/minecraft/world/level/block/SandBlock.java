// Stand-in for Minecraft's SandBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class SandBlock extends FallingBlock {
    public SandBlock(int dustColor, Properties properties) { super(properties); }
}
