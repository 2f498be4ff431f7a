// Stand-in for Minecraft's Block: only what Jalvabex calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    @Override public Item m_5456_() { return Item.m_41439_(this); }
    public String m_7705_() {
        ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.f_256975_.m_7981_(this);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
    public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); }

    @Override public String toString() {
        ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.f_256975_.m_7981_(this);
        return "Block{" + id + "}";
    }
}
