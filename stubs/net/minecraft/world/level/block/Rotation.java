// Stand-in for Minecraft's Rotation: only what Jalvabex calls.
package net.minecraft.world.level.block;

public enum Rotation {
    ;
}
