// Stand-in for Minecraft's GameRules: only what Jalvabex calls.
package net.minecraft.world.level;

public class GameRules {
}
