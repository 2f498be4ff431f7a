// Stand-in for Minecraft's Villager: only what Jalvabex calls.
package net.minecraft.world.entity.npc;

public class Villager extends net.minecraft.world.entity.AgeableMob {
}
