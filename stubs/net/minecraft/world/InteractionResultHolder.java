// Stand-in for Minecraft's InteractionResultHolder: only what Jalvabex calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
}
