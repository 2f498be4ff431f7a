// Stand-in for Minecraft's Spider: only what Jalvabex calls.
package net.minecraft.world.entity.monster;

public class Spider extends Monster {
}
