// Stand-in for Minecraft's LightLayer: only what Jalvabex calls.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
