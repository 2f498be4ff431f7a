// Stand-in for Minecraft's MobEffectInstance: only what Jalvabex calls.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
