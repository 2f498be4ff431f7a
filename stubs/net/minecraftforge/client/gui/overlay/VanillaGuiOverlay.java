// Stand-in for Forge's VanillaGuiOverlay: only what Jalvabex calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    CROSSHAIR("crosshair");

    private final ResourceLocation id;

    VanillaGuiOverlay(String id) { this.id = new ResourceLocation("minecraft", id); }

    public ResourceLocation id() { return id; }
}
