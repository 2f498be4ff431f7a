// Stand-in for Minecraft's BossEvent: only what Jalvabex calls.
package net.minecraft.world;

public abstract class BossEvent {
}
