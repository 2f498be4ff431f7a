// Stand-in for Minecraft's FriendlyByteBuf: only what Jalvabex calls.
package net.minecraft.network;

public class FriendlyByteBuf {
}
