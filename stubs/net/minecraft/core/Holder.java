// Stand-in for Minecraft's Holder: only what Jalvabex calls.
package net.minecraft.core;

public interface Holder<T> {
}
