// Stand-in for Minecraft's PartDefinition: only what Jalvabex calls.
package net.minecraft.client.model.geom.builders;

public class PartDefinition {
}
