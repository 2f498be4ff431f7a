// Stand-in for Minecraft's ContainerData: only what Jalvabex calls.
package net.minecraft.world.inventory;

public interface ContainerData {
}
