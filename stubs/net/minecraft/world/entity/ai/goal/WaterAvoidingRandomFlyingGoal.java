// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
}
