// Stand-in for Minecraft's ClipContext: only what Jalvabex calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.block = block; this.fluid = fluid; }

    public Vec3 m_45702_() { return to; }
    public Vec3 m_45693_() { return from; }
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
        // Every mode other than COLLIDER uses the outline shape here, and the entity is ignored;
        // Minecraft gives VISUAL and FALLDAMAGE_RESETTING their own shapes.
        return block == Block.COLLIDER ? state.m_60812_(level, pos) : state.m_60808_(level, pos);
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
