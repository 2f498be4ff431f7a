// Stand-in for Minecraft's Screen: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
