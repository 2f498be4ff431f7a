// Stand-in for Minecraft's SoundEngine: only what Jalvabex calls.
package net.minecraft.client.sounds;

public class SoundEngine {
}
