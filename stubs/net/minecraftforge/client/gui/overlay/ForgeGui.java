// Stand-in for Forge's ForgeGui: only what Jalvabex calls.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui extends net.minecraft.client.gui.Gui {
}
