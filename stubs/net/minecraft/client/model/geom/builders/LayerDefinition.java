// Stand-in for Minecraft's LayerDefinition: only what Jalvabex calls.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
}
