// Stand-in for Minecraft's EntityBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
