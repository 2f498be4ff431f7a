// Stand-in for Minecraft's TranslatableContents: only what Jalvabex calls.
package net.minecraft.network.chat.contents;

public class TranslatableContents {
}
