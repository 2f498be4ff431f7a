// Stand-in for Minecraft's Gui: only what Jalvabex calls.
package net.minecraft.client.gui;

public class Gui {
}
