// Stand-in for Minecraft's MobSpawnType: only what Jalvabex calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWNER, STRUCTURE, MOB_SUMMONED, EVENT, TRIGGERED, COMMAND;
}
