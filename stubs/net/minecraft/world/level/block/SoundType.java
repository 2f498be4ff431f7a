// Stand-in for Minecraft's SoundType: only what Jalvabex calls.
package net.minecraft.world.level.block;

public class SoundType {
}
