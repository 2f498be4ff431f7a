// Stand-in for Minecraft's ServerAddress: only what Jalvabex calls.
package net.minecraft.client.multiplayer.resolver;

public class ServerAddress {
}
