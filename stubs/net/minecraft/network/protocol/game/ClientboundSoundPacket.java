// Stand-in for Minecraft's ClientboundSoundPacket: only what the launcher's client reads.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class ClientboundSoundPacket implements Packet<ClientGamePacketListener> {
    private final Holder<SoundEvent> sound;
    private final SoundSource source;
    private final double x, y, z;
    private final float volume, pitch;

    /**
     * Here the coordinates stay exact and no seed is carried; Minecraft truncates the coordinates
     * to eighths of a block and carries a seed.
     */
    public ClientboundSoundPacket(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
        this.sound = sound;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
    }

    public Holder<SoundEvent> m_263229_() { return sound; }
    public SoundSource m_133458_() { return source; }
    public double m_133459_() { return x; }
    public double m_133460_() { return y; }
    public double m_133461_() { return z; }
    public float m_133462_() { return volume; }
    public float m_133463_() { return pitch; }
}
