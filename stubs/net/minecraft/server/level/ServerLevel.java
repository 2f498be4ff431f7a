// Stand-in for Minecraft's ServerLevel: only what Jalvabex calls.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.WorldGenLevel {
}
