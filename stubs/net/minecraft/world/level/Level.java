// Stand-in for Minecraft's Level: only what Jalvabex calls.
package net.minecraft.world.level;

public abstract class Level implements LevelAccessor {
}
