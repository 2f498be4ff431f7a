// Stand-in for Minecraft's ConnectScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

public class ConnectScreen extends Screen {
}
