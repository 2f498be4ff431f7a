// Stand-in for Minecraft's BlockTags: only what Jalvabex calls.
package net.minecraft.tags;

public class BlockTags {
}
