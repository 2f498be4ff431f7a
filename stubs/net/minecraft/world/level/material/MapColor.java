// Stand-in for Minecraft's MapColor: only what Jalvabex calls.
package net.minecraft.world.level.material;

public class MapColor {
}
