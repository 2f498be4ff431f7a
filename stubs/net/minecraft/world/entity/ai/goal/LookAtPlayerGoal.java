// Stand-in for Minecraft's LookAtPlayerGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal extends Goal {
}
