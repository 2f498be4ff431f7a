// Stand-in for Minecraft's AttributeMap: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeMap {
}
