// Stand-in for Minecraft's StructurePieceType: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public interface StructurePieceType {
    StructurePiece m_207333_(StructurePieceSerializationContext ctx, CompoundTag tag);

    interface ContextlessType extends StructurePieceType {
        StructurePiece m_210166_(CompoundTag tag);

        @Override default StructurePiece m_207333_(StructurePieceSerializationContext ctx, CompoundTag tag) { return m_210166_(tag); }
    }
}
