// Stand-in for Minecraft's Containers: only what Jalvabex calls.
package net.minecraft.world;

public class Containers {
}
