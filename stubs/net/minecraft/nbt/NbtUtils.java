// Stand-in for Minecraft's NbtUtils: only what Jalvabex calls.
package net.minecraft.nbt;

public class NbtUtils {
}
