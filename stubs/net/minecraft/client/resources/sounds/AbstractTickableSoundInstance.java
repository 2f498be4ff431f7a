// Stand-in for Minecraft's AbstractTickableSoundInstance: only what Jalvabex calls.
package net.minecraft.client.resources.sounds;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
}
