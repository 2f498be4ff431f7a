// Stand-in for Minecraft's Mirror: only what Jalvabex calls.
package net.minecraft.world.level.block;

public enum Mirror {
    ;
}
