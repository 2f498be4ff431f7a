// Stand-in for Minecraft's BlockEntity: only what Jalvabex calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void m_155250_(BlockState state) { blockState = state; }
    public boolean m_58901_() { return f_58859_; }
    public void m_7651_() { f_58859_ = true; }

    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}
    /** The block entity's saved data, without its position and type. */
    public CompoundTag m_187482_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }

    public void m_6596_() { if (f_58857_ != null) m_155232_(f_58857_, f_58858_, blockState); }
    /**
     * Empty here; the game marks the chunk unsaved and updates comparators next to the block.
     */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {}

    public AABB getRenderBoundingBox() { return new AABB(f_58858_); }
}
