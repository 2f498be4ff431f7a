// Stand-in for Forge's PlaySoundEvent: only what Jalvabex calls.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

public class PlaySoundEvent extends net.minecraftforge.eventbus.api.Event {
    private SoundInstance sound;

    /**
     * The engine is dropped; Forge's event keeps it.
     */
    public PlaySoundEvent(SoundEngine manager, SoundInstance sound) { this.sound = sound; }

    public SoundInstance getSound() { return sound; }
    public void setSound(SoundInstance newSound) { sound = newSound; }
}
