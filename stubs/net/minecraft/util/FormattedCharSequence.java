// Stand-in for Minecraft's FormattedCharSequence: only what Jalvabex calls.
package net.minecraft.util;

public interface FormattedCharSequence {
}
