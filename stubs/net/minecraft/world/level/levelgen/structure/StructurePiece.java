// Stand-in for Minecraft's StructurePiece: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

public abstract class StructurePiece {
}
