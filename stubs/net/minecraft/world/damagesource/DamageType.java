// Stand-in for Minecraft's DamageType: only what Jalvabex calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
