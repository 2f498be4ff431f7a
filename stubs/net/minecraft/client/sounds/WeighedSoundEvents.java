// Stand-in for Minecraft's WeighedSoundEvents: only what Jalvabex calls.
package net.minecraft.client.sounds;

public class WeighedSoundEvents {
}
