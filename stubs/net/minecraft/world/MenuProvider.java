// Stand-in for Minecraft's MenuProvider: only what Jalvabex calls.
package net.minecraft.world;

public interface MenuProvider {
}
