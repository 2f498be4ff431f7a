// Stand-in for Minecraft's StateDefinition: only what Jalvabex calls.
package net.minecraft.world.level.block.state;

public class StateDefinition<O, S> {
}
