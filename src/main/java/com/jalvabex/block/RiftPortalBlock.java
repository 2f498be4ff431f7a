/*
 * Portal block whose look comes from a per-block entity and whose logic sends any touching entity
 * to the destination stored in its DEST state. Each block gets a Rift entity that keeps an
 * animation clock and can tell whether it is the bottom of a column. On the server, entity contact
 * calls RiftTravel; particles and the hum come from the bottom block only. updateShape removes a
 * block that has lost its support below, so breaking the lower block also clears the upper one.
 */
package com.jalvabex.block;

import com.jalvabex.registry.RBlockEntities;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;
import com.jalvabex.world.RiftDest;
import com.jalvabex.world.RiftTravel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;

/** Rift portal block; sends entities touching it to its destination. */
public class RiftPortalBlock extends Block implements EntityBlock {
    /** Per-block renderer state that holds the animation clock. */
    public static class Rift extends BlockEntity {
        /**
         * -1 means the clock has not started; the first age call sets it from game time.
         */
        private long born = -1;

        public Rift(BlockPos pos, BlockState state) {
            super(RBlockEntities.RIFT_PORTAL.get(), pos, state);
        }

        /** True only at a connected column's bottom block. */
        public boolean isBase() {
            // Returns false before the entity has a level. Otherwise it compares the block below
            // with this entity's own block, so a lone block also counts as a base.
            return f_58857_ != null && !f_58857_.m_8055_(f_58858_.m_7495_()).m_60713_(m_58900_().m_60734_());
        }

        public float age(float partial) {
            // Needs a level. Age is the ticks since the first call plus the partial-tick fraction:
            // born 1000, now 1010 and partial 0.5 give 10.5.
            long now = f_58857_.m_46467_();
            if (born < 0) born = now;
            return (now - born) + partial;
        }
        @Override
        public AABB getRenderBoundingBox() {
            // The render box is enlarged by 2.5 across and 3 upward and downward, so drawing that
            // reaches past the block is not culled.
            return new AABB(f_58858_).m_82377_(2.5, 3, 2.5);
        }
    }
    @Override
    public BlockEntity m_142194_(
            BlockPos pos, BlockState state) {
        return new Rift(pos, state);
    }
    /** Geometry lives on the block entity, so the model itself draws nothing. */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    public static final EnumProperty<RiftDest> DEST = EnumProperty.m_61587_("dest", RiftDest.class);

    public RiftPortalBlock(BlockBehaviour.Properties props) {
        super(props);
        // RIFTLANDS is only the default; open sets DEST from the key.
        m_49959_(f_49792_.m_61090_().m_61124_(DEST, RiftDest.RIFTLANDS));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(DEST);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Travel is handled on the server only.
        if (!level.f_46443_) RiftTravel.inPortal(entity, state.m_61143_(DEST));
    }

    // A portal block with neither a portal nor the pedestal below it removes itself.
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState adjacent,
                              LevelAccessor level, BlockPos pos, BlockPos adjPos) {
        // The lower block of a column rests on the pedestal and the upper one rests on a portal;
        // when the block below is anything else, this block turns into air.
        if (dir == Direction.DOWN && !adjacent.m_60713_(this)
                && !adjacent.m_60713_(RBlocks.RIFT_PEDESTAL.get())) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, dir, adjacent, level, pos, adjPos);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Ambient particles and hum around the portal.
        if (level.m_8055_(pos.m_7495_()).m_60713_(this)) return; // one emitter per column
        // Four motes sit on an ellipse of radius 1.4 to 2.0, scaled 0.8 on x and 1.2 on y, around
        // a point 1.25 above the base. z wobbles by up to 0.4 through sin(3a).
        for (int i = 0; i < 4; i++) {
            double a = random.m_188500_() * Math.PI * 2;
            double radius = 1.4 + random.m_188500_() * 0.6;
            double x = pos.m_123341_() + 0.5 + Math.cos(a) * radius * 0.8;
            double y = pos.m_123342_() + 1.25 + Math.sin(a) * radius * 1.2;
            double z = pos.m_123343_() + 0.5 + Math.sin(a * 3) * 0.4;
            // Inward drift toward the portal centre.
            level.m_7106_(RParticles.RIFT_MOTE.get(), x, y, z,
                    (pos.m_123341_() + 0.5 - x) * 0.06, (pos.m_123342_() + 1.25 - y) * 0.06, (pos.m_123343_() + 0.5 - z) * 0.06);
        }
        // A 1-in-60 chance per animate tick, with pitch between 0.9 and 1.1.
        if (random.m_188503_(60) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    RSounds.PORTAL_HUM.get(), SoundSource.BLOCKS,
                    0.5f, 0.9f + random.m_188501_() * 0.2f, false);
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        // An empty stack means pick-block gives the player nothing for this block.
        return ItemStack.f_41583_;
    }
}
