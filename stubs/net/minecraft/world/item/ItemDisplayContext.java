// Stand-in for Minecraft's ItemDisplayContext: only what Jalvabex calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, GUI, GROUND, FIXED;
}
