// Stand-in for Minecraft's FloatGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class FloatGoal extends Goal {
}
