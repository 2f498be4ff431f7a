// Stand-in for Minecraft's Container: only what Jalvabex calls.
package net.minecraft.world;

public interface Container {
}
