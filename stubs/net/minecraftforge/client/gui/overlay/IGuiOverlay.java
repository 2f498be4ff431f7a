// Stand-in for Forge's IGuiOverlay: only what Jalvabex calls.
package net.minecraftforge.client.gui.overlay;

public interface IGuiOverlay {
}
