// Stand-in for Minecraft's SimpleSoundInstance: only what Jalvabex calls.
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance extends AbstractSoundInstance {
}
