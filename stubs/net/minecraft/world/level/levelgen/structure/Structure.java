// Stand-in for Minecraft's Structure: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
