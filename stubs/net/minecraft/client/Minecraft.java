// Stand-in for Minecraft's Minecraft: only what Jalvabex calls.
package net.minecraft.client;

public class Minecraft {
}
