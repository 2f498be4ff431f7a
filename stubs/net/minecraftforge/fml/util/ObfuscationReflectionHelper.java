// Stand-in for Forge's ObfuscationReflectionHelper: only what Jalvabex calls.
package net.minecraftforge.fml.util;

public class ObfuscationReflectionHelper {
}
