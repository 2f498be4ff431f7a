// Stand-in for Minecraft's SimpleContainerData: only what Jalvabex calls.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
}
