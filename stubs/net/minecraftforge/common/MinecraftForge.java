// Stand-in for Forge's MinecraftForge: only what Jalvabex calls.
package net.minecraftforge.common;

public class MinecraftForge {
}
