// Stand-in for Minecraft's DropExperienceBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(Properties properties) { super(properties); }
    public DropExperienceBlock(Properties properties, IntProvider xpRange) { super(properties); }
}
