// Stand-in for Minecraft's DamageSource: only what Jalvabex calls.
package net.minecraft.world.damagesource;

public class DamageSource {
}
