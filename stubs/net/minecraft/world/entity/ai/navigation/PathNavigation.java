// Stand-in for Minecraft's PathNavigation: only what Jalvabex calls.
package net.minecraft.world.entity.ai.navigation;

public abstract class PathNavigation {
}
