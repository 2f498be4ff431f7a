// Stand-in for Minecraft's StringRepresentable: only what Jalvabex calls.
package net.minecraft.util;

public interface StringRepresentable {
}
