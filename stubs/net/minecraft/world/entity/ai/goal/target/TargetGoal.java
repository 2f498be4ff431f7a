// Stand-in for Minecraft's TargetGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal.target;

public abstract class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
}
