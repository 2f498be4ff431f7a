// Stand-in for Minecraft's GuiGraphics: only what Jalvabex calls.
package net.minecraft.client.gui;

public class GuiGraphics {
}
