// Stand-in for Minecraft's ComponentContents: only what Jalvabex calls.
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents f_237124_ = new ComponentContents() {};
    default String text() { return ""; }
}
