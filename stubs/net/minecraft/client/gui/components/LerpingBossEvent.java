// Stand-in for Minecraft's LerpingBossEvent: only what Jalvabex calls.
package net.minecraft.client.gui.components;

public class LerpingBossEvent extends net.minecraft.world.BossEvent {
}
