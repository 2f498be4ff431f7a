// Stand-in for Minecraft's StructurePieceSerializationContext: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure.pieces;

public class StructurePieceSerializationContext {
}
