// Stand-in for Minecraft's BlockBehaviour: only what Jalvabex calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Has no random tick, drop or light-blocking hooks, which Minecraft's BlockBehaviour also defines;
 * only the defaults below exist.
 */
public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {}
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public FluidState m_5888_(BlockState state) { return FluidState.f_76175_; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return f_60439_.hasCollision ? state.m_60808_(level, pos) : Shapes.m_83040_();
    }

    public enum OffsetType { NONE, XZ, XYZ }

    /**
     * Holds fewer settings than Minecraft's Properties: no random-ticking flag and no friction,
     * speed or jump factors.
     */
    public static class Properties {
        MapColor mapColor = MapColor.f_283808_;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance, destroyTime;
        boolean requiresCorrectToolForDrops, canOcclude = true, replaceable, ignitedByLava, noLootTable;
        OffsetType offsetType = OffsetType.NONE;
        PushReaction pushReaction = PushReaction.NORMAL;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;

        private Properties() {}

        public static Properties m_284310_() { return new Properties(); }
        public static Properties m_60926_(BlockBehaviour block) {
            Properties o = block.f_60439_, p = new Properties();
            p.mapColor = o.mapColor; p.hasCollision = o.hasCollision; p.soundType = o.soundType; p.lightEmission = o.lightEmission;
            p.explosionResistance = o.explosionResistance; p.destroyTime = o.destroyTime; p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.canOcclude = o.canOcclude; p.replaceable = o.replaceable; p.ignitedByLava = o.ignitedByLava; p.noLootTable = o.noLootTable;
            p.offsetType = o.offsetType; p.pushReaction = o.pushReaction; p.instrument = o.instrument;
            return p;
        }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0.0F, resist); return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60966_() { return m_60978_(0.0F); }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_222979_(OffsetType type) { offsetType = type; return this; }
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
        public Properties m_280658_(NoteBlockInstrument i) { instrument = i; return this; }
        public Properties m_278183_() { ignitedByLava = true; return this; }
        /**
         * Only a flag is set; Minecraft's version points the block's loot table at the empty one.
         */
        public Properties m_222994_() { noLootTable = true; return this; }
        public Properties m_280170_() { replaceable = true; return this; }
    }
}
