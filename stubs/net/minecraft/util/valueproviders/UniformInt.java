// Stand-in for Minecraft's UniformInt: only what Jalvabex calls.
package net.minecraft.util.valueproviders;

public class UniformInt {
}
