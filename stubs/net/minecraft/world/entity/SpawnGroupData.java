// Stand-in for Minecraft's SpawnGroupData: only what Jalvabex calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
