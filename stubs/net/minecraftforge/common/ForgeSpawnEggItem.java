// Stand-in for Forge's ForgeSpawnEggItem: only what Jalvabex calls.
package net.minecraftforge.common;

public class ForgeSpawnEggItem extends net.minecraft.world.item.Item {
}
