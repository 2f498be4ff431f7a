// Stand-in for Minecraft's Blocks: only what Jalvabex calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block f_50016_ = new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_());
    public static final Block f_50440_ = new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_));
    public static final Block f_50493_ = new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_));
    public static final Block f_50652_ = new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F).m_60999_());
    public static final Block f_50050_ = new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60918_(SoundType.f_56740_).m_60955_().m_278183_());
    /**
     * The grower names no feature, so with the AbstractTreeGrower shown here a mature sapling
     * never becomes a tree and stays in place; Minecraft's saplings get growers that name a tree
     * feature.
     */
    public static final Block f_50746_ = new SaplingBlock(new AbstractTreeGrower() {
        @Override protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean flowers) { return null; }
    }, Properties.m_284310_().m_60910_().m_60966_()
            .m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY));
    public static final Block f_50058_ = new GlassBlock(Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_());
    public static final Block f_50075_ = new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_().m_60918_(SoundType.f_56725_));
    public static final Block f_50085_ = new SpawnerBlock(Properties.m_284310_().m_60978_(5.0F).m_60999_().m_60918_(SoundType.f_56725_).m_60955_());
    public static final Block f_50087_ = new ChestBlock(Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_).m_278183_());
    public static final Block f_50184_ = new RotatedPillarBlock(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_().m_60918_(SoundType.f_56725_).m_60955_());
    public static final Block f_50722_ = new Block(Properties.m_284310_().m_60913_(30.0F, 1200.0F).m_60999_());
}
