// Stand-in for Minecraft's RangedAttackGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class RangedAttackGoal extends Goal {
}
