// Stand-in for Minecraft's DropExperienceBlock: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class DropExperienceBlock extends Block {
}
