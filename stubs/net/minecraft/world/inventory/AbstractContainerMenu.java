// Stand-in for Minecraft's AbstractContainerMenu: only what Jalvabex calls.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
