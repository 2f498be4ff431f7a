// Stand-in for Minecraft's CollisionContext: only what Jalvabex calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /**
     * Each call here gives a new object, unlike Minecraft, which returns one shared empty context.
     */
    static CollisionContext m_82749_() { return new CollisionContext() {}; }
}
