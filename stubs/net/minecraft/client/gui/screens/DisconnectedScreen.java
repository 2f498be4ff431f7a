// Stand-in for Minecraft's DisconnectedScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

public class DisconnectedScreen extends Screen {
}
