// Stand-in for Minecraft's Enemy: only what Jalvabex calls.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
