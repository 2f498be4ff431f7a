// Stand-in for Minecraft's InventoryScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen extends AbstractContainerScreen<net.minecraft.world.inventory.AbstractContainerMenu> {
}
