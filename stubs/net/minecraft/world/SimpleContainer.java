// Stand-in for Minecraft's SimpleContainer: only what Jalvabex calls.
package net.minecraft.world;

public class SimpleContainer implements Container {
}
