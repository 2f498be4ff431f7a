// Stand-in for Minecraft's HumanoidModel: only what Jalvabex calls.
package net.minecraft.client.model;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends AgeableListModel<T> {
}
