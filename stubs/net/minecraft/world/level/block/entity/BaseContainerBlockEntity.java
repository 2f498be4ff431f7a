// Stand-in for Minecraft's BaseContainerBlockEntity: only what Jalvabex calls.
package net.minecraft.world.level.block.entity;

public abstract class BaseContainerBlockEntity extends BlockEntity implements net.minecraft.world.Container, net.minecraft.world.MenuProvider {
}
