// Stand-in for Minecraft's BlockState: only what Jalvabex calls.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
        this.owner = owner; this.values = values; this.table = table;
    }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); }
    public boolean m_60795_() { return owner instanceof AirBlock; }
    public boolean m_155947_() { return owner instanceof EntityBlock; }

    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner.m_49965_());
        return p.m_61709_().cast(v);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        Comparable<?> cur = values.get(p);
        if (cur == null) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner.m_49965_());
        if (cur.equals(value)) return this;
        Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values);
        key.put(p, value);
        BlockState s = table.get(key);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner + ", it is not an allowed value");
        return s;
    }

    public FluidState m_60819_() { return owner.m_5888_(this); }
    public float m_60800_(BlockGetter level, BlockPos pos) { return owner.f_60439_.destroyTime; }
    public boolean m_247087_() { return owner.f_60439_.replaceable; }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, CollisionContext.m_82749_()); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.m_5939_(this, level, pos, CollisionContext.m_82749_()); }

    /** Solid for building on: a collision shape that fills most of the block or its full height. */
    public boolean m_280296_() {
        VoxelShape shape = m_60812_(null, BlockPos.f_121853_);
        if (shape.m_83281_()) return false;
        AABB b = shape.m_83215_();
        return b.m_82309_() >= 0.73 || b.m_82376_() >= 1.0;
    }
    /**
     * Same as solid here; the game also excludes cobweb and bamboo sapling.
     */
    public boolean m_280555_() { return m_280296_(); }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        // A face counts only when one box of the shape covers it whole; the game also accepts a
        // face covered by several boxes together.
        for (AABB b : m_60812_(level, pos).m_83299_()) {
            boolean covers = switch (face.m_122434_()) {
                case X -> b.f_82289_ <= 0 && b.f_82292_ >= 1 && b.f_82290_ <= 0 && b.f_82293_ >= 1 && (face == Direction.EAST ? b.f_82291_ >= 1 : b.f_82288_ <= 0);
                case Y -> b.f_82288_ <= 0 && b.f_82291_ >= 1 && b.f_82290_ <= 0 && b.f_82293_ >= 1 && (face == Direction.UP ? b.f_82292_ >= 1 : b.f_82289_ <= 0);
                case Z -> b.f_82288_ <= 0 && b.f_82291_ >= 1 && b.f_82289_ <= 0 && b.f_82292_ >= 1 && (face == Direction.SOUTH ? b.f_82293_ >= 1 : b.f_82290_ <= 0);
            };
            if (covers) return true;
        }
        return false;
    }

    /** The per-position jitter of plants with an offset type, from a hash of the column. */
    public Vec3 m_60824_(BlockGetter level, BlockPos pos) {
        BlockBehaviour.OffsetType type = owner.f_60439_.offsetType;
        if (type == BlockBehaviour.OffsetType.NONE) return Vec3.f_82478_;
        // Uses its own hash, so offsets do not match the game's, which seeds from Mth.getSeed(x,
        // 0, z).
        long h = pos.m_123341_() * 0x9E3779B97F4A7C15L ^ pos.m_123343_() * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 29; h *= 0xBF58476D1CE4E5B9L; h ^= h >>> 32;
        double x = Math.max(-0.25, Math.min(0.25, ((h & 15L) / 15.0 - 0.5) * 0.5));
        double z = Math.max(-0.25, Math.min(0.25, ((h >> 8 & 15L) / 15.0 - 0.5) * 0.5));
        double y = type == BlockBehaviour.OffsetType.XYZ ? ((h >> 4 & 15L) / 15.0 - 1.0) * 0.2 : 0;
        return new Vec3(x, y, z);
    }

    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }
    public BlockState m_60728_(Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return owner.m_7417_(this, dir, neighbour, level, pos, neighbourPos); }
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) { owner.m_6810_(this, level, pos, newState, moving); }
    public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean moving) { owner.m_6807_(this, level, pos, oldState, moving); }
    public void m_222967_(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) { owner.m_213646_(this, level, pos, tool, dropExperience); }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(owner));
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().m_61708_()).append('=').append(valueName(e.getKey(), e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(Property<T> p, Comparable<?> v) { return p.m_6940_((T) v); }
}
