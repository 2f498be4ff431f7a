// Stand-in for Minecraft's CollisionContext: only what Jalvabex calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
