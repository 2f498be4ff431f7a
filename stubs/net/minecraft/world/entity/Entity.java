// Stand-in for Minecraft's Entity: only what Jalvabex calls.
package net.minecraft.world.entity;

public abstract class Entity {
}
