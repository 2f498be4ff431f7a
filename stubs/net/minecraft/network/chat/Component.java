// Stand-in for Minecraft's Component: only what Jalvabex calls.
package net.minecraft.network.chat;

public interface Component {
}
