// Stand-in for Minecraft's MeleeAttackGoal: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

public class MeleeAttackGoal extends Goal {
}
