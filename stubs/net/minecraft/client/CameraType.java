// Stand-in for Minecraft's CameraType: only what Jalvabex calls.
package net.minecraft.client;

public enum CameraType {
    ;
}
