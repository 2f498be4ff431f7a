// Stand-in for Minecraft's HurtByTargetGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal.target;

public class HurtByTargetGoal extends TargetGoal {
}
