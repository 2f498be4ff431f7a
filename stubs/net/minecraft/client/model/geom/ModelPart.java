// Stand-in for Minecraft's ModelPart: only what Jalvabex calls.
package net.minecraft.client.model.geom;

public class ModelPart {
}
