// Stand-in for Minecraft's InteractionResult: only what Jalvabex calls.
package net.minecraft.world;

public enum InteractionResult {
    ;
}
