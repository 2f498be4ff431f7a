// Stand-in for Minecraft's InventoryScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class InventoryScreen extends AbstractContainerScreen<net.minecraft.world.inventory.AbstractContainerMenu> {
    public InventoryScreen(Player player) { super(null, player.m_150109_(), Component.m_237115_("container.crafting")); }

    /**
     * Draws nothing here; Minecraft's draws the inventory background.
     */
    @Override protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {}
}
