// Stand-in for Minecraft's Screenshot: only what Jalvabex calls.
package net.minecraft.client;

public class Screenshot {
}
