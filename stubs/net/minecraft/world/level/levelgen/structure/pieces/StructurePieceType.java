// Stand-in for Minecraft's StructurePieceType: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure.pieces;

public interface StructurePieceType {
}
