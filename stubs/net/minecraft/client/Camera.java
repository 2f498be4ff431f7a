// Stand-in for Minecraft's Camera: only what Jalvabex calls.
package net.minecraft.client;

public class Camera {
}
