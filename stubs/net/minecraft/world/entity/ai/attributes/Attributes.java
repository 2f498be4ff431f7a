// Stand-in for Minecraft's Attributes: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
}
