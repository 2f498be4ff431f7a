// Stand-in for Minecraft's SoundEvent: only what Jalvabex calls.
package net.minecraft.sounds;

public class SoundEvent {
}
