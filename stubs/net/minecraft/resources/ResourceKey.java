// Stand-in for Minecraft's ResourceKey: only what Jalvabex calls.
package net.minecraft.resources;

public class ResourceKey<T> {
}
