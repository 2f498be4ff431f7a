// Stand-in for Minecraft's AgeableListModel: only what Jalvabex calls.
package net.minecraft.client.model;

public abstract class AgeableListModel<E extends net.minecraft.world.entity.Entity> extends EntityModel<E> {
}
