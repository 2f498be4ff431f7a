// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
}
