// Stand-in for Minecraft's RenderType: only what Jalvabex calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /**
     * A new object each call, unlike Minecraft, which caches one per texture.
     */
    private static RenderType of(String name, ResourceLocation texture) { return new RenderType(name, texture) {}; }

    public static RenderType m_110446_(ResourceLocation texture) { return of("entity_cutout", texture); }

    public static RenderType m_110458_(ResourceLocation texture) { return of("entity_cutout_no_cull", texture); }

    public static RenderType m_110473_(ResourceLocation texture) { return of("entity_translucent", texture); }

    public static RenderType m_110488_(ResourceLocation texture) { return of("eyes", texture); }

    @Override public String toString() { return name + "[" + texture + "]"; }
}
