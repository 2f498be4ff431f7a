// Stand-in for Minecraft's MenuScreens: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

public class MenuScreens {
}
