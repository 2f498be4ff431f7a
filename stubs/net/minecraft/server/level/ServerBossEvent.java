// Stand-in for Minecraft's ServerBossEvent: only what Jalvabex calls.
package net.minecraft.server.level;

public class ServerBossEvent extends net.minecraft.world.BossEvent {
}
