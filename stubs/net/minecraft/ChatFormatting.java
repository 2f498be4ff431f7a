// Stand-in for Minecraft's ChatFormatting: only what Jalvabex calls.
package net.minecraft;

public enum ChatFormatting {
    ;
}
