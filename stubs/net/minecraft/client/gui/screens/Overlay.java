// Stand-in for Minecraft's Overlay: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

public abstract class Overlay {
}
