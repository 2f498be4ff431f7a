// Stand-in for Minecraft's MeshDefinition: only what Jalvabex calls.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
