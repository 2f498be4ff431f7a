// Stand-in for Minecraft's Difficulty: only what Jalvabex calls.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;
}
