// Stand-in for Minecraft's MobEffectCategory: only what Jalvabex calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL;
}
