// Stand-in for Minecraft's AttributeModifier: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
}
