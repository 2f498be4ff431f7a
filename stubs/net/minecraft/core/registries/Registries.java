// Stand-in for Minecraft's Registries: only what Jalvabex calls.
package net.minecraft.core.registries;

public class Registries {
}
