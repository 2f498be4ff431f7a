// Stand-in for Minecraft's SoundManager: only what Jalvabex calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
    private final SoundEngine soundEngine = new SoundEngine();
    private final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(soundEngine, sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getSound() != null) playing.add(event.getSound());
    }

    public boolean m_120403_(SoundInstance sound) { return playing.contains(sound); }

    public void m_120389_(boolean paused) {
        if (paused) return;
        // A sound that is not tickable is dropped at the next unpaused tick unless m_7775_ holds;
        // Minecraft keeps it until its playback ends.
        playing.removeIf(s -> {
            if (!(s instanceof TickableSoundInstance t)) return !s.m_7775_();
            if (!t.m_7801_()) t.m_7788_();
            return t.m_7801_();
        });
    }
}
