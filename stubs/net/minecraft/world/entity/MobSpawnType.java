// Stand-in for Minecraft's MobSpawnType: only what Jalvabex calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
    ;
}
