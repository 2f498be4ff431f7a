// Stand-in for Minecraft's ItemDisplayContext: only what Jalvabex calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    ;
}
