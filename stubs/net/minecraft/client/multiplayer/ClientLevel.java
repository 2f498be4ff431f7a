// Stand-in for Minecraft's ClientLevel: only what Jalvabex calls.
package net.minecraft.client.multiplayer;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) { super(dimension, registryAccess, true); }

    /** The game time the server sends the client. */
    public void m_104637_(long time) { gameTime = time; }

    public Iterable<Entity> m_104735_() { return Collections.unmodifiableList(entities); }

    /** The client's tick of the entities it holds: each one's tickCount is raised, then it ticks. */
    public void m_104804_() { tickEntitiesAndBlockEntities(); }

    /** The client plays the sounds its own player makes; the server sends it the others. */
    @Override public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (player == Minecraft.m_91087_().f_91074_) m_7785_(x, y, z, sound, source, volume, pitch, false);
    }

    /** Played at once by the SoundManager, with no delay for the distance. */
    @Override public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound.m_11660_(), source, volume, pitch, SoundInstance.m_235150_(),
                false, 0, SoundInstance.Attenuation.LINEAR, x, y, z, false));
    }
}
