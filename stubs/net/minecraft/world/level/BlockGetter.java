// Stand-in for Minecraft's BlockGetter: only what Jalvabex calls.
package net.minecraft.world.level;

public interface BlockGetter {
}
