// Stand-in for Minecraft's UseOnContext: only what Jalvabex calls.
package net.minecraft.world.item.context;

public class UseOnContext {
}
