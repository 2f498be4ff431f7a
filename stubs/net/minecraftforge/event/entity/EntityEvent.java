// Stand-in for Forge's EntityEvent: only what Jalvabex calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
    private final Entity entity;

    public EntityEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
