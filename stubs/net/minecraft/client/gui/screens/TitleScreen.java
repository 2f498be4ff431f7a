// Stand-in for Minecraft's TitleScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
}
