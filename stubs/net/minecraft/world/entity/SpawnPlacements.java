// Stand-in for Minecraft's SpawnPlacements: only what Jalvabex calls.
package net.minecraft.world.entity;

public class SpawnPlacements {
}
