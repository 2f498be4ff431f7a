// Stand-in for Minecraft's StructureManager: only what Jalvabex calls.
package net.minecraft.world.level;

public class StructureManager {
}
