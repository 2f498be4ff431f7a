// Stand-in for Minecraft's GroundPathNavigation: only what Jalvabex calls.
package net.minecraft.world.entity.ai.navigation;

public class GroundPathNavigation extends PathNavigation {
}
