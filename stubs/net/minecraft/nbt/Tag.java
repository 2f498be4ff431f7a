// Stand-in for Minecraft's Tag: only what Jalvabex calls.
package net.minecraft.nbt;

public interface Tag {
}
