// Stand-in for Minecraft's ServerLevelAccessor: only what Jalvabex calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();

    /**
     * This adds only the entity, while Minecraft also adds its passengers.
     */
    default void m_47205_(Entity entity) { m_7967_(entity); }
}
