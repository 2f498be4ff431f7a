// Stand-in for Minecraft's MobEffect: only what Jalvabex calls.
package net.minecraft.world.effect;

public class MobEffect {
}
