// Stand-in for Minecraft's SoundSource: only what Jalvabex calls.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, BLOCKS, HOSTILE, NEUTRAL, PLAYERS;
}
