// Stand-in for Minecraft's HolderSet: only what Jalvabex calls.
package net.minecraft.core;

public interface HolderSet<T> {
}
