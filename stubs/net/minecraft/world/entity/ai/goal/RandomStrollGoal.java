// Stand-in for Minecraft's RandomStrollGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class RandomStrollGoal extends Goal {
}
