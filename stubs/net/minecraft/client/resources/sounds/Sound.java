// Stand-in for Minecraft's Sound: only what Jalvabex calls.
package net.minecraft.client.resources.sounds;

public class Sound {
}
