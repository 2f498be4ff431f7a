// Stand-in for Minecraft's RangedAttackMob: only what Jalvabex calls.
package net.minecraft.world.entity.monster;

public interface RangedAttackMob {
}
