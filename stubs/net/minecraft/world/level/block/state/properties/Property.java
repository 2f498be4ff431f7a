// Stand-in for Minecraft's Property: only what Jalvabex calls.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
}
