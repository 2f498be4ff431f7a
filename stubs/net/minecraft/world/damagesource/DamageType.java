// Stand-in for Minecraft's DamageType: only what Jalvabex calls.
package net.minecraft.world.damagesource;

public class DamageType {
}
