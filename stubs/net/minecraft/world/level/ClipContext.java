// Stand-in for Minecraft's ClipContext: only what Jalvabex calls.
package net.minecraft.world.level;

public class ClipContext {
}
