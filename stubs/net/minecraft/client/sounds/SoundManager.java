// Stand-in for Minecraft's SoundManager: only what Jalvabex calls.
package net.minecraft.client.sounds;

public class SoundManager {
}
