// Stand-in for Forge's VanillaGuiOverlay: only what Jalvabex calls.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    ;
}
