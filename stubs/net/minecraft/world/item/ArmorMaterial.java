// Stand-in for Minecraft's ArmorMaterial: only what Jalvabex calls.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
