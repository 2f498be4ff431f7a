// Stand-in for Minecraft's AttributeSupplier: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
}
