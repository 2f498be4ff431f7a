// Stand-in for Minecraft's ListTag: only what Jalvabex calls.
package net.minecraft.nbt;

public class ListTag extends java.util.AbstractList<Tag> implements Tag {
}
