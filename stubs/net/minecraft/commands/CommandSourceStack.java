// Stand-in for Minecraft's CommandSourceStack: only what Jalvabex calls.
package net.minecraft.commands;

public class CommandSourceStack {
}
