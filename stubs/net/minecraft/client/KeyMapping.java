// Stand-in for Minecraft's KeyMapping: only what Jalvabex calls.
package net.minecraft.client;

public class KeyMapping {
}
