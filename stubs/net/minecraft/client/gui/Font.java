// Stand-in for Minecraft's Font: only what Jalvabex calls.
package net.minecraft.client.gui;

public class Font {
}
