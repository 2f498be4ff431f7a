// Stand-in for Minecraft's ModelLayerLocation: only what Jalvabex calls.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
}
