// Stand-in for Forge's ForgeGui: only what Jalvabex calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui extends net.minecraft.client.gui.Gui {
    public ForgeGui(Minecraft mc) { super(mc); }
}
