// Stand-in for Minecraft's EquipmentSlot: only what Jalvabex calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    ;
}
