// Stand-in for Minecraft's Direction: only what Jalvabex calls.
package net.minecraft.core;

public enum Direction implements net.minecraft.util.StringRepresentable {
    ;
}
