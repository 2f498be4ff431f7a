// Stand-in for Minecraft's EntityType: only what Jalvabex calls.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
