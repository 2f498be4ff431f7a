// Stand-in for Minecraft's CubeDeformation: only what Jalvabex calls.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
}
