// Stand-in for Minecraft's CompoundTag: only what Jalvabex calls.
package net.minecraft.nbt;

public class CompoundTag implements Tag {
}
