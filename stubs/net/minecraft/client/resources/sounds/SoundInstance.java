// Stand-in for Minecraft's SoundInstance: only what Jalvabex calls.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
}
