// Stand-in for Minecraft's BuiltInRegistries: only what Jalvabex calls.
package net.minecraft.core.registries;

public class BuiltInRegistries {
}
