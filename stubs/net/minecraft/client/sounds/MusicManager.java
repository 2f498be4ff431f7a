// Stand-in for Minecraft's MusicManager: only what Jalvabex calls.
package net.minecraft.client.sounds;

public class MusicManager {
    public void m_120186_() {}
}
