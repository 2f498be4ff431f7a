// Stand-in for Minecraft's FollowParentGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class FollowParentGoal extends Goal {
}
