// Stand-in for Forge's TierSortingRegistry: only what Jalvabex calls.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TierSortingRegistry {
    private static final TagKey<Block> NEEDS_DIAMOND = tag("needs_diamond_tool");
    private static final TagKey<Block> NEEDS_IRON = tag("needs_iron_tool");
    private static final TagKey<Block> NEEDS_STONE = tag("needs_stone_tool");

    /** Vanilla's rule (no custom tier ordering): the block's needs_*_tool tag against the tier's level. */
    public static boolean isCorrectTierForDrops(Tier tier, BlockState state) {
        int level = tier.m_6604_();
        if (state.m_204336_(NEEDS_DIAMOND)) return level >= 3;
        if (state.m_204336_(NEEDS_IRON)) return level >= 2;
        if (state.m_204336_(NEEDS_STONE)) return level >= 1;
        return true;
    }

    private static TagKey<Block> tag(String name) {
        return TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256747_, new ResourceLocation("minecraft", name));
    }
}
