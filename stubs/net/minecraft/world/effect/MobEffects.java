// Stand-in for Minecraft's MobEffects: only what Jalvabex calls.
package net.minecraft.world.effect;

public class MobEffects {
}
