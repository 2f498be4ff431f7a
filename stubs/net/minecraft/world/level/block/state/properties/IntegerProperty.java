// Stand-in for Minecraft's IntegerProperty: only what Jalvabex calls.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
}
