// Stand-in for Minecraft's Commands: only what Jalvabex calls.
package net.minecraft.commands;

public class Commands {
}
