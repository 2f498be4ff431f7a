// Stand-in for Minecraft's WorldlyContainer: only what Jalvabex calls.
package net.minecraft.world;

public interface WorldlyContainer extends Container {
}
