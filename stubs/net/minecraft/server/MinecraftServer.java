// Stand-in for Minecraft's MinecraftServer: only what Jalvabex calls.
package net.minecraft.server;

public class MinecraftServer {
}
