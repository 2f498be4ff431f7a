// Stand-in for Minecraft's ResourceLocation: only what Jalvabex calls.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
}
