// Stand-in for Minecraft's CubeListBuilder: only what Jalvabex calls.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
}
