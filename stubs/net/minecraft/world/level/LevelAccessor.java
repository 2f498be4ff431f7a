// Stand-in for Minecraft's LevelAccessor: only what Jalvabex calls.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
