// Stand-in for Minecraft's MenuType: only what Jalvabex calls.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
