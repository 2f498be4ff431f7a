// Stand-in for Minecraft's PartPose: only what Jalvabex calls.
package net.minecraft.client.model.geom;

public class PartPose {
}
