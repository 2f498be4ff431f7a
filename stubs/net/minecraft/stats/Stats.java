// Stand-in for Minecraft's Stats: only what Jalvabex calls.
package net.minecraft.stats;

public class Stats {
}
