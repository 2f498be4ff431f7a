// Stand-in for Minecraft's ServerData: only what Jalvabex calls.
package net.minecraft.client.multiplayer;

public class ServerData {
}
