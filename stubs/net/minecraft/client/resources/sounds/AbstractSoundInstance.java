// Stand-in for Minecraft's AbstractSoundInstance: only what Jalvabex calls.
package net.minecraft.client.resources.sounds;

public abstract class AbstractSoundInstance implements SoundInstance {
}
