// Stand-in for Minecraft's SoundEvents: only what Jalvabex calls.
package net.minecraft.sounds;

public class SoundEvents {
}
