// Stand-in for Minecraft's ContainerHelper: only what Jalvabex calls.
package net.minecraft.world;

public class ContainerHelper {
}
