// Stand-in for Minecraft's MobCategory: only what Jalvabex calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC;
}
